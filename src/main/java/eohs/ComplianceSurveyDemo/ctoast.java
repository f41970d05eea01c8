/*
 * Shows a toast-style message in a panel that holds a centred label, laid over the activity passed
 * to _initialize, which must run first because it creates the views and sets the defaults. Each
 * show call puts the text into a hidden transparent label so its wrapped width and height can be
 * read. From those it sizes the panel and places it at percentages of the screen size given to
 * _initialize. The background can come from an asset image or a drawable resource, and a Beeper
 * can sound. When auto-hide is on, timer _t1 fires once and _ttime_tick hides the panel; otherwise
 * a click on the label hides it.
 */
package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ctoast extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub map is loaded once, by the first instance, and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call for this instance, but the class_globals event
     * below is raised on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "eohs.ComplianceSurveyDemo.ctoast");
            // Only the first instance of the class fills the shared map; later ones pass it into
            // the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // The CREATE event is raised only when the BA's class name ends with ShellBA.
            if (ba.getClass().getName().endsWith("ShellBA")) {
                ba.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.ctoast", ba);
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb3 = null;
public anywheresoftware.b4a.objects.Timer _t1 = null;
public int _screenheight = 0;
public int _screenwidth = 0;
/**
 * Set to 1 by _applypatch after a drawable resource is applied, then read and reset to 0 by the
 * next layout, which uses it to pick the taller padding.
 */
public int _patchloaded = 0;
/**
 * Set on initialize and on a label click; only cleared when a message is shown without auto-hide,
 * and a click is ignored while it is set.
 */
public boolean _busy = false;
public anywheresoftware.b4a.audio.Beeper _b1 = null;
public int _beepcount = 0;
/**
 * Used by _showquick as a percentage of the screen height; only 1 to 90 is honoured.
 */
public int _topp = 0;
/**
 * Percentage of the screen width that the panel is centred on; values outside 1 to 90 centre it on
 * the screen.
 */
public int _leftp = 0;
public String _patchname = "";
/**
 * A value of 0 keeps the label's DarkGray text colour.
 */
public long _txc = 0L;
public long _bgc = 0L;
public int _txs = 0;
public boolean _autohide = false;
public boolean _repeatbeeps = false;
public int _beepfq = 0;
public int _beepdur = 0;
public eohs.ComplianceSurveyDemo.main _main = null;
public eohs.ComplianceSurveyDemo.charts _charts = null;
public eohs.ComplianceSurveyDemo.scale _scale = null;
public eohs.ComplianceSurveyDemo.survey _survey = null;
public eohs.ComplianceSurveyDemo.smbreq _smbreq = null;
public eohs.ComplianceSurveyDemo.size _size = null;
public eohs.ComplianceSurveyDemo.showchart _showchart = null;
public eohs.ComplianceSurveyDemo.requester _requester = null;
public eohs.ComplianceSurveyDemo.mdldialog _mdldialog = null;
public eohs.ComplianceSurveyDemo.advicelist _advicelist = null;
public eohs.ComplianceSurveyDemo.mdlsettings _mdlsettings = null;
public eohs.ComplianceSurveyDemo.cmsettings _cmsettings = null;
public String  _class_globals() throws Exception{
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb3 = new anywheresoftware.b4a.objects.LabelWrapper();
_t1 = new anywheresoftware.b4a.objects.Timer();
_screenheight = 0;
_screenwidth = 0;
_patchloaded = 0;
_busy = false;
_b1 = new anywheresoftware.b4a.audio.Beeper();
_beepcount = 0;
_topp = 0;
_leftp = 0;
_patchname = "";
_txc = 0L;
_bgc = 0L;
_txs = 0;
_autohide = false;
_repeatbeeps = false;
_beepfq = 0;
_beepdur = 0;
return "";
}
public String  _onhidetimer() throws Exception{
_ttime_tick();
return "";
}
/**
 * _tsh and _tsw are used as-is as pixel positions for the panel, so they must be in the same units
 * as view coordinates.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a,Object _owner,int _tsh,int _tsw) throws Exception{
innerInitialize(_ba);
_busy = __c.True;
_screenheight = _tsh;
_screenwidth = _tsw;
_lb3.Initialize(ba,"TMS2lab");
_pan.Initialize(ba,"TMS2pan");
// This placement is temporary: every show call sets the panel's position and size again.
_a.AddView((android.view.View)(_pan.getObject()),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (50)));
_pan.AddView((android.view.View)(_lb3.getObject()),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (40)));
_pan.setVisible(__c.False);
// hidden label used only to measure the text size
_lb2.Initialize(ba,"TMS2text");
// Added to the activity rather than to the panel, so the panel's width doesn't limit the measured
// text width.
_a.AddView((android.view.View)(_lb2.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (60)));
_beepcount = (int) (0);
_topp = (int) (20);
_leftp = (int) (50);
_patchname = "";
_txc = __c.Colors.White;
_bgc = __c.Colors.Gray;
_txs = (int) (20);
_autohide = __c.True;
_repeatbeeps = __c.False;
_beepfq = (int) (100);
_beepdur = (int) (1500);
return "";
}
/**
 * _d is parsed as a double and truncated to int, so text that isn't a number throws
 * NumberFormatException.
 */
public String  _beep(int _f,String _d) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// A count above zero means _b1 already holds an AudioTrack in its field at, which must be released
// before Initialize replaces it.
if (_beepcount>0) { 
// release the AudioTrack of the previous beep before re-initializing
_r.Target = (Object)(_b1);
_r.Target = _r.GetField("at");
_r.RunMethod("release");
 };
_beepcount = (int) (_beepcount+1);
_b1.Initialize(_f,(int) (Double.parseDouble(_d)));
_b1.Beep();
return "";
}
/**
 * The string goes through BA.ObjectToBoolean rather than a plain parse.
 */
