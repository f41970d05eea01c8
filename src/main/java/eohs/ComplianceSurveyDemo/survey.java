/*
 * Runs the survey screen of a 20-question compliance checklist: each question is a row of an index
 * label and a question label inside a scroll view, and tapping either one selects that row, marks
 * its answer as yes, and shows its stored percentage on a seek bar chosen by orientation. The
 * lifecycle methods create one process-wide BA, wait for the first layout pass, and then raise the
 * globals, activity_create and activity_resume events by name; these reach the underscore-prefixed
 * subs further down. Answers, the selected index and the file marker are static, so they outlive
 * each Activity instance. The views and label arrays belong to mostCurrent and are rebuilt by
 * _globals on every creation. Save writes a one-byte format marker followed by the serialized
 * answer array, and Open reads the marker to choose between the current and an older record
 * format.
 */
package eohs.ComplianceSurveyDemo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class survey extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause, and read
	 * by most static subs below, so those subs work only while an instance is being created or is
	 * resumed.
	 */
	public static survey mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero layout width for the current instance; onCreate
	 * resets it to false so that each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it selects the one-time
	 * BA setup in onCreate and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only on the first onCreate; it outlives individual instances and
	 * raises all the named events.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, built in afterFirstLayout around this instance and its layout; it stays
	 * null until then, which onResume uses to skip posting a resume during creation.
	 */
	BA activityBA;
    /**
     * Wrapper for this Activity, null until afterFirstLayout; onPause checks it to skip pause
     * handling when the first layout never finished.
     */
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null means
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it if
     * it still exists and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazy cache of whether an activity_keypress sub exists: null means not looked up yet, so
     * subExists runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On the first creation in the process: build the shared BA, load its sub table from this
        // class and record screen density for BALayout scaling. Later creations instead finish a
        // stale paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.survey");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (survey).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView, as Android requires for requestFeature.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Detach the old instance's activity BA from the shared BA until afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has a size. The real creation work runs only then,
        // because activity_create reads view widths and heights.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs on BA.handler. It returns if the layout already completed or no instance is current
	 * (for example, one paused in the meantime), and it reschedules itself while the width is
	 * still 0.
	 */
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
			// Copies the measured height and width into the layout params, fixing the layout at
			// the size it first received.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited; only the current one builds
        // its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.survey");
        
        // Registered through a weak reference so the shared BA does not keep this instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised with the BAs and the
        // wrapper, and the wrapper is then reinitialised.
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.survey", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Main's process globals are initialised first, then this instance's globals, and only
        // then activity_create, which needs the label arrays and the measure label that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (survey) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so FirstTime is true exactly once per process.
		isFirst = false;
		// The create sub may have started another activity and changed mostCurrent; in that case
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here, because onResume ran before activityBA existed
        // and so posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (survey) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later; any failure is
        // printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items collect in order and are shown the next time the options menu is created.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // For items flagged addToBar on API 11 and later, setShowAsAction(1), which is
            // SHOW_AS_ACTION_IF_ROOM, is applied by reflection.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventname>_click, lower-cased with BA.cul, with the item title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class passed as the callback target when the seek bars are initialised in activity_create.
     */
    public static Class<?> getObject() {
		return survey.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // When a keypress sub exists, Back on API 18 and later is consumed at once and handled on
        // the next handler pass. Other keys are handled immediately and fall through to the
        // default handling when the sub returns false.
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            // A null or true result means the sub consumed the key. False for Back finishes the
            // Activity, and false for any other key lets Android handle it.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // Same lazy lookup as onKeyDown; a null or true result from activity_keyup consumes the
        // key.
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent; no event is raised, so the survey state stays as it is.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when the pause arrives before the first layout completed, since no create event
        // was raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (survey) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the Activity is ending, false for a plain pause
        // such as a configuration change.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runnables from acting
        // on this instance.
        mostCurrent = null;
        // A paused but unfinished instance is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised, and ResumeMessage drops it if a different
        	// instance is current by the time it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (survey) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started through the BA are handed back to it for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure
     * becomes a RuntimeException and aborts creation.
     */
    public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Row index 0..19 of the question being edited; static, so it survives across instances.
 */
public static int _selectedindex = 0;
/**
 * Twenty answer records, one per question and indexed by row. They are static, so they persist
 * when this screen is finished and reopened, and they are the data that Save serialises.
 */
public static eohs.ComplianceSurveyDemo.showchart._mychartv1[] _answers = null;
/**
 * Percentage of the selected answer; activity_resume applies it to the seek bar again.
 */
public static int _selectedpercent = 0;
/**
 * Row drawn in the highlight colour, or -1 for none. It is set to -1 on first create and to the
 * tapped row on each click, and it is restored when the screen is recreated.
 */
public static int _highlightindex = 0;
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _surveyfile = null;
/**
 * Format byte written first in every saved file. It is 0 until the first activity_create sets it
 * to 1, and Open compares it against the byte it reads.
 */
public static byte _filemarker = (byte)0;
public static String[] _questiontexts = null;
public static long _rowheight = 0L;
public static long _labelwidth = 0L;
public static long _rowtop = 0L;
/**
 * Factor from the scale module, multiplied into the default text size of each created label.
 */
public static double _textscale = 0;
/**
 * At 0, _lbl_click selects the first question instead of reading the Sender; otherwise it is -1.
 */
public static int _labellookupmode = 0;
/**
 * Scratch array for files in the older record format; _copyloadedanswers copies it into _answers.
 */
public eohs.ComplianceSurveyDemo.showchart._mychart[] _loadedanswers = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _indexlabels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _questionlabels = null;
public ADR.stringdemo.stringfunctions _stringhelper = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpercent = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _filedialog = null;
public edsmith.click.sound.ClickSound _clicksound = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
/**
 * Helper label that _globals adds at the top-left; only _measuretextwidth uses it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _measurelabel = null;
/**
 * Only one of the two seek bars is initialised, chosen by orientation in activity_create.
 * _setpercent and the mark and clear subs repeat the same width-greater-than-height test to pick
 * it.
 */
public eohs.ComplianceSurveyDemo.mbvseekbar _verticalseekbar = null;
public eohs.ComplianceSurveyDemo.mbhseekbar _horizontalseekbar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
public anywheresoftware.b4a.objects.LabelWrapper _zeropercentlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _fiftypercentlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _hundredpercentlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhelp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnote = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public eohs.ComplianceSurveyDemo.main _main = null;
public eohs.ComplianceSurveyDemo.charts _charts = null;
public eohs.ComplianceSurveyDemo.scale _scale = null;
public eohs.ComplianceSurveyDemo.smbreq _smbreq = null;
public eohs.ComplianceSurveyDemo.size _size = null;
public eohs.ComplianceSurveyDemo.showchart _showchart = null;
public eohs.ComplianceSurveyDemo.requester _requester = null;
public eohs.ComplianceSurveyDemo.mdldialog _mdldialog = null;
public eohs.ComplianceSurveyDemo.advicelist _advicelist = null;
public eohs.ComplianceSurveyDemo.mdlsettings _mdlsettings = null;
public eohs.ComplianceSurveyDemo.cmsettings _cmsettings = null;
/**
 * Builds the whole screen each time an instance is created. On the first creation in the process
 * it also resets all 20 answers and sets the file marker. On later creations the static answers
 * and highlight are kept and drawn again.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _left1 = 0;
if (_firsttime) { 
_highlightindex = (int) (-1);
_selectedpercent = (int) (0);
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Every answer starts out as not yes, 0 percent, an empty comment and a fresh image, and it is
// numbered by its row.
_answers[_i].Initialize();
_answers[_i].Num = _i;
_answers[_i].Yes = anywheresoftware.b4a.keywords.Common.False;
_answers[_i].SpareB = anywheresoftware.b4a.keywords.Common.False;
_answers[_i].pcent = (int) (0);
_answers[_i].Comment = "";
_answers[_i].Image.Initialize();
 }
};
// Marker 1 is the format byte that Save writes from now on.
_filemarker = (byte) (1);
 };
mostCurrent._stringhelper._initialize(processBA);
mostCurrent._clicksound.Initialize(processBA);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Loads the views of this screen. _pmain, _sv1, _lblpercent, _btnnote and _imageview1 are read for
// geometry below, so they are expected from this layout.
mostCurrent._activity.LoadLayout("2.bal",mostCurrent.activityBA);
// From here on, label clicks take the row from the Sender.
_labellookupmode = (int) (-1);
mostCurrent._pmain.setTop((int) (0));
mostCurrent._pmain.setLeft((int) (0));
_textscale = mostCurrent._scale._gettextscale(mostCurrent.activityBA);
mostCurrent._sv1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Rows are 60 dip tall, and the question label gets the scroll width minus the 40 dip index
// column.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_labelwidth = mostCurrent._sv1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._zeropercentlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._fiftypercentlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._hundredpercentlabel.Initialize(mostCurrent.activityBA,"");
// Each scale label's size is its default times _textscale, e.g. 14 × 1.25 = 17.5.
mostCurrent._zeropercentlabel.setTextSize((float) (mostCurrent._zeropercentlabel.getTextSize()*_textscale));
mostCurrent._fiftypercentlabel.setTextSize((float) (mostCurrent._fiftypercentlabel.getTextSize()*_textscale));
mostCurrent._hundredpercentlabel.setTextSize((float) (mostCurrent._hundredpercentlabel.getTextSize()*_textscale));
// The texts must be loaded before the row loop sets each label's text.
_loadquestiontexts();
_rowtop = 0L;
// The inner panel height fits all 20 rows. Rows advance by _rowheight + 2, so the last row ends at
// 20 × _rowheight + 38, just inside 20 × _rowheight + 40; with 60-pixel rows that is 1238 within
// 1240.
mostCurrent._sv1.getPanel().setHeight((int) (20*_rowheight+40));
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Question labels raise Lbl_Click and index labels raise Idx_Click. Both carry the row number as
// their tag, which the click subs use to find the answer.
mostCurrent._questionlabels[_i].Initialize(mostCurrent.activityBA,"Lbl");
mostCurrent._indexlabels[_i].Initialize(mostCurrent.activityBA,"Idx");
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._indexlabels[_i].getObject()),(int) (0),(int) (_rowtop),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_rowheight));
// The index label sits at x 0 and is 40 dip wide; the question label starts right after it.
mostCurrent._sv1.getPanel().AddView((android.view.View)(mostCurrent._questionlabels[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_rowtop),(int) (_labelwidth),(int) (_rowheight));
mostCurrent._questionlabels[_i].setText(_questiontexts[_i]);
mostCurrent._questionlabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._questionlabels[_i].setTextSize((float) (mostCurrent._questionlabels[_i].getTextSize()*_textscale));
mostCurrent._questionlabels[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._questionlabels[_i].setTag((Object)(_i));
mostCurrent._indexlabels[_i].setText(BA.NumberToString(_i+1)+".");
mostCurrent._indexlabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._indexlabels[_i].setTextSize((float) (mostCurrent._indexlabels[_i].getTextSize()*_textscale));
mostCurrent._indexlabels[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._indexlabels[_i].setTag((Object)(_i));
// Even rows use one shade and odd rows another. _resetrowcolors, _idx_click and _lbl_click repeat
// these same colours when clearing the highlight.
if (_i%2==0) { 
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
 }else {
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
 };
// The next row starts 2 pixels below this one, e.g. at 0, 62 and 124 for 60-pixel rows.
_rowtop = (long) (_rowtop+_rowheight+2);
 }
};
// landscape: vertical seek bar, portrait: horizontal seek bar
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._zeropercentlabel.setText("- 0%");
mostCurrent._zeropercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._fiftypercentlabel.setText("- 50%");
mostCurrent._fiftypercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._hundredpercentlabel.setText("- 100%");
mostCurrent._hundredpercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The scale labels sit 60 dip in from the right edge of _lblpercent. The bar runs from just below
// _lblpercent down to 1% of the screen height above _imageview1. For example, _lblpercent at left
// 500 with width 100 at density 1 gives _left1 = 540.
_left1 = (int) (mostCurrent._lblpercent.getLeft()+mostCurrent._lblpercent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
int _top1 = (int) (mostCurrent._lblpercent.getTop()+mostCurrent._lblpercent.getHeight());
int _height1 = (int) (mostCurrent._imageview1.getTop()-_top1-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
int _width1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// 0% goes near the bottom of the bar, 50% at its middle and 100% near its top, so the vertical bar
// reads upward.
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._zeropercentlabel.getObject()),_left1,(int) (_top1+_height1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (60),(int) (60));
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._fiftypercentlabel.getObject()),_left1,(int) (_top1+_height1/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (60),(int) (60));
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._hundredpercentlabel.getObject()),_left1,(int) (_top1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (160),(int) (60));
// The 40-dip-wide bar is placed just left of the labels: 540 − 40 = 500 in the example.
_left1 = (int) (_left1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Range 0 to 100 with callback SBT_Click on this class; it moves in steps of 5.
mostCurrent._verticalseekbar._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SBT_Click",_left1,_top1,_width1,_height1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (153),(int) (204)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (100),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._verticalseekbar._setlabelstyle(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (181),(int) (229)),(int) (22),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
mostCurrent._verticalseekbar._stepsize = (int) (5);
// The bar stays disabled until _markselectedyes enables it for a selected row.
mostCurrent._verticalseekbar._disable();
 }else {
mostCurrent._zeropercentlabel.setText("0%");
mostCurrent._zeropercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._fiftypercentlabel.setText("50%");
mostCurrent._fiftypercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._hundredpercentlabel.setText("100%");
mostCurrent._hundredpercentlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Portrait: the horizontal bar starts at 3% of the width, is centred on the middle of the note
// button minus 7 dip, and stops 5% of the width short of _lblpercent. For example, width 480 with
// _lblpercent at left 400 gives _left1 = 14 and _width1 = 376.
_left1 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
int _top1 = (int) (mostCurrent._btnnote.getTop()+mostCurrent._btnnote.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
int _height1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
int _width1 = (int) (mostCurrent._lblpercent.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._horizontalseekbar._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SBT_Click",_left1,_top1,_width1,_height1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (153),(int) (204)),anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (100));
mostCurrent._horizontalseekbar._setlabelstyle(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (181),(int) (229)),(int) (22),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD));
mostCurrent._horizontalseekbar._stepsize = (int) (5);
// 0% sits at 5% of the width, 50% near the middle of the bar and 100% 34 dip before its end, each
// 10 dip above the bar's top.
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._zeropercentlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_top1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (100),(int) (60));
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._fiftypercentlabel.getObject()),(int) (_left1+_width1/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_top1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (100),(int) (60));
mostCurrent._pmain.AddView((android.view.View)(mostCurrent._hundredpercentlabel.getObject()),(int) (_left1+_width1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))),(int) (_top1-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (100),(int) (60));
mostCurrent._horizontalseekbar._disable();
 };
// On a recreated screen the previously selected row and its percentage are restored. This is
// skipped after a first creation, where the index is -1.
if (_highlightindex>-1) { 
_showselectedanswer();
mostCurrent._questionlabels[_highlightindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
mostCurrent._indexlabels[_highlightindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
 };
return "";
}
/**
 * Nothing is written on pause; the static answers hold their values only in memory.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Applies the stored percentage to the seek bar and label again, and sets main's directory to the
 * default external folder when it is writable, otherwise to internal storage. _shareviaemail reads
 * that directory.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._pmain.setTop((int) (0));
mostCurrent._pmain.setLeft((int) (0));
_setpercent(_selectedpercent);
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
mostCurrent._main._dirpath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
mostCurrent._main._dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
return "";
}
/**
 * Reverses a selection of the current row: the answer becomes not yes at 0 percent, and the bar
 * for this orientation and the note button are disabled.
 */
public static String  _clearselectedanswer() throws Exception{
_answers[_selectedindex].Yes = anywheresoftware.b4a.keywords.Common.False;
_answers[_selectedindex].pcent = (int) (0);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._verticalseekbar._disable();
 }else {
mostCurrent._horizontalseekbar._disable();
 };
mostCurrent._btnnote.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_setpercent((int) (0));
mostCurrent._clicksound.keyclickFx((float) (0.7));
return "";
}
/**
 * Shows five translated help paragraphs, separated by blank lines, in one message box.
 */
