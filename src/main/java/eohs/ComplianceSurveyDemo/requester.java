/*
 * Collects report options for a compliance survey PDF, builds the PDF, and then either opens it in
 * a viewer or hands it to an email client. The Android lifecycle methods create one process-wide
 * BA. Once the first layout has a size, they create a per-activity BA and raise the framework
 * events globals, activity_create and activity_resume, in that order. The static event subs reach
 * views and sibling modules through mostCurrent. Form values live in the static _layoutdata, which
 * outlives any one instance and is copied back into the views on each create. _btnpok_click fills
 * _layoutdata, _createpdf draws the chart page and optional advice pages, and the conversion-done
 * handler adds a page rotation to the generated text and writes the file.
 */
package eohs.ComplianceSurveyDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings({"deprecation","ResourceType","WeakerAccess","UnnecessaryCallToDefaultConstructor","UnnecessaryBoxing","UnnecessaryUnboxing","SameReturnValue"})
public class requester extends Activity implements B4AActivity {
    // Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
    // next resume or create.
    public static requester mostCurrent;
    // Guards WaitForLayout so afterFirstLayout runs once per onCreate; each onCreate resets it to
    // false.
    static boolean afterFirstLayout;
    // True until the first activity_create of the process has been raised. It selects whether
    // onCreate builds processBA, and it is passed to activity_create as the first-time flag.
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    // Both flags are read by onCreate before setContentView: no title bar, and the full-screen
    // window flag.
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    // Weak link to a paused instance that was not finishing; a later onCreate finishes it if it is
    // still alive and is not the new instance.
    public static WeakReference<Activity> previousOne;