public String  _setautohide(String _b) throws Exception{
_autohide = BA.ObjectToBoolean(_b);
return "";
}
public String  _setbackgroundcolor(String _bg) throws Exception{
// The colour arrives as a numeric string, is parsed to double, then stored as long; it is cast
// back to int when it is applied.
_bgc = (long) (Double.parseDouble(_bg));
return "";
}
public String  _setpatchname(String _patch) throws Exception{
_patchname = _patch;
return "";
}
/**
 * Looks up a drawable in the app package's R$drawable class by its field name and sets it as the
 * view background. If the lookup fails, a message box names the missing file and nothing is set.
 */
public String  _applypatch(anywheresoftware.b4a.objects.ConcreteViewWrapper _xview,String _patchfile) throws Exception{
String _patchbase = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _package = "";
int _resid = 0;
// Strips the extension to get the drawable resource name; a name without a dot is taken whole.
_patchbase = _patchfile;
if (_patchfile.indexOf(".")>-1) { 
_patchbase = _patchfile.substring((int) (0),_patchfile.indexOf("."));};
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
try { 
// Throws when no field of that name exists, which jumps to the catch and leaves _patchloaded
// unchanged.
_resid = (int) (BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_patchbase)));
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod("getResources");
// The resource id is passed as a string together with the type name java.lang.int, which is the
// form RunMethod2 takes.
_xview.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
_patchloaded = (int) (1);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Msgbox("9 Patch File: ["+_patchbase+"], not found. Be sure to select Tools & Clean Project in the B4A IDE.","NOTICE",ba);
 };
return "";
}
public String  _setpos(int _tp,int _lp) throws Exception{
_topp = _tp;
_leftp = _lp;
return "";
}
public String  _setbeep(int _f,int _d) throws Exception{
_beepfq = _f;
_beepdur = _d;
return "";
}
public String  _setrepeatbeep(boolean _b) throws Exception{
_repeatbeeps = _b;
return "";
}
public String  _settextcolor(String _tx) throws Exception{
_txc = (long) (Double.parseDouble(_tx));
return "";
}
/**
 * _tte is in seconds, and the timer interval is _tte times 1000 milliseconds. Disabling and
 * re-initializing the timer restarts the countdown, so a new message gets its full time.
 */
