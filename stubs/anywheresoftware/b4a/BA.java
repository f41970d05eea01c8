// Stand-in for the B4A runtime's BA (event dispatch and helpers): a small working replacement written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static boolean shellMode = false;
	public static final Locale cul = Locale.US;
	/** The activity BA that was created or resumed last (DoEvents lays out its window). */
	public static WeakReference<BA> currentActivityBA;

	public Context context;
	public Activity activity;
	public BALayout vg;
	public BA processBA;
	public String className;
	public Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;

	/** State shared by a process BA, its activity BAs and the class BAs made from them. */
	public static class SharedProcessBA {
		public Object sender;
		public WeakReference<BA> activityBA;
		boolean activityPaused;
	}

	/** Implemented by classes; callers only use SubNotFound and callSub. */
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** Process BA (processBA == null) or an activity's BA (sharing processBA's state and subs). */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			applicationContext = context.getApplicationContext();
			packageName = pkg;
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			activity = (Activity) context;
			// keep the statics on the live application (a new process may reuse this class)
			applicationContext = context.getApplicationContext();
			packageName = pkg;
			currentActivityBA = new WeakReference<BA>(this);
		}
	}

	/** A class instance's BA: events go to eventsTarget's methods. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			String n = m.getName();
			if (n.startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(n.substring(1).toLowerCase(cul), m);
			}
		}
	}

	private HashMap<String, Method> subs() {
		return htSubs != null ? htSubs : processBA.htSubs;
	}

	public boolean subExists(String sub) {
		return subs().containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		if (sharedProcessBA.activityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		sharedProcessBA.sender = sender;
		Method m = subs().get(event.toLowerCase(cul));
		if (m == null)
			return null;
		Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
		return invokeSub(m, target, params);
	}

	/** Invokes a sub with the arguments its parameters take; an exception in the sub becomes a RuntimeException. */
	public static Object invokeSub(Method m, Object target, Object[] params) {
		try {
			m.setAccessible(true);
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.activityPaused = value;
		if (!value)
			currentActivityBA = sharedProcessBA.activityBA;
	}

	public void setLastException(Exception e) {
		LogInfo("exception: " + e);
	}

	/** No library of this project waits for an activity result; the call is accepted. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	/** Index of the first value equal to test (of the same type), else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return ((Number) o).doubleValue();
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	/** Integers without ".0"; otherwise plain decimal notation. */
	public static String NumberToString(double d) {
		if (d == Math.rint(d))
			return Long.toString((long) d);
		DecimalFormat f = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(cul));
		f.setGroupingUsed(false);
		return f.format(d);
	}

	/** A type's text: its public fields as [name=value, ...]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			Object v;
			try {
				v = f.get(o);
			} catch (IllegalAccessException e) {
				v = "?";
			}
			sb.append(f.getName()).append('=').append(ObjectToString(v));
		}
		return sb.append(']').toString();
	}
}