    // Created on the first onCreate and kept for the process. It raises events and answers which
    // subs exist, independent of any single activity instance.
    public static BA processBA;
    // Bound to this instance's layout and created in afterFirstLayout; it stays null until then,
    // which onPause and onResume test for.
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    // Boolean rather than boolean so that null means the sub lookup has not run yet; each is
    // looked up once per instance on the first key event.
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    // Report settings shared by the form and the PDF builder; one static instance in _layoutdata
    // holds them for the life of the process.
    public static class _pdflayout{
        public boolean IsInitialized;
        public String FileName;
        public String CompanyName;
        public String SurveyDate;
        public String Auditor;
        public int LowLevel;
        public boolean IncludeAdvice;
        public boolean IncludeNotes;
        public int LowLevelIndex;
        /**
         * Every field becomes empty or zero; a LowLevel of 0 is later replaced by 100 in
         * _activity_create.
         */
        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            CompanyName = "";
            SurveyDate = "";
            Auditor = "";
            LowLevel = 0;
            IncludeAdvice = false;
            IncludeNotes = false;
            LowLevelIndex = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
// Created in _process_globals, so it keeps the user's last choices when the activity is recreated.
public static _pdflayout _layoutdata = null;
// PDF text after the rotation entries are inserted, exactly as passed to outputToFile.
public static String _pdftext = "";
// 21 slots, filled by _createpdf at indices 1..20 from survey answers 0..19; slot 0 is left at 0.
public static int[] _scores = null;
// Set false just before ConverseDocument and true when the conversion-done handler runs.
public static boolean _conversiondone = false;
// Factor from the scale module that _activity_create multiplies into each view's text size.
public static double _scalefactor = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
// Used by both _createpdf and _writeadvice; _globals replaces it with a fresh instance on every
// activity creation.
public com.rootsoft.pdfwriter.myPDFWriter _pdfwriter1 = null;
public com.rootsoft.pdfwriter.PaperSize _papersize = null;
public com.rootsoft.pdfwriter.StandardFonts _standardfonts = null;
public com.rootsoft.pdfwriter.Transformation _transformation = null;
public eohs.ComplianceSurveyDemo.ctoast _toast = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpcancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpdate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbig = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp4 = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _filedialog = null;
public ADR.stringdemo.stringfunctions _stringhelper = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spilowlevel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkadvice = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkauditornotes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndefault = null;
public eohs.ComplianceSurveyDemo.main _main = null;
public eohs.ComplianceSurveyDemo.charts _charts = null;
public eohs.ComplianceSurveyDemo.scale _scale = null;
public eohs.ComplianceSurveyDemo.survey _survey = null;
public eohs.ComplianceSurveyDemo.smbreq _smbreq = null;
public eohs.ComplianceSurveyDemo.size _size = null;
public eohs.ComplianceSurveyDemo.showchart _showchart = null;
public eohs.ComplianceSurveyDemo.mdldialog _mdldialog = null;
public eohs.ComplianceSurveyDemo.advicelist _advicelist = null;
public eohs.ComplianceSurveyDemo.mdlsettings _mdlsettings = null;
public eohs.ComplianceSurveyDemo.cmsettings _cmsettings = null;

public static Class<?> getObject() {
		return requester.class;
	}
	@Override
	public boolean onKeyDown(int _keycode, android.view.KeyEvent event) {
        // The lookup runs once per instance; later presses reuse the cached answer.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, a Back press is consumed now and its event is raised later
            // through the main handler, after the current key dispatch has returned. Other keys
            // are handled at once.
            if (_keycode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = _keycode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                // If the sub returns false for a non-Back key, the key falls through to the
                // platform's default handling.
                if (hk.runDirectly(_keycode))
                    return true;
            }
        }
        return super.onKeyDown(_keycode, event);
	}
    // Raises activity_keypress and turns the sub's result into a consumed or not-consumed answer.
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int _keycode) {
            // A null result or true means the sub handled the key. A false result on Back finishes
            // the activity, so a sub has to return true to keep the user on this screen.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, _keycode);
		    if (res == null || res == true)
                return true;
		    else if (_keycode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }

    }
	@Override
	public boolean onKeyUp(int _keycode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            // Same convention as key down: a null result or true consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keycode);
		    if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(_keycode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Only the stored intent is replaced, so later getIntent calls see the newest one; no
		// event is raised.
		this.setIntent(intent);
	}
    @Override
    public void onPause() {
        super.onPause();
        // A pause before afterFirstLayout has run has no activity wrapper and raises no event.
        if (_activity == null)
            return;
        // Any open modal message box is closed before the pause event.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (requester) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its UserClosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runnables for this
		// instance return without acting.
		mostCurrent = null;
		// Only an instance that may come back is remembered; finishing instances are not kept.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Checked on every focus change, unlike the key subs, whose lookup is cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	// Forwards a menu click as the event eventName_click, with the item title passed as the
	// sender.
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When no items were added, returning false shows no menu.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is reached by reflection only on API 11 and later, with the value 1
            // for items flagged addToBar. Any failure is printed and the item is still added.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul before the listener is built.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
       return true;
   }  

 @Override
 public void addMenuItem(B4AMenuItem menuItem) {
	// The list is created on first use; onCreateOptionsMenu turns these items into real menu
	// entries.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(menuItem);
 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Activity results are handed to processBA rather than handled here.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	// Posted from onResume so that activity_resume is raised after onResume has returned.
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// The message is dropped if another instance became current, or this one was paused,
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (requester) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// On the first resume activityBA is still null, and afterFirstLayout raises
		// activity_resume itself in that case.
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
    // Raises the globals sub, which builds this instance's view wrappers and helpers.
    private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The first creation builds processBA and loads sub handles from this class. Later
		// creations instead finish any stale instance kept in previousOne.
		if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.requester");
            processBA.loadHtSubs(this.getClass());
            // Device density is set once per process for BALayout scaling.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (requester).");
				p.finish();
			}
		}
        // Window features have to be requested before setContentView, or the platform throws.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
		// The previous activity BA reference is dropped until afterFirstLayout builds the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout works for this instance; polling starts after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	// Polls every 5 ms until the layout has a non-zero width, pins its layout params to the
	// measured size, then hands over to afterFirstLayout. It stops without acting if no instance
	// is current or the layout has already been handled.
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	// Runs the create sequence once the layout has a size. activityBA and _activity must exist
	// before globals, because _globals reads the activity's height and width for the toast. Main's
	// process globals come first, and activity_create runs before activity_resume. If another
	// instance became current during activity_create, resume is skipped.
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.requester");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.requester", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (requester) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations pass false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (requester) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so menu items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	// Calls main's initializeProcessGlobals by reflection; any failure, including a missing class
	// or method, is rethrown as an unchecked RuntimeException.
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
// Loads layout "4", applies translated texts and hints, scales text sizes, then copies _layoutdata
// into the form. On the first creation in the process, the advice, notes and low-level options
// come from the saved settings. On later creations, the values left by OK or Cancel are kept.
public static String  _activity_create(boolean _firsttime) throws Exception{
		mostCurrent._activity.LoadLayout("4",mostCurrent.activityBA);
		mostCurrent._chkadvice.setText(mostCurrent._main._translator.GetText("chkadvice"));
		mostCurrent._chkauditornotes.setText(mostCurrent._main._translator.GetText("chkauditornotes"));
		mostCurrent._lbl1.setText(mostCurrent._main._translator.GetText("lbl1"));
		mostCurrent._lbl2.setText(mostCurrent._main._translator.GetText("lbl2"));
		mostCurrent._lbl3.setText(mostCurrent._main._translator.GetText("lbl3"));
		mostCurrent._lbl4.setText(mostCurrent._main._translator.GetText("lbl4"));
		mostCurrent._lbl5.setText(mostCurrent._main._translator.GetText("lbl5"));
		mostCurrent._lbltitle.setText(mostCurrent._main._translator.GetText("lblTitle"));
		mostCurrent._txtp1.setHint(mostCurrent._main._translator.GetText("txtP1"));
		mostCurrent._txtp2.setHint(mostCurrent._main._translator.GetText("txtP2"));
		mostCurrent._txtp3.setHint(mostCurrent._main._translator.GetText("txtP3"));
		mostCurrent._txtp4.setHint(mostCurrent._main._translator.GetText("txtP4"));
		mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		// Each size below is multiplied in place; for example, a size of 14 with factor 1.5
		// becomes 21.
		_scalefactor = mostCurrent._scale._get_scale(mostCurrent.activityBA);
		mostCurrent._lbl1.setTextSize((float)(mostCurrent._lbl1.getTextSize()*_scalefactor));
		mostCurrent._lbl2.setTextSize((float)(mostCurrent._lbl2.getTextSize()*_scalefactor));
		mostCurrent._lbl3.setTextSize((float)(mostCurrent._lbl3.getTextSize()*_scalefactor));
		mostCurrent._lbl4.setTextSize((float)(mostCurrent._lbl4.getTextSize()*_scalefactor));
		mostCurrent._lbl5.setTextSize((float)(mostCurrent._lbl5.getTextSize()*_scalefactor));
		mostCurrent._txtp1.setTextSize((float)(mostCurrent._txtp1.getTextSize()*_scalefactor));
		mostCurrent._txtp2.setTextSize((float)(mostCurrent._txtp2.getTextSize()*_scalefactor));
		mostCurrent._txtp3.setTextSize((float)(mostCurrent._txtp3.getTextSize()*_scalefactor));
		mostCurrent._txtp4.setTextSize((float)(mostCurrent._txtp4.getTextSize()*_scalefactor));
		mostCurrent._spilowlevel.setTextSize((float)(mostCurrent._spilowlevel.getTextSize()*_scalefactor));
		mostCurrent._chkadvice.setTextSize((float)(mostCurrent._chkadvice.getTextSize()*_scalefactor));
		mostCurrent._chkauditornotes.setTextSize((float)(mostCurrent._chkauditornotes.getTextSize()*_scalefactor));
		mostCurrent._btnfn.setTextSize((float)(mostCurrent._btnfn.getTextSize()*_scalefactor));
		mostCurrent._btnpdate.setTextSize((float)(mostCurrent._btnpdate.getTextSize()*_scalefactor));
		mostCurrent._lbltitle.setTextSize((float)(mostCurrent._lbltitle.getTextSize()*_scalefactor));
		// An empty date defaults to today, formatted by the framework's date format.
		if ((_layoutdata.SurveyDate).equals("")) {
			_layoutdata.SurveyDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
		}
		mostCurrent._txtp1.setText(_layoutdata.FileName);
		mostCurrent._txtp2.setText(_layoutdata.CompanyName);
		mostCurrent._txtp3.setText(_layoutdata.SurveyDate);
		mostCurrent._txtp4.setText(_layoutdata.Auditor);
		if (_firsttime) {
			_layoutdata.IncludeAdvice = mostCurrent._mdlsettings._settings.bAdvice;
			_layoutdata.IncludeNotes = mostCurrent._mdlsettings._settings.bAuditorNotes;
			_layoutdata.LowLevel = mostCurrent._mdlsettings._settings.iLowLevel;
			_layoutdata.LowLevelIndex = mostCurrent._mdlsettings._settings.iLowLevelIndex;
		}
		// The spinner entries run 100%, 95%, and so on down to 40%, which makes 13 items: index 0
		// is 100% and index 12 is 40%.
		for (int _i = (int) (100); (_i >= 40); _i = (int) (_i+ -5)) {
			mostCurrent._spilowlevel.Add(BA.NumberToString(_i) +"%");
		}
		// A LowLevel of 0 means unset and becomes 100, so every topic scoring below 100% gets
		// advice.
		if (_layoutdata.LowLevel==0) _layoutdata.LowLevel = (int) (100); 
		mostCurrent._chkadvice.setChecked(_layoutdata.IncludeAdvice);
		mostCurrent._chkauditornotes.setChecked(_layoutdata.IncludeNotes);
		// The spinner is positioned from LowLevelIndex; LowLevel itself is not read back into the
		// form.
		mostCurrent._spilowlevel.setSelectedIndex(_layoutdata.LowLevelIndex);
		// OK and Cancel are raised above the other views of the loaded layout.
		mostCurrent._btnpcancel.BringToFront();
		mostCurrent._btnpok.BringToFront();
		return "";
	}
