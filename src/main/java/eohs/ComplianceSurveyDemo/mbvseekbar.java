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

// Vertical seek bar: mbhseekbar turned upright. The track runs along the panel's height and the knob
// is a square with the panel width as its side.
public class mbvseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
// True: 0 at the bottom, values grow upward; false: 0 at the top.
public boolean _zeroatbottom = false;

public ABExtDrawing.ABPaint _paint = null;
public ABExtDrawing _drawing = null;
public CanvasWrapper _cvs_disabled = null;
public CanvasWrapper _cvs_normal = null;
public CanvasWrapper _cvs_pressed = null;
public int _colour_line = 0;
public int _colour_highlight = 0;
public double _radius = 0.0;
public CanvasWrapper _backgroundcanvas = null;
public CanvasWrapper.RectWrapper _bounds = null;
public int _maxvalue = 0;
public int _stepsize = 0;

private void innerInitialize(BA ba) throws Exception {
// One BA per seek bar. The sub table is shared by all instances and loaded only once.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "eohs.ComplianceSurveyDemo.mbvseekbar");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
if (this.ba.getClass().getName().endsWith("ShellBA")) {
this.ba.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.mbvseekbar", this.ba);
}
}
// Raised on every _initialize, so all fields return to their defaults first; _stepsize becomes 1.
this.ba.raiseEvent2(null, true, "class_globals", false);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
// Records only the sender. SubNotFound leaves the sub lookup to the BA.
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
_zeroatbottom = false;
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
// Has an effect only when the bar was initialised with a label.
public String  _setlabelstyle(int _clr,int _textsize,TypefaceWrapper _tf) throws Exception{
if (_showvaluelabel1) { 
_valuelabel.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_valuelabel.setTextColor(_clr);
_valuelabel.setTextSize((float) (_textsize));
 };
return "";
}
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
// As mbhseekbar._initialize plus _zeroatbottom1: True puts 0 at the bottom of the track.
public Object  _initialize(BA _ba,ActivityWrapper _parent,Object _callbackmodule1,String _eventname,int _l,int _t,int _w,int _h,double _linestrokewidth,int _linecolour,int _backlinecolour,boolean _showlabel,int _default,int _maxvalue1,boolean _zeroatbottom1) throws Exception{
innerInitialize(_ba);
ABExtDrawing _circles = null;
ABExtDrawing.ABPaint _circlespaint = null;
CanvasWrapper.BitmapWrapper _bm = null;
CanvasWrapper.BitmapWrapper _bm1 = null;
_parentform = _parent;
_callbacksub = _eventname;
_callbackmodule = _callbackmodule1;
_showvaluelabel1 = _showlabel;
_zeroatbottom = _zeroatbottom1;
_maxvalue = _maxvalue1;
_colour_line = _linecolour;
_colour_highlight = _backlinecolour;
// The radius is half the width, the knob's half side: the track runs from half a knob below the
// top to half a knob above the bottom, at the horizontal centre.
_radius = (double) (_w/(double)2);
_backgroundpanel.Initialize(ba,"mbBackground");
_backgroundpanel.setColor(__c.Colors.Transparent);
_backgroundpanel.setTag((Object)("mbvs"));
// The panel must be at least as tall as it is wide, or the square knob does not fit and the travel
// is negative.
_parentform.AddView((android.view.View)(_backgroundpanel.getObject()),_l,_t,_w,_h);
// The bounds cover the whole background panel and are used to repaint it.
_bounds.Initialize((int) (0),(int) (0),_backgroundpanel.getWidth(),_backgroundpanel.getHeight());
_backgroundcanvas.Initialize((android.view.View)(_backgroundpanel.getObject()));
// Track line behind the knob
_paint.Initialize();
_paint.SetAntiAlias(__c.True);
_paint.SetStyle((int) (2));
_paint.SetStrokeWidth((float) (_linestrokewidth));
_paint.SetAlpha((int) (145));
_paint.SetColor(_colour_line);
// Example: w 40 and h 300 give radius 20, and the track runs at x 20 from y 20 to y 280.
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_radius),(float) (_backgroundpanel.getHeight()-_radius),_paint);
_knob.Initialize(ba,"mbBtn");
_knob.setColor(__c.Colors.Transparent);
// The knob is square with the panel width as its side.
_backgroundpanel.AddView((android.view.View)(_knob.getObject()),(int) (0),(int) (0),_w,_w);
_circles = new ABExtDrawing();
_circlespaint = new ABExtDrawing.ABPaint();
_circlespaint.Initialize();
_circlespaint.SetAntiAlias(__c.True);
// Knob image for the disabled state
_bm = new CanvasWrapper.BitmapWrapper();
_bm.InitializeMutable(_w,_w);
_cvs_disabled.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(__c.Colors.RGB((int) (136),(int) (136),(int) (136)));
_circlespaint.SetAlpha((int) (77));
_circles.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (255));
// The disabled knob is a faint full disc with a small dot of radius w/9.
_circles.drawCircle(_cvs_disabled,(float) (_radius),(float) (_radius),(float) (_w/(double)9),_circlespaint);
// Knob image while it is pressed
_bm1 = new CanvasWrapper.BitmapWrapper();
_bm1.InitializeMutable(_w,_w);
_cvs_pressed.Initialize2((android.graphics.Bitmap)(_bm1.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (154));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
_circlespaint.SetStyle((int) (2));
_circlespaint.SetStrokeWidth(__c.DipToCurrent((int) (2)));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) ((_radius-__c.DipToCurrent((int) (2)))),_circlespaint);
// Without a label, a solid centre dot of radius w/6 is drawn. With a label, the centre is left for
// the text.
if (_showlabel==__c.False) { 
_circlespaint.SetAlpha((int) (255));
_circlespaint.SetStyle((int) (0));
_circles.drawCircle(_cvs_pressed,(float) (_radius),(float) (_radius),(float) (_w/(double)6),_circlespaint);
 };