public static String  _btnhelp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("msSurvey0")+"\n\n"+mostCurrent._main._translator.GetText("msSurvey1")+"\n\n"+mostCurrent._main._translator.GetText("msSurvey2")+"\n\n"+mostCurrent._main._translator.GetText("msSurvey3")+"\n\n"+mostCurrent._main._translator.GetText("msSurvey4"),mostCurrent._main._translator.GetText("ratings"),mostCurrent.activityBA);
return "";
}
/**
 * Sets the shared dialog module's message, panel heights, title and layout flags, then opens
 * mdlDialog. These values must be in place before StartActivity.
 */
public static String  _btnnote_click() throws Exception{
mostCurrent._main._dialogmessage = mostCurrent._main._translator.GetText("dMsgSurvey0")+"\n\n"+mostCurrent._main._translator.GetText("dMsgSurvey1")+"\n\n"+mostCurrent._main._translator.GetText("dMsgSurvey2")+"\n\n"+mostCurrent._main._translator.GetText("dMsgSurvey3")+"\n\n"+mostCurrent._main._translator.GetText("dMsgSurvey4")+"\n\n"+mostCurrent._main._translator.GetText("dMsgSurvey5");
mostCurrent._mdldialog._panelheights[(int) (0)] = (int) (320);
mostCurrent._mdldialog._panelheights[(int) (1)] = (int) (730);
mostCurrent._mdldialog._dialogtitle = mostCurrent._main._translator.GetText("contact_easyohs");
mostCurrent._mdldialog._stackbuttons = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._alignemailbutton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlDialog"));
return "";
}
/**
 * Lets the user pick a .obj file from the default external folder, or internal storage when
 * external is not writable. It reads the saved answers, then resets percent and row colours and
 * selects the first question.
 */