public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
public static String  _activity_resume() throws Exception{
		return "";
	}
// Writes one block per survey topic whose score is below LowLevel. Item 0 of a topic's advice list
// is a heading in dark blue at a larger size; later items are black. Lines starting with "*" are
// bullets whose wrapped continuations are indented by six spaces. _ypos advances toward _linemax,
// which comes from the page width, and a new page starts when the next line would pass it.
public static String  _writeadvice(int _pagewidth,int _pageheight,int _labelwidth,int _xstart,int _xmargin,int _ystart,int _linesize) throws Exception{
int _j = 0;
int _k = 0;
String _atext = "";
int _lcount = 0;
String _partialtext = "";
String _textpart = "";
boolean _nextstar = false;
boolean _star = false;
int _hsize = 0;
int _vsize = 0;
float _csize = 0;
int _linemax = 0;
int _linesizemax = 0;
int _ypos = 0;
int _adviceid = 0;
// With the line size of 14 that _createpdf passes: heading size 18, gap 7, character width 6.087,
// and limit 842 - 40 = 802.
_hsize = (int) (_linesize*1.3);
_vsize = (int) (_linesize/(double)2);
_csize = (float) (_linesize/(double)2.3);
_linemax = (int) (_pagewidth-40);
mostCurrent._pdfwriter1.addRawContent("0 g ");
// Characters per line: (595 - 80) / 6.087 gives 84 with the values passed in.
_linesizemax = (int) ((_pageheight-(_xstart+_xmargin))/(double)_csize);
_ypos = _ystart;
// Topics run from 1 to 20. Answer scores are 0-based and advice lists 1-based, so topic n reads
// _answers[n-1] and _advicelists[n].
for (_adviceid = 1 ; _adviceid <= 20 ; _adviceid++) {
if (mostCurrent._survey._answers[(int) ((_adviceid-1))].pcent<_layoutdata.LowLevel) { 
// Any topic after topic 1 is preceded by two empty lines, 2 × 21 = 42 units at size 14, even when
// it is the first block printed.
if (_adviceid>1) { 
for (_k = 0 ; _k <= 1 ; _k++) {
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_linesize,"","0 1 -1 0");
_ypos = (int) (_ypos+_linesize+_vsize);
 }
 };
_lcount = mostCurrent._advicelist._advicelists[_adviceid].getSize();
for (_j = 0 ; _j <= _lcount-1 ; _j++) {
_atext = BA.ObjectToString(mostCurrent._advicelist._advicelists[_adviceid].Get(_j));
_star = false;
if ((mostCurrent._stringhelper._left(_atext,1)).equals("*")) { 
_star = true;};
// For a starred line that is not the last, _nextstar is true when the next line does not start
// with "*". It is only updated on starred lines, and the spacing test below only reads it for
// starred lines.
if (_j<_lcount-1 && _star) { 
if ((mostCurrent._stringhelper._left(BA.ObjectToString(mostCurrent._advicelist._advicelists[_adviceid].Get((int) (_j+1))),1)).equals("*") == false) { 
_nextstar = true;}
else {
_nextstar = false;};
 };
// _k counts the pieces already cut from this line, so the final piece is a continuation whenever
// _k > 0.
_k = 0;
// Example: with 84 characters per line, a 150-character line is cut at the last space within its
// first 84 characters; the remainder is trimmed and tested again until it fits.
_partialtext = _atext;
// wrap long advice text at the last space that fits on a line
for (; _linesizemax < _partialtext.length() ; _linesizemax = (int) ((_pageheight-(_xstart+_xmargin))/(double)_csize)) {
_k = (int) (_k+1);
// A page break occurs past 788 for any line, or past 730 for a heading, so a heading keeps room
// for four heading-size lines.
if (_ypos>_linemax-_linesize || (_j==0 && _ypos>_linemax-_hsize*4)) { 
mostCurrent._pdfwriter1.newPage();
_ypos = _ystart;
 };
_textpart = _partialtext.substring((int) (0),_linesizemax);
_textpart = _textpart.substring((int) (0),_textpart.lastIndexOf(" ")).trim();
_partialtext = _partialtext.substring(_textpart.length(),_partialtext.length()).trim();
if (_j==0) { 
// "rg" sets the PDF fill colour, dark blue here for the heading; "0 g" restores black for the
// items.
mostCurrent._pdfwriter1.addRawContent("0 0 0.5 rg ");
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_hsize,_textpart,"0 1 -1 0");
_ypos = (int) (_ypos+_hsize+_vsize);
mostCurrent._pdfwriter1.addRawContent("0 g ");
 }else {
// Inside the loop only pieces after the first are indented, because _k is already 1 when the first
// piece is drawn.
if (_k>1 && _star) { 
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_linesize,"      "+_textpart,"0 1 -1 0");
_ypos = (int) (_ypos+_linesize+_vsize);
 }else {
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_linesize,_textpart,"0 1 -1 0");
_ypos = (int) (_ypos+_linesize+_vsize);
 };
 };
 }