// Knob image in the normal state, drawn directly on the knob panel
_cvs_normal.Initialize((android.view.View)(_knob.getObject()));
_circlespaint.SetStyle((int) (0));
_circlespaint.SetColor(_backlinecolour);
_circlespaint.SetAlpha((int) (154));
// The normal image is drawn on the knob view itself. Its bitmap is later reused as the knob
// background.
_circles.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_radius),_circlespaint);
if (_showlabel==__c.False) { 
_circlespaint.SetAlpha((int) (255));
_circles.drawCircle(_cvs_normal,(float) (_radius),(float) (_radius),(float) (_w/(double)6),_circlespaint);
 };
_parentform.Invalidate();
if (_showvaluelabel1) { 
_valuelabel.Initialize(ba,"");
_knob.AddView((android.view.View)(_valuelabel.getObject()),(int) (0),(int) (0),_knob.getWidth(),_knob.getHeight());
_valuelabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_setlabelstyle(__c.Colors.White,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT));
_valuelabel.setText(BA.ObjectToCharSequence(_getvalue()));
 };
// Runs last, so the label (when present) and the highlight reflect the default.
_setvalue(_default);
return null;
}
public String  _mbbackground_touch(int _action,float _x,float _y) throws Exception{
// The knob is centred on the touch y and kept inside the background panel.
_knob.setTop((int) (_y-_radius));
// Example: radius 20 and touch y 100 put the top at 80, clamped to 0..(h − w).
if (_knob.getTop()<0) { 
_knob.setTop((int) (0));};
if (_knob.getTop()+_knob.getHeight()>_backgroundpanel.getHeight()) { 
_knob.setTop((int) (_backgroundpanel.getHeight()-_knob.getHeight()));};
// Index 0 is ACTION_DOWN and index 1 is ACTION_UP. A move matches neither, so the knob follows the
// finger without snapping.
switch (BA.switchObjectToInt(_action,_parentform.ACTION_DOWN,_parentform.ACTION_UP)) {
case 0: 
_knob.SetBackgroundImage(_cvs_pressed.getBitmap().getObject());
 break;
// With _stepsize 1, the only value set here, releasing the knob moves it onto the exact position
// of the nearest whole value.
case 1: 
_knob.SetBackgroundImage(_cvs_normal.getBitmap().getObject());
// Snap the released knob to the nearest step
_setvalue((int) (__c.Round(Double.parseDouble(_getvalue())/(double)_stepsize)*_stepsize));
 break;
}
;
_redraw_background(__c.True);
if (_showvaluelabel1) { 
_valuelabel.setText(BA.ObjectToCharSequence(_getvalue()));
 };
// The callback gets the value as a string on every touch event, including moves.
if (__c.SubExists(ba,_callbackmodule,_callbacksub)) { 
__c.CallSubNew2(ba,_callbackmodule,_callbacksub,(Object)(_getvalue()));};
return "";
}
public String  _redraw_background(boolean _iskeydown) throws Exception{
_backgroundcanvas.DrawRect(_bounds.getObject(),__c.Colors.Transparent,__c.True,(float) (0));
_backgroundpanel.Invalidate();
_paint.SetColor(_colour_line);
_paint.SetAlpha((int) (145));
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_radius),(float) (_backgroundpanel.getHeight()-_radius),_paint);
if (_iskeydown) { 
// Highlight the part of the track between the 0 end and the knob: up to the knob's edge with a
// label (skipped while that edge is still before the track start), up to its centre without.
_paint.SetColor(_colour_highlight);
_paint.SetAlpha((int) (255));
if (_zeroatbottom) { 
double _start = _backgroundpanel.getHeight()-_radius;
if (_showvaluelabel1) { 
// The y axis points down, so the knob's bottom edge must be above the track start to draw a line.
if (_knob.getTop()+_knob.getHeight()<_start) { 
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_start),(float) (_radius),(float) (_knob.getTop()+_knob.getHeight()),_paint);
 };
 }else {
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_start),(float) (_radius),(float) (_knob.getTop()+_radius),_paint);
 };
 }else {
if (_showvaluelabel1) { 
// The highlight starts at y = radius, so it is drawn only once the knob's top is below that point.
if (_knob.getTop()>_radius) { 
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_radius),(float) (_knob.getTop()),_paint);
 };
 }else {
_drawing.drawLine(_backgroundcanvas,(float) (_radius),(float) (_radius),(float) (_radius),(float) (_knob.getTop()+_radius),_paint);
 };
 };
 };
