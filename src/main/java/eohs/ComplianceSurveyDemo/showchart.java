/*
 * Shows a bar chart of the twenty survey answers and a weighted overall score, and offers PDF
 * creation, viewing and emailing. Android lifecycle callbacks drive the BA runtime: onCreate sets
 * up the layout, WaitForLayout polls until it has a size, and afterFirstLayout then raises
 * globals, activity_create and activity_resume in that order. Static fields keep state across
 * activity instances, and mostCurrent points the static event methods at the live instance. Each
 * question button redraws the chart with its bar selected and shows a colored rating toast for two
 * seconds under the _busy flag. It then redraws the chart with no bar selected.
 */
package eohs.ComplianceSurveyDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance fields belong to one Android activity instance, while the statics below are shared by
 * every instance and by the static event methods, which reach the live instance through
 * mostCurrent.
 */
public class showchart extends Activity implements B4AActivity{
	/**
	 * Set once WaitForLayout has seen a non-zero width; every onCreate clears it so the new layout
	 * is measured again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in this process has raised activity_create;
	 * onCreate uses it to choose between building processBA and finishing an older instance.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The instance that last ran onCreate or onResume; onPause sets it to null, and the posted
	 * runnables and afterFirstLayout do nothing when it is null or a different instance.
	 */
	public static showchart mostCurrent;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Values 1 to 20 mark the pressed question's bar for the next _drawcharts; 0 and 21 match no
     * bar, and _drawcharts resets it to 0 after adding the bars.
     */
    public static int _selectedquestion = 0;
    /**
     * True only during the _drawcharts loop pass whose index equals _selectedquestion.
     */
    public static boolean _isselected = false;
    /**
     * Switches _btnviewpdf_click between opening a chosen PDF and mailing it; _btnemail_click sets
     * it, and _btnpdf_click and a finished send clear it.
     */
    public static boolean _sendbyemail = false;
    /**
     * Sized 21 by _process_globals and filled at indices 1 to 20, so index 0 stays empty.
     */
    public static String[] _scidlabels = null;
    /**
     * Also sized 21 and used from index 1; the twenty weights set in _calculatescore add up to
     * 100, so a survey with every answer at 100 percent scores exactly 100.
     */
    public static int[] _weights = null;
    public static double _percent = 0;
    /**
     * Score text shown in the percent label, with at most two decimals.
     */
    public static String _percenttext = "";
    public static float _score = 0f;
    public static boolean _pdfskipped = false;
    /**
     * True while a rating toast is up; the question buttons ignore clicks then, which matters
     * because _waitseconds keeps dispatching events during the wait.
     */
    public static boolean _busy = false;
    /**
     * Set from the scale module in _activity_create and reset to 0 by _globals.
     */
    public static double _scalevalue = 0;
    /**
     * Serializable record of one answer; Initialize sets every field to its default value and
     * marks the record initialized.
     */
    public static class _mychart implements java.io.Serializable {
		public boolean IsInitialized;
public int Num;
public boolean Yes;
public boolean No;
public int pcent;

public void Initialize() {
IsInitialized = true;
        Num = 0;
        Yes = false;
        No = false;
        pcent = 0;
}
 @Override
 public String toString() {return BA.TypeToString(this, false);}
}public static class _mychartv1 implements java.io.Serializable {
		/**
		 * Same shape as _mychart, with SpareB instead of No, plus a comment string and an image
		 * List that Initialize creates empty.
		 */
		public boolean IsInitialized;
public int Num;
public boolean Yes;
public boolean SpareB;
public int pcent;
public String Comment;
public List Image;

public void Initialize() {
IsInitialized = true;
        Num = 0;
        Yes = false;
        SpareB = false;
        pcent = 0;
        Comment = "";
        Image = new List();
}
 @Override
 public String toString() {return BA.TypeToString(this, false);}
}
	/**
	 * Process-wide BA context; the first onCreate builds it, later instances reuse it, and it
	 * raises this class's named event subs.
	 */
	public static BA processBA;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Only the first instance builds the process context and loads the table of event subs
			// that later subExists and raiseEvent calls look up.
			processBA = new BA(this.getApplicationContext(), null, null, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.showchart");
			processBA.loadHtSubs(this.getClass());
	        // Device density is recorded once so layouts scale to this screen.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
		else if (previousOne != null) {
			// A later instance finishes the older one kept in previousOne, unless the weak
			// reference was cleared or points to this same instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showchart).");
				p.finish();
			}
		}
        // Android requires the title feature to be requested before setContentView, so these
        // window settings must stay ahead of it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The shared activity context is cleared until afterFirstLayout builds one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The new layout has no size yet, so WaitForLayout starts checking it after 5 ms.
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the handler until the layout has a non-zero width, then fixes the layout
	 * params to the measured size and calls afterFirstLayout once. It stops if that already
	 * happened or if the activity paused and mostCurrent became null.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the params to the measured size keeps later layout passes from changing the
			// size that views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes start-up once the size is known: builds the activity context and wrapper, runs
	 * globals and activity_create, then raises activity_resume. An instance that is no longer
	 * mostCurrent returns without doing anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.showchart");
        