public static String  _btnopen_click() throws Exception{
String _dirpath = "";
String _filename = "";
byte _myfilemarker = (byte) 0;
int _i = 0;
mostCurrent._filedialog.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedialog.setKeyboardPopUp(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filedialog.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
mostCurrent._filedialog.setFilePath(_dirpath);
mostCurrent._filedialog.setFileFilter(".obj");
// Cancel and an empty chosen name both end with a no-file message, and nothing is loaded or reset.
if (mostCurrent._filedialog.Show(mostCurrent._main._translator.GetText("opensurvey"),mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_file_select"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
 }else if ((mostCurrent._filedialog.getChosenName()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_file_select"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
 }else {
_filename = mostCurrent._filedialog.getChosenName();
// A name that does not exist is skipped silently, but the reset and first-row selection below
// still run.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_filename)) { 
_surveyfile.Initialize(_dirpath,_filename,anywheresoftware.b4a.keywords.Common.False);
// first byte of a saved survey is the file format marker
_myfilemarker = (byte) (_surveyfile.ReadUnsignedByte((long) (0)));
if (_filemarker!=_myfilemarker) { 
// BA.switchObjectToInt gives 0 when the byte equals 1 and -1 otherwise, so only other bytes enter
// the default branch.
switch (BA.switchObjectToInt(_myfilemarker,(byte) (1))) {
case 0: 
 break;
default: 
try {
// Here the whole file is read as the current record array starting at offset 0.
_answers = (eohs.ComplianceSurveyDemo.showchart._mychartv1[])(_surveyfile.ReadObject((long) (0)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// not the current format: try the older answer format
try {
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._loadedanswers[_i].Initialize();
 }
};
// ReadObject replaces the array initialised just above, and its records are then copied field by
// field into _answers.
mostCurrent._loadedanswers = (eohs.ComplianceSurveyDemo.showchart._mychart[])(_surveyfile.ReadObject((long) (0)));
_copyloadedanswers();
 } 
       catch (Exception oldFormatException) {
			processBA.setLastException(oldFormatException);
// If both the current and the older format fail to read, the dialog module shows an unable-to-open
// message.
mostCurrent._main._dialogmessage = mostCurrent._main._translator.GetText("unable_file_open");
mostCurrent._mdldialog._dialogtitle = mostCurrent._main._translator.GetText("contact_easyohs");
mostCurrent._mdldialog._stackbuttons = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._alignemailbutton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlDialog"));
 };
 };
 break;
 }
;
 }else {
// Same format: the records follow the marker, at the CurrentPosition that the one-byte read left
// behind.
_answers = (eohs.ComplianceSurveyDemo.showchart._mychartv1[])(_surveyfile.ReadObject(_surveyfile.CurrentPosition));
 };
_surveyfile.Close();
 };
// Clearing the percent and row colours before selecting leaves the first question as the only
// highlighted row.
_resetpercent();
_resetrowcolors();
// Mode 0 makes _lbl_click pick row 0 without a Sender. It is set back to -1 at once so that real
// taps use the Sender again.
_labellookupmode = (int) (0);
_lbl_click();
_labellookupmode = (int) (-1);
 };
return "";
}
/**
 * Asks for confirmation. Only the positive button clears all 20 answers; any other answer shows a
 * not-cleared message.
 */
public static String  _btnreset_click() throws Exception{
String _strtitle = "";
String _stryesbutton = "";
String _strnobutton = "";
int _result = 0;
int _i = 0;
_strtitle = mostCurrent._main._translator.GetText("caution");
_stryesbutton = mostCurrent._main._translator.GetText("yes_sure");
_strnobutton = mostCurrent._main._translator.GetText("no_dont_do");
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._main._translator.GetText("survey_clear"),_strtitle,_stryesbutton,"",_strnobutton,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_answers[_i].Initialize();
_answers[_i].Num = _i;
_answers[_i].Yes = anywheresoftware.b4a.keywords.Common.False;
_answers[_i].SpareB = anywheresoftware.b4a.keywords.Common.False;
_answers[_i].pcent = (int) (0);
_answers[_i].Comment = "";
_answers[_i].Image.Initialize();
 }
};
// Also disables the bar and the note button for the row that was selected.
_clearselectedanswer();
_resetrowcolors();
_resetpercent();
return "";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("data_uncleared"),mostCurrent._main._translator.GetText("cancelled"),mostCurrent.activityBA);
return "";
}
/**
 * Suggests Survey.obj in the default folder and adds .obj when the chosen name lacks it: Site2
 * becomes Site2.obj, while Site2.obj stays unchanged.
 */
