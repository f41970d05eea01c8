/*
 * Draws a horizontal seek bar from two panels added to an activity: a transparent background panel
 * carrying a track line, and a square knob panel that slides along it. `_initialize` must run
 * first, because it creates the panels and canvases and builds three knob images (normal, pressed,
 * disabled). After that, touches on the background move the knob and the track is redrawn. The
 * knob's left offset is the only stored position: `_getvalue` derives the value from it and
 * `_setvalue` sets it. After each touch the value is optionally shown in a label inside the knob
 * and passed as a string to the callback sub.
 */
package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.AB.ABExtDrawing.ABExtDrawing;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mbhseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so one sub table is loaded by the first instance and shared by every later one.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _backgroundpanel = null;
public PanelWrapper _knob = null;
public ActivityWrapper _parentform = null;
public String _callbacksub = "";
public Object _callbackmodule = null;
public LabelWrapper _valuelabel = null;
public double _thumboffset = 0.0;
public boolean _showvaluelabel1 = false;

public ABExtDrawing.ABPaint _paint = null;
public ABExtDrawing _drawing = null;
/**
 * Each knob image canvas is filled once in `_initialize`; state changes only swap which bitmap the
 * knob shows.
 */
public CanvasWrapper _cvs_disabled = null;
public CanvasWrapper _cvs_normal = null;
public CanvasWrapper _cvs_pressed = null;
public int _colour_line = 0;
public int _colour_highlight = 0;
/**
 * Half the bar height. The knob is a square of side height, so this is also the knob's half-width
 * and the inset of both track ends.
 */
public double _radius = 0.0;
public CanvasWrapper _backgroundcanvas = null;
/**
 * Covers the whole background panel; `_redraw_background` repaints it to erase the old track.
 */
public CanvasWrapper.RectWrapper _bounds = null;
public int _maxvalue = 0;
/**
 * Snap unit applied when the knob is released; with the default of 1, release rounds to the
 * nearest whole value.
 */
public int _stepsize = 0;
public main _main = null;
public charts _charts = null;
public scale _scale = null;
public survey _survey = null;
public smbreq _smbreq = null;
public size _size = null;
public showchart _showchart = null;
public requester _requester = null;
public mdldialog _mdldialog = null;
public advicelist _advicelist = null;
public mdlsettings _mdlsettings = null;
public cmsettings _cmsettings = null;

/**
 * Creates the `BA` only on the first call, then raises `class_globals` on every call, so repeated
 * initialization resets the fields to their defaults.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "eohs.ComplianceSurveyDemo.mbhseekbar");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (this.ba.getClass().getName().endsWith("ShellBA")) {
this.ba.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.mbhseekbar", this.ba);
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}

public String _class_globals() throws Exception{
_backgroundpanel = new PanelWrapper();
_knob = new PanelWrapper();
_parentform = new ActivityWrapper();
_callbacksub = "";
_callbackmodule = new Object();
_valuelabel = new LabelWrapper();
_thumboffset = 0d;
_showvaluelabel1 = false;
_paint = new ABExtDrawing.ABPaint();
_drawing = new ABExtDrawing();
_cvs_disabled = new CanvasWrapper();
_cvs_normal = new CanvasWrapper();
_cvs_pressed = new CanvasWrapper();
_colour_line = 0;
_colour_highlight = 0;
_radius = 0d;
_backgroundcanvas = new CanvasWrapper();
_bounds = new CanvasWrapper.RectWrapper();
_maxvalue = 0;
_stepsize = 1;
return "";}
/**
 * Has no effect unless the label was enabled at initialization, since otherwise `_valuelabel` was
 * never initialized.
 */
public String  _setlabelstyle(int _clr,int _textsize,TypefaceWrapper _tf) throws Exception{
if (_showvaluelabel1) { 
_valuelabel.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_valuelabel.setTextColor(_clr);
_valuelabel.setTextSize((float) (_textsize));
 };
return "";
}
/**
 * Shows the disabled knob image and redraws the track with no highlight.
 */
public String  _disable() throws Exception{
_knob.SetBackgroundImage(_cvs_disabled.getBitmap().getObject());
_redraw_background(__c.False);
_backgroundpanel.setEnabled(__c.False);
if (_showvaluelabel1) { 
_valuelabel.setVisible(__c.False);
 };
return "";
}
public String  _enable() throws Exception{
_knob.SetBackgroundImage(_cvs_normal.getBitmap().getObject());
_redraw_background(__c.True);
_backgroundpanel.setEnabled(__c.True);
if (_showvaluelabel1) { 
_valuelabel.setVisible(__c.True);
 };
return "";
}
/**
 * Must precede every other call. `_h` sets the bar height, the knob size and the radius.
 * `_maxvalue1` is the value at the right end. `_default` positions the knob before returning.
 */