;
// The same page test is applied to the last or only piece of the line.
if (_ypos>_linemax-_linesize || (_j==0 && _ypos>_linemax-_hsize*4)) { 
mostCurrent._pdfwriter1.newPage();
_ypos = _ystart;
 };
if (_j==0) { 
mostCurrent._pdfwriter1.addRawContent("0 0 0.5 rg ");
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_hsize,_partialtext,"0 1 -1 0");
_ypos = (int) (_ypos+_hsize+_vsize);
mostCurrent._pdfwriter1.addRawContent("0 g ");
 }else {
// Here the test is _k > 0: the last piece of a wrapped starred line is a continuation and is
// indented, while an unwrapped starred line is not.
if (_k>0 && _star) { 
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_linesize,"      "+_partialtext,"0 1 -1 0");
_ypos = (int) (_ypos+_linesize+_vsize);
 }else {
mostCurrent._pdfwriter1.addText2(_ypos,_xstart,_linesize,_partialtext,"0 1 -1 0");
_ypos = (int) (_ypos+_linesize+_vsize);
 };
 };
// A starred line followed by another starred line gets no extra space; every other line, including
// the last of the list, adds 10 units.
if (_j!=_lcount-1 && !_nextstar && _star) { 
 }else {
_ypos = (int) (_ypos+10);
 };
 }
 };
 }
;
return "";
}
// The field receives the chosen date, or its previous text when the dialog is cancelled.
public static String  _btndate_click() throws Exception{
		mostCurrent._txtp3.setText(_choosedate(mostCurrent._main._translator.GetText("accept_date"),mostCurrent._main._translator.GetText("choose_date"),mostCurrent._txtp3.getText()));
		return "";
	}