public static String  _btnsave_click() throws Exception{
String _dirpath = "";
String _filename = "";
int _answer = 0;
mostCurrent._filedialog.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedialog.setKeyboardPopUp(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._filedialog.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
mostCurrent._filedialog.setFilePath(_dirpath);
mostCurrent._filedialog.setChosenName("Survey.obj");
mostCurrent._filedialog.setFileFilter(".obj");
if (mostCurrent._filedialog.Show(mostCurrent._main._translator.GetText("save_survey_as"),mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_data_saved"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
 }else if ((mostCurrent._filedialog.getChosenName()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_data_saved"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
 }else {
_filename = mostCurrent._filedialog.getChosenName();
if ((mostCurrent._stringhelper._right(_filename,(long) (4))).equals(".obj") == false) { 
_filename = _filename+".obj";
 };
// An existing file is overwritten unless the user answers No or cancels.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_filename)) { 
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._main._translator.GetText("file_overwrite"),mostCurrent._main._translator.GetText("file_exists"),mostCurrent._main._translator.GetText("yes_do"),"",mostCurrent._main._translator.GetText("no"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return "";
 };
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return "";
 };
 };
// File layout: one marker byte at offset 0, then the answer array written with compression from
// the position after it. Open depends on this order.
_surveyfile.Initialize(_dirpath,_filename,anywheresoftware.b4a.keywords.Common.False);
_surveyfile.WriteByte(_filemarker,(long) (0));
_surveyfile.WriteObject((Object)(_answers),anywheresoftware.b4a.keywords.Common.True,_surveyfile.CurrentPosition);
_surveyfile.Close();
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("survey_saved_as")+" "+_filename,mostCurrent._main._translator.GetText("data_saved"),mostCurrent.activityBA);
 };
return "";
}
/**
 * This screen is finished before the chart screen starts, and the answers remain in the static
 * array.
 */