public Object  _initialize(BA _ba,ActivityWrapper _parent,Object _callbackmodule1,String _eventname,int _l,int _t,int _w,int _h,double _linestrokewidth,int _linecolour,int _backlinecolour,boolean _showlabel,int _default,int _maxvalue1) throws Exception{
innerInitialize(_ba);
ABExtDrawing _circles = null;
ABExtDrawing.ABPaint _circlespaint = null;
CanvasWrapper.BitmapWrapper _bm = null;
CanvasWrapper.BitmapWrapper _bm1 = null;
_parentform = _parent;
_callbacksub = _eventname;
_callbackmodule = _callbackmodule1;
_showvaluelabel1 = _showlabel;
_maxvalue = _maxvalue1;
_colour_line = _linecolour;
_colour_highlight = _backlinecolour;
// For example, `_h` = 40 gives a radius of 20, a 40×40 knob, and a track from x = 20 to width −
// 20.
_radius = (double) (_h/(double)2);
_backgroundpanel.Initialize(ba,"mbBackground");
_backgroundpanel.setColor(__c.Colors.Transparent);
_backgroundpanel.setTag((Object)("mbhs"));
// The bounds and canvas below read the panel's width and height, so the panel must be added to the
// parent before them.
_parentform.AddView((android.view.View)(_backgroundpanel.getObject()),_l,_t,_w,_h);
_bounds.Initialize((int) (0),(int) (0),_backgroundpanel.getWidth(),_backgroundpanel.getHeight());
_backgroundcanvas.Initialize((android.view.View)(_backgroundpanel.getObject()));
// Track line behind the knob
_paint.Initialize();
_paint.SetAntiAlias(__c.True);
_paint.SetStyle((int) (2));
_paint.SetStrokeWidth((float) (_linestrokewidth));
_paint.SetAlpha((int) (145));
_paint.SetColor(_colour_line);
// The line runs between the knob centres at the two extreme positions, so the knob never covers
// its end caps.
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_backgroundpanel.getWidth()-_radius),(float) (_radius),_paint);
_knob.Initialize(ba,"mbBtn");
_knob.setColor(__c.Colors.Transparent);
_backgroundpanel.AddView((android.view.View)(_knob.getObject()),(int) (0),(int) (0),_h,_h);
_circles = new ABExtDrawing();
_circlespaint = new ABExtDrawing.ABPaint();
_circlespaint.Initialize();
_circlespaint.SetAntiAlias(__c.True);
// Knob image for the disabled state
_bm = new CanvasWrapper.BitmapWrapper();
_bm.InitializeMutable(_h,_h);
_cvs_disabled.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(__c.Colors.RGB((int) (136),(int) (136),(int) (136)));
_circlespaint.SetAlpha((int) (77));
_circles.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (255));
// Inner dot of radius `_h/9` drawn over the translucent grey disc.
_circles.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_h/(double)9),_circlespaint);
// Knob image while it is pressed
_bm1 = new CanvasWrapper.BitmapWrapper();
_bm1.InitializeMutable(_h,_h);
_cvs_pressed.Initialize2((android.graphics.Bitmap)(_bm1.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (154));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
_circlespaint.SetStyle((int) (2));
_circlespaint.SetStrokeWidth(__c.DipToCurrent((int) (2)));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) ((_radius-__c.DipToCurrent((int) (2)))),_circlespaint);
// The centre dot is drawn only when there is no label, because the label text occupies the knob's
// centre.
if (_showlabel==__c.False) { 
_circlespaint.SetAlpha((int) (255));
_circlespaint.SetStyle((int) (0));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_h/(double)6),_circlespaint);
 };
// Knob image in the normal state, drawn directly on the knob panel
_cvs_normal.Initialize((android.view.View)(_knob.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (154));
_circles.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
if (_showlabel==__c.False) { 
_circlespaint.SetAlpha((int) (255));
_circles.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_h/(double)6),_circlespaint);
 };
