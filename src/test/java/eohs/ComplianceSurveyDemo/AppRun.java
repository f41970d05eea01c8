package eohs.ComplianceSurveyDemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: runs the app's screens as the host does and answers its modal dialogs as a user would. */
final class AppRun {
	/** Each dialog met, as "title|message". */
	static final List<String> dialogs = new ArrayList<>();
	/**
	 * Answers are used in FIFO order, one per dialog shown.
	 */
	private static final Deque<Consumer<AlertDialog>> answers = new ArrayDeque<>();
	private static final java.util.Map<Activity, ActivityController<? extends Activity>> running = new java.util.HashMap<>();
	private static final Class<?>[] ACTIVITIES = {main.class, survey.class, showchart.class, requester.class, mdldialog.class, mdlsettings.class};

	private AppRun() {
	}

	/** A cold start of the process: the activities' and modules' statics as the first start finds them. */
	static void newProcess() throws Exception {
		// Statics outlive a test. Without this reset, a later test would start as a resumed
		// process with earlier screens still current.
		for (Class<?> c : ACTIVITIES) {
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		set(main.class, "processGlobalsRun", false);
		// Modules read the application context from this static.
		anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
		dialogs.clear();
		answers.clear();
		running.clear();
		// Runs whenever the main queue drains, so a dialog is answered as soon as it shows.
		// Returning true keeps the handler installed for later dialogs.
		Looper.myQueue().addIdleHandler(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog stays the latest after it is dismissed; the showing check keeps it
			// from being recorded and answered twice.
			if (d != null && d.isShowing()) {
				dialogs.add(shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage());
				Consumer<AlertDialog> a = answers.poll();
				(a == null ? press(AlertDialog.BUTTON_POSITIVE) : a).accept(d);
			}
			return true;
		});
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Queues the answer to the next dialog (unanswered dialogs get their positive button). */
	static void answer(Consumer<AlertDialog> a) {
		answers.add(a);
	}

	static Consumer<AlertDialog> press(int button) {
		return d -> d.getButton(button).performClick();
	}

	/** Types a name into the dialog's text field, then presses the button. */
	static Consumer<AlertDialog> type(String text, int button) {
		return d -> {
			find(d.getWindow().getDecorView(), EditText.class).setText(text);
			d.getButton(button).performClick();
		};
	}

	/**
	 * Depth-first search; returns the first match, or null if there is none.
	 */
	static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v))
			return cls.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls);
				if (t != null)
					return t;
			}
		return null;
	}

	/** Starts an activity as the host does and lets its first layout run. */
	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() runs create, start and resume. The idle then lets posted layout work finish.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		running.put(c.get(), c);
		idle(100);
		return c.get();
	}

	/** From a cold start: the title screen, Survey, the answers, then Chart; returns the chart screen. */
	static Activity openChart(int[] answers) throws Exception {
		newProcess();
		Activity m = start(main.class, null);
		click(main.mostCurrent._btnsurvey);
		Activity s = follow(m);
		// Only the first 20 entries are read, so the array needs at least 20.
		for (int i = 0; i < 20; i++)
			survey._answers[i].pcent = answers[i];
		click(s, "Chart");
		return follow(s);
	}

	/** The host's part when a screen finishes: pause, stop and destroy it. */
	private static void closeFinished() {
		// Iterates over a copy because entries are removed during the loop.
		for (Activity a : new ArrayList<>(running.keySet()))
			if (a.isFinishing())
				running.remove(a).pause().stop().destroy();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The intent the activity started last (the host records it). */
	static Intent started(Activity from) {
		// Reading the intent consumes it, so a second call returns an earlier intent or null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts, as the host would, the screen that the activity started last. */
	@SuppressWarnings("unchecked")
	static Activity follow(Activity from) throws Exception {
		Intent i = started(from);
		// Throws if the activity started nothing.
		return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
	}

	/** Taps the view that a module's wrapper holds. */
	static void click(AbsObjectWrapper<?> w) {
		((View) w.getObject()).performClick();
		idle(10);
		closeFinished();
	}

	/** Taps the button that shows this text (views that the module keeps no field for). */
	static void click(Activity a, String text) {
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// The text match ignores case and accepts part of a longer label, so the first view found
		// wins. Throws if no view matches.
		found.get(0).performClick();
		idle(10);
		closeFinished();
	}

	static String lastDialog() {
		// Throws if no dialog has been seen yet.
		return dialogs.get(dialogs.size() - 1);
	}
}