public String  _scheduleabort(int _tte) throws Exception{
_t1.setEnabled(__c.False);
_t1.Initialize(ba,"TTime",(long) (_tte*1000));
_t1.setEnabled(__c.True);
return "";
}
/**
 * The click hides the panel only when _busy is false, and it sets _busy again.
 */
public String  _tms2lab_click() throws Exception{
if (__c.Not(_busy)) { 
_busy = __c.True;
_ttime_tick();
 };
return "";
}
/**
 * Shows a message with explicit settings instead of the stored ones; its parameters shadow the
 * fields of the same names, so stored colours, text size and auto-hide are not changed. The beep
 * always uses 100 and 1500 rather than the stored beep settings.
 */
public String  _showfull(String _m,int _tsb,int _tp,int _lp,String _patch,long _txc,long _bgc,int _txs,boolean _autohide,boolean _sound) throws Exception{
int _wd = 0;
int _ht = 0;
if ((_sound)) { 
_beep((int) (100),BA.NumberToString(1500));
 };
if (__c.Not(_autohide)) { 
_t1.setEnabled(__c.False);
 };
// The text is made transparent and sized to wrap its content. DoEvents lets the layout run before
// getWidth and getHeight are read; without it they can return stale sizes.
_lb2.setVisible(__c.True);
_lb2.setTextColor(__c.Colors.Transparent);
_lb2.setText(_m);
_lb2.setTextSize((float) (_txs));
_lb2.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_lb2.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
__c.DoEvents();
_r.Target = (Object)(_lb2.getObject());
_wd = (int) (BA.ObjectToNumber(_r.RunMethod("getWidth")));
_ht = (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
_lb2.setVisible(__c.False);
// DarkGray is the default; a nonzero _txc replaces it further down.
_lb3.setTextColor(__c.Colors.DarkGray);
_lb3.setTextSize((float) (_txs));
_lb3.setGravity(__c.Gravity.CENTER);
_pan.setColor((int) (_bgc));
// An asset file of that name is used first; only when none exists is the name tried as a drawable
// resource.
if ((_patch).equals("") == false) { 
if (__c.File.Exists(__c.File.getDirAssets(),_patch)) { 
_pan.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_patch).getObject()));
 }else {
_applypatch((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject())),_patch);
 };
 };
_lb3.setText(_m);
_pan.BringToFront();
if ((_tp>0 && _tp<91)) { 
// _tp is a percentage of the height passed to Initialize; for example, _screenheight = 800 and
// _tp = 25 give a top of 200. Values outside 1 to 90 fall back to 10 percent.
_pan.setTop((int) (_screenheight*((double)_tp/(double)100)));
 }else {
_pan.setTop((int) (_screenheight*.1));
 };
if ((_lp>0 && _lp<91)) { 
// Centres the panel on the given percentage of the width: the panel is the text width plus 60, so
// half of that is subtracted. With _screenwidth = 480, _lp = 50, _wd = 100 the left is
// 240 - 80 = 160.
_pan.setLeft((int) (_screenwidth*((double)_lp/(double)100)-((_wd+60)/(double)2)));
 }else {
_pan.setLeft((int) ((_screenwidth/(double)2)-((_wd+60)/(double)2)));
 };
// The label is inset 30 dip from the panel's left, and the panel is 60 wider than the measured
// text.
_lb3.setLeft(__c.DipToCurrent((int) (30)));
_lb3.setTop(__c.DipToCurrent((int) (5)));
_pan.setWidth(_wd+60);
_lb3.setWidth(_wd);
// A drawable patch adds text size divided by 1.4 to the height, otherwise by 1.8. With _ht = 50
// and a text size of 36 that gives 75 or 70.
if ((_patchloaded>0)) { 
_pan.setHeight((int) (_ht+(_lb2.getTextSize()/(double)1.4)));
_patchloaded = (int) (0);
 }else {
_pan.setHeight((int) (_ht+(_lb2.getTextSize()/(double)1.8)));
 };