public static String  _btnview_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ShowChart"));
return "";
}
/**
 * Marks the selected row as answered yes, clears SpareB, enables the seek bar for this orientation
 * and the note button, and plays the key click.
 */
public static String  _markselectedyes() throws Exception{
_answers[_selectedindex].Yes = anywheresoftware.b4a.keywords.Common.True;
_answers[_selectedindex].SpareB = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._verticalseekbar._enable();
 }else {
mostCurrent._horizontalseekbar._enable();
 };
mostCurrent._btnnote.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._clicksound.keyclickFx((float) (0.7));
return "";
}
/**
 * Restores the alternating row colours and scrolls the list back to position 1.
 */
public static String  _resetrowcolors() throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if (_i%2==0) { 
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
 }else {
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
 };
 }
};
mostCurrent._sv1.setScrollPosition((int) (1));
return "";
}
public static String  _resetpercent() throws Exception{
_setpercent((int) (0));
return "";
}
/**
 * Copies the number, percent and yes flag from each older record; the comment, image and SpareB
 * are reset rather than copied.
 */
public static String  _copyloadedanswers() throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_answers[_i].Num = mostCurrent._loadedanswers[_i].Num;
_answers[_i].pcent = mostCurrent._loadedanswers[_i].pcent;
_answers[_i].Yes = mostCurrent._loadedanswers[_i].Yes;
_answers[_i].Comment = "";
_answers[_i].Image.Initialize();
_answers[_i].SpareB = anywheresoftware.b4a.keywords.Common.False;
 }
};
return "";
}
/**
 * Builds an email intent with a subject and one attachment made from main's directory and the
 * requester's layout file name, and marks it as application/zip. It changes the action to
 * ACTION_SEND by reflection, logs the extras and starts the intent; a failed start is only logged.
 */