// After a Yes answer, advice, notes and low level are restored from the saved settings and the
// checkboxes and spinner are updated; any other answer leaves the form unchanged.
public static String  _btndefault_click() throws Exception{
int _response = 0;
		String _instructionstext = "";
_instructionstext = mostCurrent._main._translator.GetText("reset_defaults")+"\n\n"+mostCurrent._main._translator.GetText("are_you_sure");
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(_instructionstext,mostCurrent._main._translator.GetText("caution"),mostCurrent._main._translator.GetText("yes_do"),"",mostCurrent._main._translator.GetText("whoops"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_layoutdata.IncludeAdvice = mostCurrent._mdlsettings._settings.bAdvice;
_layoutdata.IncludeNotes = mostCurrent._mdlsettings._settings.bAuditorNotes;
_layoutdata.LowLevel = mostCurrent._mdlsettings._settings.iLowLevel;
mostCurrent._chkadvice.setChecked(_layoutdata.IncludeAdvice);
mostCurrent._chkauditornotes.setChecked(_layoutdata.IncludeNotes);
mostCurrent._spilowlevel.setSelectedIndex(mostCurrent._mdlsettings._settings.iLowLevelIndex);
 };
return "";
}
// Lets the user pick a PDF file name. Cancel or an empty name only shows a message. Otherwise
// ".pdf" is appended if missing, so "report" becomes "report.pdf". An existing file asks for
// confirmation, and an accepted name is stored in _layoutdata and the name field. Nothing is
// written to disk here.
public static String  _btnfn_click() throws Exception{
String _fn = "";
String _instructionstext = "";
int _response = 0;
		String _atext = "";
mostCurrent._filedialog.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedialog.setKeyboardPopUp(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filedialog.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The dialog opens in main's directory, preset to the current name and filtered to .pdf.
mostCurrent._filedialog.setFilePath(mostCurrent._main._dirpath);
mostCurrent._filedialog.setChosenName(_layoutdata.FileName);
mostCurrent._filedialog.setFileFilter(".pdf");
_response = mostCurrent._filedialog.Show(mostCurrent._main._translator.GetText("save_pdf"),mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_file_change"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
 }else {
if ((mostCurrent._filedialog.getChosenName()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("pdf_not_created"),mostCurrent._main._translator.GetText("no_filename"),mostCurrent.activityBA);
 }else {
// Existence is checked in the default external directory.
_fn = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
_atext = mostCurrent._filedialog.getChosenName();
if ((mostCurrent._stringhelper._right(_atext,4)).equals(".pdf")==anywheresoftware.b4a.keywords.Common.False) { 
_atext = _atext+".pdf";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fn,_atext)) { 
_instructionstext = mostCurrent._main._translator.GetText("file_overwrite");
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(_instructionstext,mostCurrent._main._translator.GetText("file_exists"),mostCurrent._main._translator.GetText("yes_do"),"",mostCurrent._main._translator.GetText("no"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// No or Cancel leaves the stored name unchanged.
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return "";};
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return "";};
 };
_layoutdata.FileName = _atext;
mostCurrent._txtp1.setText(_layoutdata.FileName);
_instructionstext = mostCurrent._main._translator.GetText("survey_saved_as")+" "+_atext;
anywheresoftware.b4a.keywords.Common.Msgbox(_instructionstext,mostCurrent._main._translator.GetText("data_saved"),mostCurrent.activityBA);
 };
 };
return "";
}
// Saves the checkbox and spinner state but not the text fields, clears the email request, and
// closes the screen without creating a PDF.
public static String  _btnpcancel_click() throws Exception{
_layoutdata.IncludeAdvice = mostCurrent._chkadvice.getChecked();
_layoutdata.IncludeNotes = mostCurrent._chkauditornotes.getChecked();
_layoutdata.LowLevelIndex = mostCurrent._spilowlevel.getSelectedIndex();
// Spinner text such as "85%" becomes 85.
_layoutdata.LowLevel = (int)(Double.parseDouble(mostCurrent._spilowlevel.getSelectedItem().replace("%","")));
mostCurrent._showchart._sendbyemail = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
// Copies the whole form into _layoutdata, builds the PDF, then opens it with a viewer, or sends it
// as an attachment when showchart asked for email. The activity finishes either way. If the intent
// cannot be started, the mdlDialog screen shows a translated message instead.
public static String  _btnpok_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.objects.IntentWrapper _bi2 = null;
String[] __types = null;
String[] __params = null;
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_bi2 = new anywheresoftware.b4a.objects.IntentWrapper();
__types = new String[(int) (1)];
Arrays.fill(__types, "");
__params = new String[(int) (1)];
Arrays.fill(__params, "");
_email = new anywheresoftware.b4a.phone.Phone.Email();
_layoutdata.IncludeAdvice = mostCurrent._chkadvice.getChecked();
_layoutdata.IncludeNotes = mostCurrent._chkauditornotes.getChecked();
_layoutdata.LowLevelIndex = mostCurrent._spilowlevel.getSelectedIndex();
_layoutdata.LowLevel = (int)(Double.parseDouble(mostCurrent._spilowlevel.getSelectedItem().replace("%","")));
_layoutdata.FileName = mostCurrent._txtp1.getText();
if (mostCurrent._txtp2.getText().length()>0) { 
_layoutdata.CompanyName = mostCurrent._txtp2.getText();
 }else {
// An empty company field falls back to a fixed title, which the PDF prints as its heading.
_layoutdata.CompanyName = "Compliance Audit";
 };
_layoutdata.SurveyDate = mostCurrent._txtp3.getText();
_layoutdata.Auditor = mostCurrent._txtp4.getText();
_createpdf();
// DoEvents lets queued messages run before the intent is started.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._showchart._sendbyemail == false) { 
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The viewer intent points at main's directory plus the file name, typed as application/pdf.
_intent.Initialize("android.intent.action.VIEW","file://"+mostCurrent._main._dirpath+"/"+_layoutdata.FileName);
_intent.SetType("application/pdf");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 } 
catch (Exception e) {
// The exception is recorded, then mdlDialog's static fields are set before that activity is
// started.
processBA.setLastException(e);
mostCurrent._main._dialogmessage = mostCurrent._main._translator.GetText("install_pdf");
mostCurrent._mdldialog._singlebutton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._dialogtitle = mostCurrent._main._translator.GetText("missing_pdf");
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlDialog"));
anywheresoftware.b4a.keywords.Common.Log("View PDF: Start Activity Failed...");
 };
 }else {
// The email intent comes from the Email helper with the file attached. It is given the type
// application/zip, its action is set to SEND through reflection, and its extras are logged before
// it starts.
__types[0] = "java.lang.String";
__params[0] = "android.intent.action.SEND";
_email.Subject = "Compliance Survey";
_email.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._main._dirpath,_layoutdata.FileName)));
_intent1.setObject((android.content.Intent)(_email.GetIntent()));
_intent1.SetType("application/zip");
_rf.Target = (Object)(_intent1.getObject());
_rf.RunMethod2("setAction",__params[0],__types[0]);
_bi2.setObject((android.content.Intent)(_rf.Target));
anywheresoftware.b4a.keywords.Common.Log(_bi2.ExtrasToString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_rf.Target);
 } 