        // Held weakly so the process context does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter at 0 for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode gets extra SHELL and CREATE events, and the wrapper is rebuilt for it.
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
			processBA.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.showchart", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both run before activity_create, so the
        // objects from _globals exist when the layout is loaded.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (showchart) Create, isFirst = " + isFirst + " **");
        // isFirst goes in as the firsttime argument and is then cleared, so no later instance
        // receives true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity and pause this one, which sets mostCurrent to
		// null; the resume event is skipped then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showchart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection because invalidateOptionsMenu exists only from API 11; a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
    
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items the method returns false, so no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; reflection keeps this
				            // call away from devices below API 11.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul, so an item with event Save raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, so an activity without one
       // pays no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the item's eventName_click event with the item title as sender, and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return showchart.class;
	}
    /**
     * Null until the first key press, then caches whether activity_keypress exists so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the Back key is answered as consumed at once and handled in a later
			// handler message, where the sub's result decides whether to finish.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once so the sub's answer decides whether the key goes
				// on to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress; a null or true result consumes the key, false on Back finishes the
	 * activity, and false on any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
		if (onKeyUpSubExist) {
			// A null or true answer from activity_keyup consumes the key; false falls through to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Keeps getIntent returning the newest intent when this instance is brought back.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before afterFirstLayout has run, and no pause event
        // is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (showchart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the pause sub whether the user closed the activity.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops any pending WaitForLayout or ResumeMessage from acting on
        // this instance.
        mostCurrent = null;
        // An instance that is only paused is kept so that a new onCreate can finish it.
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
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            // Resume is raised from a posted message rather than inline, after onResume has
            // returned.
            BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later, only if the instance that posted it is still mostCurrent; the
     * weak reference does not keep that instance alive.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showchart) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of activities started through the BA runtime are handed back to it for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates this instance's objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
    	 try {
             // Looks up the app package's main class by name and runs its
             // initializeProcessGlobals; any reflection error is rethrown unchecked, so start-up
             // stops there.
             Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
    
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _filedialog = null;
public eohs.ComplianceSurveyDemo.ctoast _toast = null;
public com.rootsoft.pdfwriter.myPDFWriter _pdf = null;
public com.rootsoft.pdfwriter.PaperSize _papersize = null;
public com.rootsoft.pdfwriter.StandardFonts _standardfonts = null;
public ADR.stringdemo.stringfunctions _sfunc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpdf = null;
/**
 * One button per question; each has a matching _btnqN_click handler below.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnq1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq11 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq13 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq14 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq15 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq16 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq17 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq18 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq19 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq20 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnq9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnviewpdf = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpcent = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbars = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlqs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnemail = null;
public edsmith.click.sound.ClickSound _clicksound = null;
public eohs.ComplianceSurveyDemo.main _main = null;
public eohs.ComplianceSurveyDemo.charts _charts = null;
public eohs.ComplianceSurveyDemo.scale _scale = null;
public eohs.ComplianceSurveyDemo.survey _survey = null;
public eohs.ComplianceSurveyDemo.smbreq _smbreq = null;
public eohs.ComplianceSurveyDemo.size _size = null;
public eohs.ComplianceSurveyDemo.requester _requester = null;
public eohs.ComplianceSurveyDemo.mdldialog _mdldialog = null;
public eohs.ComplianceSurveyDemo.advicelist _advicelist = null;
public eohs.ComplianceSurveyDemo.mdlsettings _mdlsettings = null;
public eohs.ComplianceSurveyDemo.cmsettings _cmsettings = null;

/**
 * Loads layout 3.bal into the activity, reads the scale factor, prepares the click sound and draws
 * the chart from the current answers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("3.bal",mostCurrent.activityBA);
// _scalevalue is set before the first chart is drawn.
_scalevalue = mostCurrent._scale._getpixelsperpercent(mostCurrent.activityBA);
mostCurrent._clicksound.Initialize(processBA);
_drawcharts();
return "";
}
/**
 * No work is done on pause; the chart is redrawn only on create and after question presses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Finishes this activity and opens the Survey activity in its place.
 */
