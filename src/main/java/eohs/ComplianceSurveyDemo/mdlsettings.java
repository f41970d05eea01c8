/*
 * Runs a full-screen settings screen with two checkboxes, a lowest-level spinner and a scrolling
 * explanation. Its lifecycle is the same as mdldialog's: it polls until the layout has a width,
 * then raises globals, activity_create and activity_resume through the shared dispatcher.
 * _settings holds the values for the whole process. _activity_create loads them into the controls,
 * and OK copies the controls back and writes the survey mode byte followed by the settings object
 * to settings.ohs before closing. Cancel closes without touching _settings.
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

public class mdlsettings extends Activity implements B4AActivity{
	/**
	 * The current instance, or null while paused; the static subs read the controls through it.
	 */
	public static mdlsettings mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Selects between first-time setup and finishing a leftover instance, and becomes
	 * activity_create's firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process from the application context and shared by all instances of this
	 * screen.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when not finishing, cleared in onDestroy, and finished by the next non-first
     * onCreate.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Subs are loaded by name and the density is set only once, while processBA does not yet
        // exist.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.mdlsettings");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mdlsettings).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // The first layout check happens 5 ms later; afterFirstLayout runs only once the width is
	    // non-zero.
	    BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means the layout has not happened yet, so the check is retried in 5 ms.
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
    /**
     * activityBA and _activity must exist before globals and activity_create run, since the subs
     * use them.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "eohs.ComplianceSurveyDemo", "eohs.ComplianceSurveyDemo.mdlsettings");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "eohs.ComplianceSurveyDemo.mdlsettings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // main's process globals first, then the per-instance view wrappers that LoadLayout fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mdlsettings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs caller code, so the current instance is checked again before resume
		// is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mdlsettings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// For example, "mnuHelp" becomes mnuhelp_click.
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
		return mdlsettings.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Back on API 18 and above is posted and consumed; other keys fall to default handling
        // only when the sub answers false.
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
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A sub that returns nothing (null) counts as having handled the key; false on Back
			// closes the screen.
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
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Returns true, consuming the key, when the sub answers true or returns nothing.
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout raises no pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mdlsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        // While creation is still waiting for layout, afterFirstLayout raises resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// The message is skipped if this screen paused again, or a different instance became
			// current, before the handler ran it.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mdlsettings) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		 try {
                // Any reflection failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Serializable so WriteObject can store it. iLowLevel is the chosen percentage and iLowLevelIndex
 * is its spinner position; both are saved.
 */