catch (Exception e) {
processBA.setLastException(e);
mostCurrent._main._dialogmessage = mostCurrent._main._translator.GetText("install_email_client");
mostCurrent._mdldialog._dialogtitle = mostCurrent._main._translator.GetText("missing_email_prog");
mostCurrent._mdldialog._singlebutton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlDialog"));
anywheresoftware.b4a.keywords.Common.Log("CreateMail: Start Activity Failed...");
 };
// The email request is consumed, so the next PDF goes to the viewer unless email is requested
// again.
mostCurrent._showchart._sendbyemail = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._activity.Finish();
return "";
}
// Builds the PDF on an 842 × 595 page. The page holds the company title, auditor and date lines,
// and a bar chart of the 20 topic scores with a dashed line at the overall percentage. Four
// columns of topic labels follow, plus advice pages when IncludeAdvice is set. Only the conversion
// is started here; the file is written by the conversion-done handler.
public static String  _createpdf() throws Exception{
int _w = 0;
long _chartwidth = 0;
int _tens = 0;
long _chartbase = 0;
int _subtitle = 0;
int _b1 = 0;
double _red = 0;
double _green = 0;
double _y1 = 0;
double _blue = 0;
int _j = 0;
int _x1 = 0;
int _ybase = 0;
String _width = "";
String _height = "";
String _levelo = "";
// Shows a progress toast, which the conversion-done handler hides.
mostCurrent._toast._showfull(mostCurrent._main._translator.GetText("create_pdf"),(int) (10),(int) (50),(int) (50),"",anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (30),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pdfwriter1.Initialize(processBA,"PDFWriter1",(int) (842),(int) (595));
mostCurrent._pdfwriter1.setFont2("Type1","Helvetica","WinAnsiEncoding");
// Raw PDF operators are used: "r g b rg" sets the fill colour, "0 g" a black fill, and "x G" the
// stroke grey level.
mostCurrent._pdfwriter1.addRawContent("0 0 0.5 rg ");
mostCurrent._pdfwriter1.addText((int) (40),(int) (595-40),(int) (40),_layoutdata.CompanyName);
mostCurrent._pdfwriter1.addText((int) (318),(int) (595-147),(int) (16),mostCurrent._main._translator.GetText("ohs_survey_result"));
mostCurrent._pdfwriter1.addRawContent("0 g ");
mostCurrent._pdfwriter1.setFont2("Type1","Helvetica-Oblique","WinAnsiEncoding");
mostCurrent._pdfwriter1.addText((int) (40),(int) (595-80),(int) (20),mostCurrent._main._translator.GetText("conducted_by")+" : "+_layoutdata.Auditor);
mostCurrent._pdfwriter1.addText((int) (40),(int) (595-120),(int) (20),mostCurrent._main._translator.GetText("survey_conducted")+" : "+_layoutdata.SurveyDate);
mostCurrent._pdfwriter1.addText((int) (540),(int) (595-120),(int) (20),mostCurrent._main._tag);
// Chart geometry: width (long)(808.32 - 4) = 804, column step 804 / 21 = 38, axis caption at x
// (long)812.53 = 812, and caption top at y 367.
_chartwidth = (long) (842*0.96-4);
_w = (int) (_chartwidth/(double)21);
_chartbase = (long) (842*0.965);
_tens = (int) (595-228);
mostCurrent._pdfwriter1.setFont2("Type1","Courier","WinAnsiEncoding");
mostCurrent._pdfwriter1.addRawContent("0 0 0.5 rg ");
// The axis caption is written one letter per line, 10 units apart.
mostCurrent._pdfwriter1.addText((int) (_chartbase),_tens,(int) (10),"P");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-10),(int) (10),"e");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-20),(int) (10),"r");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-30),(int) (10),"c");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-40),(int) (10),"e");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-50),(int) (10),"n");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-60),(int) (10),"t");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-70),(int) (10),"a");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-80),(int) (10),"g");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-90),(int) (10),"e");
mostCurrent._pdfwriter1.addText((int) (_chartbase),(int) (_tens-100),(int) (10),"s");
mostCurrent._pdfwriter1.setFont2("Type1","Helvetica","WinAnsiEncoding");
mostCurrent._pdfwriter1.addRectangle((int) (18),(int) (595-420),(int) (842*0.96),(int) (290));
// This rectangle starts at y 195, and its last argument of 250 matches the 2.5 units per percent
// used for bar heights.
mostCurrent._pdfwriter1.addRectangle((int) (40),(int) (595-400),(int) (842*0.96-44),(int) (250));
// Ten short marks at x 40..42, starting from 207.5 and rising in steps of 25, so they fall between
// the grid lines.
_y1 = 387.5;
mostCurrent._pdfwriter1.addRawContent(".5 G ");
for (_j = (int) (1) ; _j <= 10 ; _j++) {
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-_y1),(int) (42),(int) (595-_y1));
_y1 = _y1-25;
 };