_parentform.Invalidate();
if (_showvaluelabel1) { 
_valuelabel.Initialize(ba,"");
// The label is sized to the knob so the centred text moves with it.
_knob.AddView((android.view.View)(_valuelabel.getObject()),(int) (0),(int) (0),_knob.getWidth(),_knob.getHeight());
_valuelabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_setlabelstyle(__c.Colors.White,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
_valuelabel.setText(BA.ObjectToCharSequence(_getvalue()));
 };
_setvalue(_default);
return null;
}
/**
 * Handles touches on the background panel, whose event prefix is `mbBackground`.
 */
public String  _mbbackground_touch(int _action,float _x,float _y) throws Exception{
// Centres the knob under the finger for every action, including moves.
_knob.setLeft((int) (_x-_radius));
// Index 0 is `ACTION_DOWN`, 1 is `ACTION_UP`; any other action only repositions the knob.
switch (BA.switchObjectToInt(_action,_parentform.ACTION_DOWN,_parentform.ACTION_UP)) {
case 0: 
_knob.SetBackgroundImage(_cvs_pressed.getBitmap().getObject());
 break;
// For example, with `_stepsize` 5 and a current value of 7, round(7/5)·5 = 10, and `_setvalue(10)`
// moves the knob to that step.
case 1: 
_knob.SetBackgroundImage(_cvs_normal.getBitmap().getObject());
// Snap the released knob to the nearest step
_setvalue((int) (__c.Round(Double.parseDouble(_getvalue())/(double)_stepsize)*_stepsize));
 break;
}
;
// Clamps the knob to the range 0 to (background width − knob width), so it stays fully inside the
// bar.
if (_knob.getLeft()<0) { 
_knob.setLeft((int) (0));};
if (_knob.getLeft()+_knob.getWidth()>_backgroundpanel.getWidth()) { 
_knob.setLeft((int) (_backgroundpanel.getWidth()-_knob.getWidth()));};
_redraw_background(__c.True);
if (_showvaluelabel1) { 
_valuelabel.setText(BA.ObjectToCharSequence(_getvalue()));
 };
// The value is passed as a string; nothing is called if the named sub does not exist in the
// callback module.
if (__c.SubExists(ba,_callbackmodule,_callbacksub)) { 
__c.CallSubNew2(ba,_callbackmodule,_callbacksub,(Object)(_getvalue()));};
return "";
}
/**
 * Repaints the base track, and, when `_iskeydown` is true, a full-alpha highlight from the left
 * end up to the knob.
 */
public String  _redraw_background(boolean _iskeydown) throws Exception{
// Repaints the whole panel with transparent to remove the previous line before redrawing.
_backgroundcanvas.DrawRect(_bounds.getObject(),__c.Colors.Transparent,__c.True,(float) (0));
_backgroundpanel.Invalidate();
_paint.SetColor(_colour_line);
_paint.SetAlpha((int) (145));
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_backgroundpanel.getWidth()-_radius),(float) (_radius),_paint);
if (_iskeydown) { 
// Highlight the part of the track left of the knob
_paint.SetColor(_colour_highlight);
_paint.SetAlpha((int) (255));
// With a label, the highlight stops at the knob's left edge and is drawn only when that edge is
// past the left end; otherwise it reaches the knob centre (left + radius).
if (_showvaluelabel1) { 
if (_knob.getLeft()>_radius) { 
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_knob.getLeft()),(float) (_radius),_paint);
 };
 }else {
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_knob.getLeft()+_radius),(float) (_radius),_paint);
 };
 };
return "";
}
// Maps the knob position to a value between 0 and maxValue
public String  _getvalue() throws Exception{
// For example, width 300, knob 40, `_maxvalue` 10 gives 260/10 = 26 px per unit, so a left offset
// of 130 returns "5".
return BA.NumberToString(__c.Round(_knob.getLeft()/(double)((_backgroundpanel.getWidth()-_knob.getWidth())/(double)_maxvalue)));
}
public String  _setvalue(int _i) throws Exception{
// Inverse of `_getvalue`: with the numbers above, `_setvalue(5)` sets left to round(5·26) = 130.
// The label shows `_i` as passed, not a value re-derived from the position.
_knob.setLeft((int) (__c.Round(_i*((_backgroundpanel.getWidth()-_knob.getWidth())/(double)_maxvalue))));
_redraw_background(__c.True);
if (_showvaluelabel1) { 
_valuelabel.setText(BA.ObjectToCharSequence(_i));};
return "";
}
}