public static String  _shareviaemail() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
String[] _parametertype = null;
String[] _args = null;
anywheresoftware.b4a.phone.Phone.Email _e = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_i1 = new anywheresoftware.b4a.objects.IntentWrapper();
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_parametertype = new String[(int) (1)];
java.util.Arrays.fill(_parametertype,"");
_args = new String[(int) (1)];
java.util.Arrays.fill(_args,"");
_e = new anywheresoftware.b4a.phone.Phone.Email();
_parametertype = new String[]{"java.lang.String"};
_args = new String[]{"android.intent.action.SEND"};
_e.Subject = "Compliance Survey";
_e.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._main._dirpath,mostCurrent._requester._layoutdata.FileName)));
_i1.setObject((android.content.Intent)(_e.GetIntent()));
_i1.SetType("application/zip");
_r.Target = (Object)(_i1.getObject());
_r.RunMethod2("setAction",_args[(int) (0)],_parametertype[(int) (0)]);
_i2.setObject((android.content.Intent)(_r.Target));
anywheresoftware.b4a.keywords.Common.Log(_i2.ExtrasToString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_r.Target);
 } 
       catch (Exception ex) {
			processBA.setLastException(ex);
anywheresoftware.b4a.keywords.Common.Log("CreateMail: Start Activity Failed...");
 };