return "";
}
// Maps the knob position to a value between 0 and maxValue; with _zeroatbottom the distance is
// measured from the lowest knob position upward.
public String  _getvalue() throws Exception{
// Travel is height minus width. Example: h 300 and w 40 give 260 px. With _maxvalue 10 that is 26
// px per unit, so top 130 reads 5 either way, and top 0 reads 10 with _zeroatbottom.
double _travel = _backgroundpanel.getHeight()-_knob.getHeight();
double _pos = (_zeroatbottom) ? _travel-_knob.getTop() : _knob.getTop();
// _maxvalue must be above 0. With 0 the step is infinite and every position reads 0.
return BA.NumberToString(__c.Round(_pos/(double)(_travel/(double)_maxvalue)));
}
// The inverse of getvalue.
public String  _setvalue(int _i) throws Exception{
double _travel = _backgroundpanel.getHeight()-_knob.getHeight();
// Values outside 0.._maxvalue are not clamped and place the knob outside the panel.
long _pos = __c.Round(_i*(_travel/(double)_maxvalue));
_knob.setTop((int) ((_zeroatbottom) ? __c.Round(_travel)-_pos : _pos));
_redraw_background(__c.True);
// The label shows the value as given, without the rounding that getvalue applies.
if (_showvaluelabel1) { 
_valuelabel.setText(BA.ObjectToCharSequence(_i));};
return "";
}
}