// Grid lines run every 25 units from y 220 to 420, alternating light grey (.75) and black.
mostCurrent._pdfwriter1.addRawContent(".75 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-375),(int) (_chartwidth),(int) (595-375));
mostCurrent._pdfwriter1.addRawContent("0 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-350),(int) (_chartwidth),(int) (595-350));
mostCurrent._pdfwriter1.addRawContent(".75 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-325),(int) (_chartwidth),(int) (595-325));
mostCurrent._pdfwriter1.addRawContent("0 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-300),(int) (_chartwidth),(int) (595-300));
mostCurrent._pdfwriter1.addRawContent(".75 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-275),(int) (_chartwidth),(int) (595-275));
mostCurrent._pdfwriter1.addRawContent("0 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-250),(int) (_chartwidth),(int) (595-250));
mostCurrent._pdfwriter1.addRawContent(".75 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-225),(int) (_chartwidth),(int) (595-225));
mostCurrent._pdfwriter1.addRawContent("0 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-200),(int) (_chartwidth),(int) (595-200));
mostCurrent._pdfwriter1.addRawContent(".75 G ");
mostCurrent._pdfwriter1.addLine((int) (40),(int) (595-175),(int) (_chartwidth),(int) (595-175));
mostCurrent._pdfwriter1.addRawContent("0 G ");
// Axis labels from 100 down to 0 are placed beside the grid lines.
mostCurrent._pdfwriter1.addText((int) (22),(int) (595-152),(int) (8),"100");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-177),(int) (8),"90");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-205),(int) (8),"80");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-227),(int) (8),"70");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-252),(int) (8),"60");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-277),(int) (8),"50");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-302),(int) (8),"40");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-327),(int) (8),"30");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-352),(int) (8),"20");
mostCurrent._pdfwriter1.addText((int) (26),(int) (595-377),(int) (8),"10");
mostCurrent._pdfwriter1.addText((int) (30),(int) (595-402),(int) (8),"0");
// Column marks sit at x = 38 j + 22, so column 1 is at 60 and column 20 at 782; two-digit numbers
// shift 4 units further left to stay centred.
for (_j = (int) (1) ; _j <= 20 ; _j++) {
mostCurrent._pdfwriter1.addLine((int) (_j*_w+22),(int) (595-400),(int) (_j*_w+22),(int) (595-404));
if (_j<10) { 
mostCurrent._pdfwriter1.addText((int) (_j*_w+19),(int) (595-414),(int) (10),BA.NumberToString(_j));
 }else {
mostCurrent._pdfwriter1.addText((int) (_j*_w+15),(int) (595-414),(int) (10),BA.NumberToString(_j));
 };
 };
// Scores move to 1-based slots so the loop index matches the topic number.
for (_j = (int) (0) ; _j <= 19 ; _j++) {
_scores[(int) (_j+1)] = mostCurrent._survey._answers[_j].pcent;
 };
for (_b1 = (int) (1) ; _b1 <= 20 ; _b1++) {
if (_scores[_b1]>89) { 
_green = 1;
_red = 0;
 };
if (_scores[_b1]>79 && _scores[_b1]<=89) { 
_green = 0.90;
_red = 0.80;
 };
if (_scores[_b1]>69 && _scores[_b1]<=79) { 
_green = 0.80;
_red = 0.90;
 };
if (_scores[_b1]>59 && _scores[_b1]<=69) { 
_green = 0.70;
_red = 1;
 };
if (_scores[_b1]>49 && _scores[_b1]<=59) { 
_green = 0.60;
_red = 1;
 };
if (_scores[_b1]<=49) { 
_green = 0;
_red = 1;
 };
_blue = 0;
mostCurrent._pdfwriter1.addRawContent((BA.NumberToString(_red))+" "+BA.NumberToString(_green)+" "+BA.NumberToString(_blue)+" rg ");
_x1 = (int) (_w*_b1+17);
_ybase = (int) (595-399);
// A zero score draws no bar. Otherwise "x y w h re B" fills and strokes an 8-wide rectangle from y
// 196 with height 2.5 × score; topic 1 at 75% gives "55 196 8 187.5 re B".
if (_scores[_b1]>0) { 
_width = BA.NumberToString(8);
_height = BA.NumberToString(2.5*_scores[_b1]);
mostCurrent._pdfwriter1.addRawContent(BA.NumberToString(_x1)+" "+BA.NumberToString(_ybase)+" "+_width+" "+_height+" re B ");
 };
 };
mostCurrent._pdfwriter1.addRawContent("0 g ");
// The level text is main's tag with the translated result prefix removed.
_levelo = mostCurrent._main._tag.replace(mostCurrent._main._translator.GetText("percent_result"),"");
// Sets a red stroke and fill with dash array [2] and phase 1.
mostCurrent._pdfwriter1.addRawContent("1 0 0 RG 1 0 0 rg [2] 1 d ");
// The line sits at 196 + 2.5 × percent, so 346 for 60%, with its label 4 units above at x 678.
mostCurrent._pdfwriter1.addLine((int) (40),(int) (_ybase+mostCurrent._showchart._percent*2.5),(int) (_chartwidth),(int) (_ybase+mostCurrent._showchart._percent*2.5));
mostCurrent._pdfwriter1.addText((int) (678),(int) (_ybase+mostCurrent._showchart._percent*2.5+4),(int) (10),mostCurrent._main._translator.GetText("compliance_level")+" "+_levelo);
mostCurrent._pdfwriter1.addRawContent("0 g 0 G ");
mostCurrent._pdfwriter1.setFont2("Type1","Helvetica","WinAnsiEncoding");
// Topic labels from showchart go five per column at x 20, 200, 380 and 580, starting at y 140 and
// stepping down by 20.
_subtitle = (int) (595-455);
for (_b1 = (int) (1) ; _b1 <= 5 ; _b1++) {
mostCurrent._pdfwriter1.addText((int) (20),_subtitle,(int) (14),mostCurrent._showchart._scidlabels[_b1]);
_subtitle = (int) (_subtitle-20);
 };