public static String  _btnclose_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Survey");
return "";
}
/**
 * Starts Requester with the requester's conversion flag and the skip flag both cleared;
 * _btnpdf_click and the first email choice reuse these steps.
 */
public static String  _btncustom2_click() throws Exception{
mostCurrent._requester._conversiondone = anywheresoftware.b4a.keywords.Common.False;
_pdfskipped = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Requester");
return "";
}
/**
 * Asks what to email. The positive answer (current survey) goes through Requester with email mode
 * set, the cancel answer (saved result) calls _btnviewpdf_click in email mode so the user picks a
 * PDF to attach, and the negative answer does nothing.
 */
public static String  _btnemail_click() throws Exception{
int _cansel = 0;
_cansel = 0;
_cansel = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._main._translator.GetText("send_what"),mostCurrent._main._translator.GetText("email"),mostCurrent._main._translator.GetText("current_survey"),mostCurrent._main._translator.GetText("saved_result"),mostCurrent._main._translator.GetText("whoops"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt maps the response to the index of the matching value: NEGATIVE is 0, POSITIVE
// 1 and CANCEL 2.
switch (BA.switchObjectToInt(_cansel,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
 break; }
case 1: {
_sendbyemail = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._requester._conversiondone = anywheresoftware.b4a.keywords.Common.False;
_pdfskipped = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Requester");
 break; }
case 2: {
_sendbyemail = anywheresoftware.b4a.keywords.Common.True;
_btnviewpdf_click();
 break; }
}
;
return "";
}
/**
 * Runs the same Requester start as _btncustom2_click, with email mode turned off first.
 */
public static String  _btnpdf_click() throws Exception{
_sendbyemail = anywheresoftware.b4a.keywords.Common.False;
_btncustom2_click();
return "";
}
/**
 * Shows question 1: red button text while it works, a chart with bar 1 selected, then a rating
 * toast for that answer. _busy makes a second press during the toast do nothing. The other
 * nineteen _btnqN_click handlers repeat this with their own index and scid key.
 */
public static String  _btnq1_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (1);
mostCurrent._btnq1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// The answer index is the question number minus one, since survey._answers starts at 0 while
// questions start at 1.
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
// The percent goes to text and back: pcent 75 gives "75", then 75.0, then rating 75, which falls
// in the 60 to 79 color band.
_showratingtoast(mostCurrent._main._translator.GetText("scid01")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
// Runs only after the toast's two-second wait has ended and the chart has been redrawn with no bar
// selected.
mostCurrent._btnq1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
/**
 * Same flow as _btnq1_click for question 10, using key scid10 and answer index 9.
 */
public static String  _btnq10_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (10);
// Reading the text before turning the button red gives the same result as the other order.
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
mostCurrent._btnq10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid10")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq11_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (11);
mostCurrent._btnq11.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid11")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq11.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq12_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (12);
mostCurrent._btnq12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid12")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq13_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (13);
mostCurrent._btnq13.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid13")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq13.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq14_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (14);
mostCurrent._btnq14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid14")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq15_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (15);
mostCurrent._btnq15.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid15")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq15.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq16_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (16);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
mostCurrent._btnq16.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid16")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq16.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq17_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (17);
mostCurrent._btnq17.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid17")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq17.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq18_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (18);
mostCurrent._btnq18.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid18")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq18.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq19_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (19);
mostCurrent._btnq19.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid19")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq19.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq2_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (2);
mostCurrent._btnq2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid02")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
/**
 * Question 20 uses answer index 19, the last slot of survey._answers.
 */
public static String  _btnq20_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (20);
mostCurrent._btnq20.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid20")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq20.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq3_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (3);
mostCurrent._btnq3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid03")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq4_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (4);
mostCurrent._btnq4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid04")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq5_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (5);
mostCurrent._btnq5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid05")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq6_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (6);
mostCurrent._btnq6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid06")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq7_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (7);
mostCurrent._btnq7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid07")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq8_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (8);
mostCurrent._btnq8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid08")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
public static String  _btnq9_click() throws Exception{
String _rtext = "";
if (anywheresoftware.b4a.keywords.Common.Not(_busy)) { 
_selectedquestion = (int) (9);
mostCurrent._btnq9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_rtext = BA.NumberToString(mostCurrent._survey._answers[_selectedquestion-1].pcent);
_drawcharts();
_showratingtoast(mostCurrent._main._translator.GetText("scid09")+"  -  Rating : "+_rtext+"%",(int)(Double.parseDouble(_rtext)));
mostCurrent._btnq9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
 };
return "";
}
/**
 * Lets the user pick a PDF from main._dirpath and then either opens it in a viewer or mails it,
 * depending on _sendbyemail. Cancel or an empty choice sets _pdfskipped, shows a notice and
 * returns at once.
 */
public static String  _btnviewpdf_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.IntentWrapper _send = null;
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
String[] _types = null;
String[] _params = null;
anywheresoftware.b4a.phone.Phone.Email _email = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_send = new anywheresoftware.b4a.objects.IntentWrapper();
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_types = new String[(int) (1)];
java.util.Arrays.fill(_types,"");
_params = new String[(int) (1)];
java.util.Arrays.fill(_params,"");
_email = new anywheresoftware.b4a.phone.Phone.Email();
mostCurrent._filedialog.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._filedialog.setKeyboardPopUp(anywheresoftware.b4a.keywords.Common.False);
_pdfskipped = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._filedialog.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The dialog lists only .pdf files in the app directory and starts with no preset name.
mostCurrent._filedialog.setFilePath(mostCurrent._main._dirpath);
mostCurrent._filedialog.setChosenName("");
mostCurrent._filedialog.setFileFilter(".pdf");
if (anywheresoftware.b4a.keywords.Common.Not(_sendbyemail)) { 
// View mode: pressing cancel ends here with _pdfskipped set.
if (mostCurrent._filedialog.Show(mostCurrent._main._translator.GetText("open_pdf"),mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_pdfskipped = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_display_pdf"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
if (true) return "";
 };
 // An empty name means the dialog was closed without choosing a file
if (mostCurrent._filedialog.getChosenName().equals("")) { 
_pdfskipped = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_display_pdf"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
if (true) return "";
 };
 }else {
// Email mode uses its own title and notices but the same two checks as view mode.
if (mostCurrent._filedialog.Show(mostCurrent._main._translator.GetText("email_pdf"),mostCurrent._main._translator.GetText("ok"),mostCurrent._main._translator.GetText("cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_pdfskipped = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_email_pdf"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._filedialog.getChosenName().equals("")) { 
_pdfskipped = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._translator.GetText("no_email_pdf"),mostCurrent._main._translator.GetText("attention"),mostCurrent.activityBA);
if (true) return "";
 };
 };
// The chosen name is stored in the requester's layout data, and both branches below build the file
// path from it.
mostCurrent._requester._layoutdata.FileName = mostCurrent._filedialog.getChosenName();
if (anywheresoftware.b4a.keywords.Common.Not(_sendbyemail)) { 
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_iw.Initialize(_iw.ACTION_VIEW,"file://"+mostCurrent._main._dirpath+"/"+mostCurrent._requester._layoutdata.FileName);
_iw.SetType("application/pdf");
try {
// StartActivity throws when no app handles the intent, and the catch then shows mdlDialog.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_iw.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 // No PDF viewer available: ask the user to install one
mostCurrent._main._dialogmessage = mostCurrent._main._translator.GetText("install_pdf");
// The message goes to main and the title, stacked buttons and text gravity go to mdldialog before
// mdlDialog is started.
mostCurrent._mdldialog._stackbuttons = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mdldialog._dialogtitle = mostCurrent._main._translator.GetText("missing_pdf");
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"mdlDialog");
anywheresoftware.b4a.keywords.Common.Log("View PDF: Start Activity Failed...");
 };
 }else {
// _types and _params hold the single argument type name and value for the reflective setAction
// call below.
_types[(int) (0)] = "java.lang.String";
_params[(int) (0)] = "android.intent.action.SEND";
_email.Subject = "Compliance Survey";
// File.Combine joins the directory and the chosen name into the attachment path.
_email.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._main._dirpath,mostCurrent._requester._layoutdata.FileName));
_send.setObject(_email.GetIntent());
// The mail intent is given the zip type before its action is changed.
_send.SetType("application/zip");
 // Switch the mail intent's action to SEND through reflection
_ref.Target = (Object)(_send.getObject());
_ref.RunMethod2("setAction",_params[(int) (0)],_types[(int) (0)]);
// _iw wraps the same intent here only so its extras can be written to the log.
_iw.setObject((Intent)(_ref.Target));
anywheresoftware.b4a.keywords.Common.Log(_iw.ExtrasToString());
try {
// A failed start is only logged; the user sees no notice.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_ref.Target);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("CreateMail: Start Activity Failed...");
 };
// Email mode is cleared here after a send attempt; the early returns above leave it unchanged.
_sendbyemail = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Computes the weighted score: each answer above 10 percent adds its weight times pcent/100,
 * because pcent/20*2/10 equals pcent/100. Example: question 9 (weight 8) at 50 percent adds 4.0,
 * while an answer of exactly 10 adds nothing. With all twenty answers at 100 the score is 100, the
 * sum of the weights.
 */
public static String  _calculatescore() throws Exception{
int _i = 0;
 // Weight of each question, indexed from 1
_weights[(int) (1)] = (int) (4);
_weights[(int) (2)] = (int) (5);
_weights[(int) (3)] = (int) (4);
_weights[(int) (4)] = (int) (5);
_weights[(int) (5)] = (int) (4);
_weights[(int) (6)] = (int) (6);
_weights[(int) (7)] = (int) (6);
_weights[(int) (8)] = (int) (5);
_weights[(int) (9)] = (int) (8);
_weights[(int) (10)] = (int) (3);
_weights[(int) (11)] = (int) (8);
_weights[(int) (12)] = (int) (4);
_weights[(int) (13)] = (int) (4);
_weights[(int) (14)] = (int) (6);
_weights[(int) (15)] = (int) (4);
_weights[(int) (16)] = (int) (3);
_weights[(int) (17)] = (int) (4);
_weights[(int) (18)] = (int) (4);
_weights[(int) (19)] = (int) (6);
_weights[(int) (20)] = (int) (7);
// The score restarts at 0 on each call, so repeated redraws never add up.
_score = (float) (0);
{
final int step5 = 1;
final int limit5 = (int) (20);
_i = (int) (1) ;
// i runs from 1 to 20; weights are indexed by i and answers by i minus 1.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
 // Answers of 10 percent or less do not count
if (mostCurrent._survey._answers[_i-1].pcent>10) { 
// pcent is an int, but 20.0 makes the division floating point, so 55 gives 0.55 and not 0.
_score = (float) (_score+_weights[_i]*(mostCurrent._survey._answers[_i-1].pcent/20.0*2.0/10.0));
 };
 }
};
// _percent and _percenttext hold the same score; NumberFormat gives no fixed integer digits and at
// most two decimals.
_percent = _score;
_percenttext = anywheresoftware.b4a.keywords.Common.NumberFormat(_score,(int) (0),(int) (2));
return "";
}
/**
 * Resets per-instance state and gives every view and helper field a new object; it runs in each
 * afterFirstLayout, before _activity_create loads the layout.
 */
public static String  _globals() throws Exception{
_percenttext = "";
_score = (float) (0);
mostCurrent._filedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
_pdfskipped = false;
_busy = false;
mostCurrent._toast = new eohs.ComplianceSurveyDemo.ctoast();
// The toast is built with the activity's height and width at this point, after WaitForLayout has
// measured the layout.
mostCurrent._toast._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth());
mostCurrent._pdf = new com.rootsoft.pdfwriter.myPDFWriter();
mostCurrent._papersize = new com.rootsoft.pdfwriter.PaperSize();
mostCurrent._standardfonts = new com.rootsoft.pdfwriter.StandardFonts();
_scalevalue = 0;
mostCurrent._sfunc = new ADR.stringdemo.stringfunctions();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpdf = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq13 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq14 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq15 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq16 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq17 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq18 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq19 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq20 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnq9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnviewpdf = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ivt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpcent = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbars = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlqs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnemail = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._clicksound = new edsmith.click.sound.ClickSound();
return "";
}
/**
 * Rebuilds the whole chart from survey._answers: refreshes labels and score, writes the percent
 * label, adds twenty bars and draws the graph into pnlbars. It always ends with _selectedquestion
 * at 0.
 */