public static class _defaults implements java.io.Serializable {
		public boolean IsInitialized;
public boolean bAdvice;
public boolean bAuditorNotes;
public int iLowLevel;
public int iLowLevelIndex;

/**
 * Every field starts false or zero, and IsInitialized becomes true.
 */
public void Initialize() {
IsInitialized = true;
        bAdvice = false;
        bAuditorNotes = false;
        iLowLevel = 0;
        iLowLevelIndex = 0;
}
 @Override
 public String toString() {return BA.TypeToString(this, false);}
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One instance per process, created in _process_globals with iLowLevel 100, which matches spinner
 * index 0.
 */
public static eohs.ComplianceSurveyDemo.mdlsettings._defaults _settings = null;
/**
 * One wrapper, opened afresh on every save and closed straight after.
 */
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _settingsfile = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlborder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldialog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpdfresults = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkadvice = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkauditornotes = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spilowlevel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllowlevel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svdialogtext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldialog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnemail = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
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
public eohs.ComplianceSurveyDemo.cmsettings _cmsettings = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _panelheight = 0;
mostCurrent._activity.LoadLayout("mdlsettings",mostCurrent.activityBA);
mostCurrent._lblpdfresults.setText(mostCurrent._main._translator.GetText("settings_pdf_results"));
mostCurrent._chkadvice.setText(mostCurrent._main._translator.GetText("chkadvice"));
mostCurrent._chkauditornotes.setText(mostCurrent._main._translator.GetText("chkauditornotes"));
mostCurrent._lbllowlevel.setText(mostCurrent._main._translator.GetText("settings_low_level"));
mostCurrent._btnok.setText(mostCurrent._main._translator.GetText("ok"));
mostCurrent._btnemail.setText(mostCurrent._main._translator.GetText("email"));
mostCurrent._btncancel.setText(mostCurrent._main._translator.GetText("cancel"));
// This screen never shows the Email button.
mostCurrent._btnemail.setVisible(anywheresoftware.b4a.keywords.Common.False);
// the controls start from the stored settings
mostCurrent._chkadvice.setChecked(_settings.bAdvice);
mostCurrent._chkauditornotes.setChecked(_settings.bAuditorNotes);
// lowest compliance level: 100% down to 40% in steps of 5 (13 items, indexes 0..12)
for (_i = (int) (100); (_i >= 40); _i = (int) (_i+ -5)) {
// This gives "100%", "95%" and so on down to "40%".
mostCurrent._spilowlevel.Add(BA.NumberToString(_i)+"%");
}
// Index 0, the default, selects "100%", which agrees with the default iLowLevel of 100.
mostCurrent._spilowlevel.setSelectedIndex(_settings.iLowLevelIndex);
// explanation: lbldialog moves into the scroll view's panel so long text scrolls
mostCurrent._lbldialog.RemoveView();
mostCurrent._svdialogtext.getPanel().AddView((android.view.View)(mostCurrent._lbldialog.getObject()),(int) (0),(int) (0),mostCurrent._svdialogtext.getWidth(),mostCurrent._svdialogtext.getHeight());
mostCurrent._lbldialog.setText(mostCurrent._main._translator.GetText("settings_explain"));
// the panel takes the text's measured height at the scroll view's width
_panelheight = mostCurrent._mdldialog._measuretextheight(mostCurrent._lbldialog,mostCurrent._svdialogtext.getWidth());
mostCurrent._svdialogtext.getPanel().setHeight(_panelheight);
// The panel and the label share this height so the scroll view can scroll through all of the text.
mostCurrent._lbldialog.setHeight(_panelheight);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnok_click() throws Exception{
String _dir = "";
// The values only reach _settings here; up to this point the controls hold the edits.
_settings.bAdvice = mostCurrent._chkadvice.getChecked();
_settings.bAuditorNotes = mostCurrent._chkauditornotes.getChecked();
// the items look like "85%": the number without "%" is the level
_settings.iLowLevel = (int)(Double.parseDouble(mostCurrent._spilowlevel.getSelectedItem().replace("%","")));
_settings.iLowLevelIndex = mostCurrent._spilowlevel.getSelectedIndex();
// the same folder cmsettings._loadsettings reads: version byte, then the settings object
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// The last argument false opens the file for writing, not read-only.
_settingsfile.Initialize(_dir,"settings.ohs",anywheresoftware.b4a.keywords.Common.False);
// The survey mode is written at position 0, so the object goes in at CurrentPosition, which is now
// 1.
_settingsfile.WriteByte(mostCurrent._main._surveymode,(long) (0));
// True asks for the object to be stored compressed; it is written at the position the file has
// reached.
_settingsfile.WriteObject((Object)(_settings),anywheresoftware.b4a.keywords.Common.True,_settingsfile.CurrentPosition);
// The file is closed before finishing so the write completes before another screen reads it.
_settingsfile.Close();
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_click() throws Exception{
// the controls' changes are dropped; _settings stays as it was
mostCurrent._activity.Finish();
return "";
}
/**
 * Fresh wrappers for each instance; LoadLayout fills them by view name.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlbackground = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlborder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldialog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpdfresults = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._chkadvice = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkauditornotes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._spilowlevel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbllowlevel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._svdialogtext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbldialog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnemail = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the settings persist across openings of this screen until changed by
// OK.
_settings = new eohs.ComplianceSurveyDemo.mdlsettings._defaults();
_settings.Initialize();
_settings.iLowLevel = (int) (100);
_settingsfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
return "";
}
}