_subtitle = (int) (595-455);
for (_b1 = (int) (6) ; _b1 <= 10 ; _b1++) {
mostCurrent._pdfwriter1.addText((int) (200),_subtitle,(int) (14),mostCurrent._showchart._scidlabels[_b1]);
_subtitle = (int) (_subtitle-20);
 };
_subtitle = (int) (595-455);
for (_b1 = (int) (11) ; _b1 <= 15 ; _b1++) {
mostCurrent._pdfwriter1.addText((int) (380),_subtitle,(int) (14),mostCurrent._showchart._scidlabels[_b1]);
_subtitle = (int) (_subtitle-20);
 };
_subtitle = (int) (595-455);
for (_b1 = (int) (16) ; _b1 <= 20 ; _b1++) {
mostCurrent._pdfwriter1.addText((int) (580),_subtitle,(int) (14),mostCurrent._showchart._scidlabels[_b1]);
_subtitle = (int) (_subtitle-20);
 };
// The advice lists are filled first. Then a new page starts and _writeadvice receives page 842 ×
// 595, x start 40, margin 40, y start 75 and line size 14.
if (_layoutdata.IncludeAdvice) { 
mostCurrent._advicelist._filladvicelists(mostCurrent.activityBA);
mostCurrent._pdfwriter1.newPage();
_writeadvice((int) (842),(int) (595),(int) (0),(int) (40),(int) (40),(int) (75),(int) (14));
 };
// Reset before the conversion, so the handler setting it true marks completion of this run.
_conversiondone = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pdfwriter1.ConverseDocument();
return "";
}
// Builds this instance's view wrappers and helpers and runs before activity_create on every
// creation. The toast takes _activity's current height and width, so _activity must already exist.
public static String  _globals() throws Exception{
mostCurrent._pdfwriter1 = new com.rootsoft.pdfwriter.myPDFWriter();
mostCurrent._papersize = new com.rootsoft.pdfwriter.PaperSize();
mostCurrent._standardfonts = new com.rootsoft.pdfwriter.StandardFonts();
mostCurrent._transformation = new com.rootsoft.pdfwriter.Transformation();
mostCurrent._toast = new eohs.ComplianceSurveyDemo.ctoast();
mostCurrent._toast._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth());
mostCurrent._btnfn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpdate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbig = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtp1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._filedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
mostCurrent._stringhelper = new ADR.stringdemo.stringfunctions();
mostCurrent._stringhelper._initialize(processBA);
mostCurrent._txtp2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_scalefactor = 0;
mostCurrent._spilowlevel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkadvice = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkauditornotes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btndefault = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
// The dialog is preset to today rather than to the field's current value. It returns the chosen
// date formatted, or _d unchanged when Cancel is pressed.
public static String  _choosedate(String _b,String _choosedate,String _d) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog = null;
int _b1 = 0;
String _chosen = "";
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dialog.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dialog.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dialog.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_b1 = _dialog.Show(_b,_choosedate,mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_chosen = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dialog.getDateTicks());
if (_b1==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_chosen = _d;};
return _chosen;
}
// The text up to six characters past the first "Page" line break is kept as is. In the rest, each
// "Page" followed by a line break gains " /Rotate 90", which turns those pages in the PDF. If no
// match exists, indexOf returns -1 and the split falls at character 5. The result is written to
// main's directory under FileName, then the toast is hidden and a completion message is shown.
public static String  _pdfwriter1_conversiondone(String _ifpdftext) throws Exception{
int _ptr = 0;
String _sctext = "";
String _charset = "";
_conversiondone = anywheresoftware.b4a.keywords.Common.True;
_ptr = 0;
_sctext = "";
_charset = "";
_ptr = _ifpdftext.indexOf("Page"+anywheresoftware.b4a.keywords.Common.CRLF);
_ptr = (int) (_ptr+6);
_sctext = _ifpdftext.substring(_ptr).replace("Page"+anywheresoftware.b4a.keywords.Common.CRLF,"Page /Rotate 90"+anywheresoftware.b4a.keywords.Common.CRLF);
_pdftext = _ifpdftext.substring((int) (0),_ptr)+_sctext;
// A Turkish locale (tr_TR) writes ISO-8859-9; every other locale writes ISO-8859-1.
switch (BA.switchObjectToInt(mostCurrent._main._locale.getISOCode(),"tr_TR")) {
case 0: 
_charset = "ISO-8859-9";
 break;
default: 
_charset = "ISO-8859-1";
 break;
}
;
mostCurrent._pdfwriter1.outputToFile(mostCurrent._main._dirpath,_layoutdata.FileName,_pdftext,_charset);
mostCurrent._toast._onhidetimer();
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("pdf_created"),mostCurrent._main._translator.GetText("all_done"),mostCurrent.activityBA);
return "";
}
// Runs once per process: it creates _layoutdata with empty values and the 21-slot score array.
public static String  _process_globals() throws Exception{
_layoutdata = new _pdflayout();
_layoutdata.Initialize();
_pdftext = "";
_scores = new int[(int) (21)];
_conversiondone = false;
return "";
}
// Only LowLevel is updated from the clicked text, so "70%" becomes 70; LowLevelIndex is saved by
// OK or Cancel.
public static String  _spilowlevel_itemclick(int _position,Object _value) throws Exception{
_layoutdata.LowLevel = (int)(Double.parseDouble(BA.ObjectToString(_value).replace("%","")));
return "";
}
}