return "";
}
/**
 * Uses Bitmap.createScaledBitmap with filtering, so the result is exactly _maxwidth × _maxheight.
 * The aspect ratio is not kept unless the arguments keep it: 200×100 scaled to 50×50 shrinks the
 * width four times but the height only twice.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scalebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _maxwidth,int _maxheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _temp = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_temp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_temp.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_maxwidth),(Object)(_maxheight),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _temp;
}
/**
 * The panel's background must be a BitmapDrawable, otherwise the cast throws ClassCastException.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getpanelbitmap(anywheresoftware.b4a.objects.PanelWrapper _inpanel) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.setObject((android.graphics.drawable.BitmapDrawable)(_inpanel.getBackground()));
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _b.getBitmap()));
}
/**
 * Puts the text on the helper label at the given size with wrap-content dimensions, lets pending
 * UI work run through DoEvents, and then reads the view's width in pixels by reflection.
 */
public static int  _measuretextwidth(String _txt,int _fontsize) throws Exception{
mostCurrent._measurelabel.setText(_txt);
mostCurrent._measurelabel.setTextSize((float) (_fontsize));
mostCurrent._measurelabel.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
mostCurrent._measurelabel.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._reflector.Target = (Object)(mostCurrent._measurelabel.getObject());
return (int) (BA.ObjectToNumber(mostCurrent._reflector.RunMethod("getWidth")));
}
/**
 * Creates the per-instance state: label arrays of 20, fresh views and helpers, and the measure
 * label added to the activity. It runs on every creation, before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._loadedanswers = new eohs.ComplianceSurveyDemo.showchart._mychart[(int) (20)];
{
int length = mostCurrent._loadedanswers.length;
for (int j = 0;j < length;j++) {
mostCurrent._loadedanswers[j] = new eohs.ComplianceSurveyDemo.showchart._mychart();
}
}
;
mostCurrent._indexlabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (20)];
{
int length = mostCurrent._indexlabels.length;
for (int j = 0;j < length;j++) {
mostCurrent._indexlabels[j] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._questionlabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (20)];
{
int length = mostCurrent._questionlabels.length;
for (int j = 0;j < length;j++) {
mostCurrent._questionlabels[j] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// The texts start empty here and are filled by _loadquestiontexts during activity_create.
_questiontexts = new String[(int) (20)];
java.util.Arrays.fill(_questiontexts,"");
mostCurrent._stringhelper = new ADR.stringdemo.stringfunctions();
mostCurrent._pmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_rowheight = 0L;
_labelwidth = 0L;
mostCurrent._lblpercent = new anywheresoftware.b4a.objects.LabelWrapper();
_rowtop = 0L;
mostCurrent._filedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
_textscale = 0;
mostCurrent._clicksound = new edsmith.click.sound.ClickSound();
mostCurrent._reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._measurelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._measurelabel.Initialize(mostCurrent.activityBA,"TMS2text");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._measurelabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._verticalseekbar = new eohs.ComplianceSurveyDemo.mbvseekbar();
mostCurrent._horizontalseekbar = new eohs.ComplianceSurveyDemo.mbhseekbar();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._zeropercentlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fiftypercentlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hundredpercentlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
// Reset to 0 here; activity_create sets it to -1 after loading the layout.
_labellookupmode = 0;
mostCurrent._btnnote = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Handles taps on the number column: it clears the highlights, selects the row given by the tapped
 * label's tag, marks it yes, shows its percent and highlights both labels of the row.
 */
public static String  _idx_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_i = 0;
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if (_i%2==0) { 
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
 }else {
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
 };
 }
};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds the row index as an object, so tapping the label "3." gives tag 2 and selects
// _answers[2].
_selectedindex = (int)(BA.ObjectToNumber(_lbl.getTag()));
_highlightindex = _selectedindex;
_markselectedyes();
_showselectedanswer();
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
mostCurrent._questionlabels[_selectedindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
return "";
}
public static String  _imageview1_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Main"));
return "";
}
/**
 * Same as _idx_click for the question column, except that lookup mode 0 selects row 0 without a
 * Sender.
 */
