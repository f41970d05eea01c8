/*
 * Main launcher activity of the survey app: the first onCreate builds the process-wide BA, and
 * every onCreate sets up a full-screen BALayout and polls until that layout has a size. Then
 * afterFirstLayout builds the activity's BA, runs every module's process globals once per process,
 * runs this activity's globals, and raises activity_create and activity_resume. Static state such
 * as mostCurrent, isFirst, afterFirstLayout and previousOne is shared by all instances and decides
 * which instance still receives events. Key presses, menu clicks and window focus changes are
 * forwarded as events through processBA. The screen shows translated titles, and its buttons start
 * the survey, settings and instruction-dialog activities.
 */
package eohs.ComplianceSurveyDemo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Current foreground instance: set in onCreate and onResume and cleared in onPause;
	 * WaitForLayout, afterFirstLayout and ResumeMessage compare against it so that a replaced
	 * instance stops raising events.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set once the layout has a non-zero width, so each
	 * instance runs afterFirstLayout only once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether processBA is
	 * created and is passed to activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; a later onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists, so the
     * lookup runs only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation builds processBA and sets the device scale; later instances
        // reuse the static processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The new instance must not finish itself, so the stale one is finished only when it
			// is a different object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The shared activity BA stays unset until afterFirstLayout creates one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // Polls every 5 ms until the layout has been measured.
	    BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size before the module's code adds views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before activity_create, which reads _translator, created in
        // _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one does not raise
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the action bar
				        // when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises "<eventname>_click", with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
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
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is always consumed here and handled in a posted runnable;
            // that runnable may finish the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled at once; if the sub returns false, the key goes on to the
                // default handling.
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
            // A null or true result consumes the key; false for Back finishes the activity, and
            // false for any other key returns false.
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
        if (onKeyUpSubExist) {
            // As with key presses, a null or true result from activity_keyup consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the instance pauses before afterFirstLayout ran; no pause event is
        // raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true when the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        	// Resume is posted rather than raised here; the runnable re-checks which instance is
        	// current before raising it.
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
			// Dropped if the activity has paused since (mostCurrent null) or another instance is
			// now current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from the module code go back through processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        // runs every module's process globals once per process (the other activities call this through reflection)
        if (main.processGlobalsRun == false) {
            // The flag is set before the calls, so a module that throws is not run again; the
            // exception is rethrown unchecked.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                charts._process_globals();
                scale._process_globals();
                survey._process_globals();
                smbreq._process_globals();
                size._process_globals();
                showchart._process_globals();
                requester._process_globals();
                mdldialog._process_globals();
                advicelist._process_globals();
                mdlsettings._process_globals();
                cmsettings._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loaded from translations.txt in _process_globals; every text on this screen and the instruction
 * dialog comes from it.
 */
public static anywheresoftware.b4a.translation.Translator _translator = null;
public static anywheresoftware.b4a.translation.LocaleInfo _locale = null;
/**
 * Storage folder: the default external directory when external storage is writable, otherwise the
 * internal directory.
 */
public static String _dirpath = "";
/**
 * Text for the mdlDialog activity, set just before that activity is started.
 */
public static String _dialogmessage = "";
public static String _tag = "";
public static byte _surveymode = (byte)0;
public anywheresoftware.b4a.objects.PanelWrapper _popen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvers = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleohs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleasyohs = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsurvey = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnoptions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninstructions = null;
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
/**
 * Loads layout "1", which uses the wrapper views created in _globals, and then replaces the label
 * and button texts with translated strings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._lbltitle1.setText(_translator.GetText("main_title1"));
mostCurrent._lbltitle2.setText(_translator.GetText("main_title2"));
mostCurrent._lblvers.setText(_translator.GetText("main_version"));
mostCurrent._lbleohs.setText(_translator.GetText("main_eohs"));
mostCurrent._lbleasyohs.setText(_translator.GetText("main_easyohs"));
mostCurrent._btnsurvey.setText(_translator.GetText("btn_survey"));
mostCurrent._btnoptions.setText(_translator.GetText("btn_options"));
mostCurrent._btninstructions.setText(_translator.GetText("btn_instructions"));
// saved report defaults: loaded once per process (no file -> defaults and a warning)
if (_firsttime) { 
mostCurrent._cmsettings._loadsettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btninstructions_click() throws Exception{
// The message, title, button mode and gravity are all set before StartActivity so the dialog
// activity finds them when it starts.
_dialogmessage = _translator.GetText("instructions");
mostCurrent._mdldialog._dialogtitle = _translator.GetText("instructions_title");
mostCurrent._mdldialog._singlebutton = anywheresoftware.b4a.keywords.Common.True;
// Gravity LEFT combined with TOP places the instruction text at the top-left of the dialog.
mostCurrent._mdldialog._textgravity = anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlDialog"));
return "";
}
public static String  _btnoptions_click() throws Exception{
// The activity to start is named by its module name.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("mdlSettings"));
return "";
}
public static String  _btnsurvey_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Survey"));
return "";
}
/**
 * Raised for each new instance before activity_create, so every instance gets fresh wrapper
 * objects.
 */
public static String  _globals() throws Exception{
mostCurrent._popen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvers = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbleohs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbleasyohs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsurvey = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnoptions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninstructions = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_translator = new anywheresoftware.b4a.translation.Translator();
_translator.Initialize("translations.txt");
_locale = new anywheresoftware.b4a.translation.LocaleInfo();
_locale.Initialize();
// External storage is chosen only when it is writable at process start; the choice stays for the
// life of the process.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
_dialogmessage = "";
_tag = "";
// settings file version written and accepted by this build (version 1 files are kept at defaults)
_surveymode = (byte) (2);
return "";
}
}