public static String  _drawcharts() throws Exception{
eohs.ComplianceSurveyDemo.charts._bardata _bd = null;
 int _i = 0;
eohs.ComplianceSurveyDemo.charts._graph _g = null;
eohs.ComplianceSurveyDemo.charts._graphcolors _graph_colors = null;
_loadscidlabels();
mostCurrent._charts._clearbilt = anywheresoftware.b4a.keywords.Common.True;
_calculatescore();
// The label text is the translated prefix, the score text and a percent sign, for example a score
// of 72.5 shows as 72.5%.
mostCurrent._lblpcent.setText(mostCurrent._main._translator.GetText("percent_result")+" "+_percenttext+"%");
// The same label text is copied into main._tag.
mostCurrent._main._tag = mostCurrent._lblpcent.getText();
_bd = new eohs.ComplianceSurveyDemo.charts._bardata();
_bd.Initialize();
_bd.Target = mostCurrent._pnlbars;
// Each bar is 3.5 percent of the screen width, so the twenty bars take 70 percent of it.
_bd.BarsWidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA);
_bd.Stacked = anywheresoftware.b4a.keywords.Common.False;
{
final int step5 = 1;
final int limit5 = (int) (20);
_i = (int) (1) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
_isselected = anywheresoftware.b4a.keywords.Common.False;
if (_i==_selectedquestion) { 
_isselected = anywheresoftware.b4a.keywords.Common.True;};
// Each bar is labeled with its question number, 1 to 20, and its height is that answer's pcent.
mostCurrent._charts._addbardata(mostCurrent.activityBA,_bd,BA.NumberToString(_i),new float[]{mostCurrent._survey._answers[_i-1].pcent});
 }
};
// Reset so a later redraw highlights nothing unless a button sets it again.
_selectedquestion = (int) (0);
_g = new eohs.ComplianceSurveyDemo.charts._graph();
_g.Initialize();
_g.Title = mostCurrent._main._translator.GetText("current_compliance");
_g.XAxis = "";
_g.YAxis = mostCurrent._main._translator.GetText("percentages");
// The Y axis runs from 0 to 100 in steps of 20, matching pcent values given as percentages.
_g.YStart = (float) (0);
_g.YEnd = (float) (100);
_g.YInterval = (float) (20);
_g.AxisColor = anywheresoftware.b4a.keywords.Common.Colors.White;
_graph_colors = new eohs.ComplianceSurveyDemo.charts._graphcolors();
_graph_colors.Initialize();
_graph_colors.DividerColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_graph_colors.TitleColor = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
_graph_colors.XAxisText = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_graph_colors.YAxisText = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._charts._makegraph(mostCurrent.activityBA,_g,_bd,(int) (0),_graph_colors);
// Panel p is moved back to the top after each redraw.
mostCurrent._p.setTop((int) (0));
return "";
}
/**
 * Fills indices 1 to 20 from the translator keys scid01 to scid20, so the labels follow the
 * current language each time the chart is drawn.
 */