public static String  _lbl_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_i = 0;
{
final int step = 1;
final int limit = (int) (19);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if (_i%2==0) { 
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (255)));
 }else {
mostCurrent._questionlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
mostCurrent._indexlabels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (255)));
 };
 }
};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// lookup mode 0: called from code after loading a file, select the first question
if (_labellookupmode==0) { 
_lbl = mostCurrent._questionlabels[(int) (0)];
 }else {
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 };
_selectedindex = (int)(BA.ObjectToNumber(_lbl.getTag()));
_highlightindex = _selectedindex;
_markselectedyes();
_showselectedanswer();
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
mostCurrent._indexlabels[_selectedindex].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (200),(int) (200)));
return "";
}
/**
 * The bar is first set to 0 and then to the stored percent. That percent is also kept in
 * _selectedpercent so the next resume can apply it.
 */
public static String  _showselectedanswer() throws Exception{
_resetpercent();
_markselectedyes();
_setpercent(_answers[_selectedindex].pcent);
_selectedpercent = _answers[_selectedindex].pcent;
return "";
}
/**
 * Process-level state, created once: 20 empty answer records, the file object, marker 0 and
 * highlight 0, until the first activity_create changes them.
 */
public static String  _process_globals() throws Exception{
_selectedindex = (int) (0);
_answers = new eohs.ComplianceSurveyDemo.showchart._mychartv1[(int) (20)];
{
int length = _answers.length;
for (int j = 0;j < length;j++) {
_answers[j] = new eohs.ComplianceSurveyDemo.showchart._mychartv1();
}
}
;
_selectedpercent = (int) (0);
_highlightindex = (int) (0);
_surveyfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_filemarker = (byte) (0);
return "";
}
/**
 * Seek bar callback. The value arrives as text, e.g. "45" or "45.0", is parsed as a double and
 * truncated to 45, then stored on the selected answer.
 */
public static String  _sbt_click(String _value) throws Exception{
mostCurrent._lblpercent.setText(_value+"%");
_answers[_selectedindex].pcent = (int)(Double.parseDouble(_value));
_selectedpercent = (int)(Double.parseDouble(_value));
return "";
}
/**
 * Landscape (width greater than height) uses the vertical bar and portrait the horizontal one; the
 * same value is shown as text, e.g. 35 becomes "35%".
 */
public static String  _setpercent(int _percent) throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._verticalseekbar._setvalue(_percent);
 }else {
mostCurrent._horizontalseekbar._setvalue(_percent);
 };
mostCurrent._lblpercent.setText(BA.NumberToString(_percent)+"%");
return "";
}
/**
 * Fetches the 20 question texts from main's translator by keys question_text0 to question_text19;
 * the number in each key equals the row index.
 */
public static String  _loadquestiontexts() throws Exception{
_questiontexts[(int) (0)] = mostCurrent._main._translator.GetText("question_text0");
_questiontexts[(int) (1)] = mostCurrent._main._translator.GetText("question_text1");
_questiontexts[(int) (2)] = mostCurrent._main._translator.GetText("question_text2");
_questiontexts[(int) (3)] = mostCurrent._main._translator.GetText("question_text3");
_questiontexts[(int) (4)] = mostCurrent._main._translator.GetText("question_text4");
_questiontexts[(int) (5)] = mostCurrent._main._translator.GetText("question_text5");
_questiontexts[(int) (6)] = mostCurrent._main._translator.GetText("question_text6");
_questiontexts[(int) (7)] = mostCurrent._main._translator.GetText("question_text7");
_questiontexts[(int) (8)] = mostCurrent._main._translator.GetText("question_text8");
_questiontexts[(int) (9)] = mostCurrent._main._translator.GetText("question_text9");
_questiontexts[(int) (10)] = mostCurrent._main._translator.GetText("question_text10");
_questiontexts[(int) (11)] = mostCurrent._main._translator.GetText("question_text11");
_questiontexts[(int) (12)] = mostCurrent._main._translator.GetText("question_text12");
_questiontexts[(int) (13)] = mostCurrent._main._translator.GetText("question_text13");
_questiontexts[(int) (14)] = mostCurrent._main._translator.GetText("question_text14");
_questiontexts[(int) (15)] = mostCurrent._main._translator.GetText("question_text15");
_questiontexts[(int) (16)] = mostCurrent._main._translator.GetText("question_text16");
_questiontexts[(int) (17)] = mostCurrent._main._translator.GetText("question_text17");
_questiontexts[(int) (18)] = mostCurrent._main._translator.GetText("question_text18");
_questiontexts[(int) (19)] = mostCurrent._main._translator.GetText("question_text19");
return "";
}
}