_lb3.setHeight(_ht);
__c.DoEvents();
if ((_txc!=0)) { 
_lb3.setTextColor((int) (_txc));
 };
_lb3.setVisible(__c.True);
_pan.setVisible(__c.True);
__c.DoEvents();
// Without auto-hide, clearing _busy lets a label click hide the panel; with auto-hide, the timer
// hides it after _tsb seconds.
if (__c.Not(_autohide)) { 
_busy = __c.False;
 }else {
_scheduleabort(_tsb);
 };
return "";
}
/**
 * Works like _showfull but takes position, colours, size, patch and auto-hide from the stored
 * fields. It beeps only when _repeatbeeps is set, using the stored frequency and duration.
 */
public String  _showquick(String _m,int _tsb) throws Exception{
int _wd = 0;
int _ht = 0;
if ((_repeatbeeps)) { 
_beep(_beepfq,BA.NumberToString(_beepdur));
 };
if (__c.Not(_autohide)) { 
_t1.setEnabled(__c.False);
 };
_lb2.setVisible(__c.True);
_lb2.setTextColor(__c.Colors.Transparent);
_lb2.setText(_m);
_lb2.setTextSize((float) (_txs));
_lb2.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_lb2.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
__c.DoEvents();
_r.Target = (Object)(_lb2.getObject());
_wd = (int) (BA.ObjectToNumber(_r.RunMethod("getWidth")));
_ht = (int) (BA.ObjectToNumber(_r.RunMethod("getHeight")));
_lb2.setVisible(__c.False);
_lb3.setTextColor(__c.Colors.DarkGray);
_lb3.setTextSize((float) (_txs));
_lb3.setGravity(__c.Gravity.CENTER);
_pan.setColor((int) (_bgc));
if ((_patchname).equals("") == false) { 
if (__c.File.Exists(__c.File.getDirAssets(),_patchname)) { 
_pan.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_patchname).getObject()));
 }else {
_applypatch((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject())),_patchname);
 };
 };
_lb3.setText(_m);
_pan.BringToFront();
// The percentage rules are the same as in _showfull, applied to the stored _topp and _leftp.
if ((_topp>0 && _topp<91)) { 
_pan.setTop((int) (_screenheight*((double)_topp/(double)100)));
 }else {
_pan.setTop((int) (_screenheight*.1));
 };
if ((_leftp>0 && _leftp<91)) { 
_pan.setLeft((int) (_screenwidth*((double)_leftp/(double)100)-((_wd+60)/(double)2)));
 }else {
_pan.setLeft((int) ((_screenwidth/(double)2)-((_wd+60)/(double)2)));
 };
_lb3.setLeft(__c.DipToCurrent((int) (30)));
_lb3.setTop(__c.DipToCurrent((int) (5)));
_pan.setWidth(_wd+60);
_lb3.setWidth(_wd);
if ((_patchloaded>0)) { 
_pan.setHeight((int) (_ht+(_lb2.getTextSize()/(double)1.4)));
_patchloaded = (int) (0);
 }else {
_pan.setHeight((int) (_ht+(_lb2.getTextSize()/(double)1.8)));
 };
_lb3.setHeight(_ht);
__c.DoEvents();
if ((_txc!=0)) { 
_lb3.setTextColor((int) (_txc));
 };
_lb3.setVisible(__c.True);
_pan.setVisible(__c.True);
__c.DoEvents();
if (__c.Not(_autohide)) { 
_busy = __c.False;
 }else {
_scheduleabort(_tsb);
 };
return "";
}
/**
 * Disabling the timer first makes each scheduled hide fire only once.
 */
public String  _ttime_tick() throws Exception{
_t1.setEnabled(__c.False);
_pan.setVisible(__c.False);
return "";
}
/**
 * Records the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	ba.sharedProcessBA.sender = sender;
	return BA.SubDelegator.SubNotFound;
}
}