public static String  _loadscidlabels() throws Exception{
_scidlabels[(int) (1)] = mostCurrent._main._translator.GetText("scid01");
_scidlabels[(int) (2)] = mostCurrent._main._translator.GetText("scid02");
_scidlabels[(int) (3)] = mostCurrent._main._translator.GetText("scid03");
_scidlabels[(int) (4)] = mostCurrent._main._translator.GetText("scid04");
_scidlabels[(int) (5)] = mostCurrent._main._translator.GetText("scid05");
_scidlabels[(int) (6)] = mostCurrent._main._translator.GetText("scid06");
_scidlabels[(int) (7)] = mostCurrent._main._translator.GetText("scid07");
_scidlabels[(int) (8)] = mostCurrent._main._translator.GetText("scid08");
_scidlabels[(int) (9)] = mostCurrent._main._translator.GetText("scid09");
_scidlabels[(int) (10)] = mostCurrent._main._translator.GetText("scid10");
_scidlabels[(int) (11)] = mostCurrent._main._translator.GetText("scid11");
_scidlabels[(int) (12)] = mostCurrent._main._translator.GetText("scid12");
_scidlabels[(int) (13)] = mostCurrent._main._translator.GetText("scid13");
_scidlabels[(int) (14)] = mostCurrent._main._translator.GetText("scid14");
_scidlabels[(int) (15)] = mostCurrent._main._translator.GetText("scid15");
_scidlabels[(int) (16)] = mostCurrent._main._translator.GetText("scid16");
_scidlabels[(int) (17)] = mostCurrent._main._translator.GetText("scid17");
_scidlabels[(int) (18)] = mostCurrent._main._translator.GetText("scid18");
_scidlabels[(int) (19)] = mostCurrent._main._translator.GetText("scid19");
_scidlabels[(int) (20)] = mostCurrent._main._translator.GetText("scid20");
return "";
}
/**
 * Sets process-wide state: no question selected, email mode off, and both 21-slot arrays so
 * questions 1 to 20 can index them directly.
 */
public static String  _process_globals() throws Exception{
_selectedquestion = (int) (0);
_isselected = anywheresoftware.b4a.keywords.Common.False;
_sendbyemail = anywheresoftware.b4a.keywords.Common.False;
_scidlabels = new String[(int) (21)];
java.util.Arrays.fill(_scidlabels,"");
_weights = new int[(int) (21)];
_percent = 0;
return "";
}
/**
 * Picks a background color from the rating, shows the message as a toast, blocks for two seconds
 * with _busy set, then redraws the chart with no bar selected.
 */
public static String  _showratingtoast(String _message,int _rating) throws Exception{
int _red = 0;
int _green = 0;
 // Toast background goes from green (high rating) to red (low rating)
_red = (int) (0);
_green = (int) (0);
// Bands: 80 and above is pure green; 60 to 79 and 40 to 59 mix red and green; below 40 is full red
// with no green. A rating of 59 therefore gets red 0xaf and green 0x50.
if (_rating==80 || _rating>80) { 
_green = (int) (0xff);};
if (_rating==60 || _rating>60 && _rating<80) { 
_red = (int) (0xaf);
_green = (int) (0xaf);};
if (_rating==40 || _rating>40 && _rating<60) { 
_red = (int) (0xaf);
_green = (int) (0x50);};
if (_rating==20 || _rating>20 && _rating<40) { 
_red = (int) (0xff);
_green = (int) (0);};
if (_rating<20) { 
_red = (int) (0xff);
_green = (int) (0x0);};
_busy = anywheresoftware.b4a.keywords.Common.True;
// Text is black on the computed color, and the blue part of that color is always 0.
mostCurrent._toast._showfull(_message,(int) (2),(int) (60),(int) (50),"",anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB(_red,_green,(int) (0)),(int) (30),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 // Wait while the toast is shown
_waitseconds((int) (2));
 // 21 matches no question, so no bar is highlighted
_selectedquestion = (int) (21);
_drawcharts();
// _busy drops only after the redraw, so question clicks delivered during the wait are ignored.
_busy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Blocks the calling code for the given number of seconds, so 2 gives a deadline of now plus 2000
 * ms, while DoEvents keeps drawing and input running. Zero or a negative count returns at once.
 */
public static String  _waitseconds(int _seconds) throws Exception{
long _timenow = 0L;
_timenow = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_timenow = (long) (_timenow+_seconds*1000);
 // Busy wait that keeps processing UI events
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_timenow)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
