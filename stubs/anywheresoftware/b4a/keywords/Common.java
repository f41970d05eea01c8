// Stand-in for the B4A runtime's Common keywords: a small working replacement written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * The keywords, all static (the generated code also reaches them through a null "__c" instance).
 * Colors, Gravity, DialogResponse, Bit, File and DateTime are fields, so that both
 * Common.Colors.RGB(..) and __c.Colors.RGB(..) compile.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\r\n";
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1f;

	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final Bit Bit = new Bit();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int Gray = Color.GRAY;
		public static final int DarkGray = Color.DKGRAY;
		public static final int Transparent = Color.TRANSPARENT;
		public static final int Red = Color.RED;
		public static final int Green = Color.GREEN;
		public static final int Blue = Color.BLUE;
		public static final int Cyan = Color.CYAN;
		public static final int Yellow = Color.YELLOW;
		public static final int Magenta = Color.MAGENTA;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int TOP = android.view.Gravity.TOP;
		public static final int LEFT = android.view.Gravity.LEFT;
	}

	/** Android's dialog button values. */
	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int NEGATIVE = -2;
		public static final int CANCEL = -3;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	/** Files: DirAssets is a marker read through the AssetManager, the other folders are real paths. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static String getDirDefaultExternal() {
			java.io.File d = BA.applicationContext.getExternalFilesDir(null);
			d.mkdirs();
			return d.toString();
		}

		public static boolean getExternalWritable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		public static boolean Exists(String dir, String name) {
			if (ASSETS.equals(dir)) {
				try {
					openInput(dir, name).close();
					return true;
				} catch (IOException e) {
					return false;
				}
			}
			return new java.io.File(dir, name).exists();
		}

		public static String Combine(String dir, String name) {
			return new java.io.File(dir, name).toString();
		}

		/** The file's lines (UTF-8) as a List. */
		public static anywheresoftware.b4a.objects.collections.List ReadList(String dir, String name) throws IOException {
			anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
			list.Initialize();
			BufferedReader r = new BufferedReader(new InputStreamReader(openInput(dir, name), "UTF-8"));
			try {
				String line;
				while ((line = r.readLine()) != null)
					list.Add(line);
			} finally {
				r.close();
			}
			return list;
		}

		static InputStream openInput(String dir, String name) throws IOException {
			if (!ASSETS.equals(dir))
				return new FileInputStream(new java.io.File(dir, name));
			return BA.applicationContext.getAssets().open(name);
		}
	}

	/** Ticks are milliseconds of the real clock. */
	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static String Date(long ticks) {
			// The pattern is fixed in this stub; in B4A, DateTime.DateFormat sets it, and this
			// pattern is only its default.
			return new SimpleDateFormat("MM/dd/yyyy", BA.cul).format(new Date(ticks));
		}

		public static int GetYear(long ticks) {
			return field(ticks, Calendar.YEAR);
		}

		/** 1 = January. */
		public static int GetMonth(long ticks) {
			return field(ticks, Calendar.MONTH) + 1;
		}

		public static int GetDayOfMonth(long ticks) {
			return field(ticks, Calendar.DAY_OF_MONTH);
		}

		private static int field(long ticks, int f) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(f);
		}
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	/** At least minInt integer digits (one at least), at most maxFrac decimals, no trailing zeros, no grouping. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
		// Grouping is off in this stub, unlike B4A's NumberFormat, which puts in thousands
		// separators. In B4A, NumberFormat2 is the call that lets callers choose.
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(Math.max(1, minInt));
		f.setMinimumFractionDigits(0);
		f.setMaximumFractionDigits(maxFrac);
		return f.format(number);
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/** A percentage of the activity's laid-out width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100f * ba.vg.getWidth());
	}

	/** A percentage of the activity's laid-out height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100f * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		InputStream in = File.openInput(dir, name);
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bmp == null)
			throw new IOException("Error loading bitmap: " + name);
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(bmp);
		return w;
	}

	/**
	 * Dispatches the main queue's messages that are due (never blocks), then lays out the current
	 * activity's window if a layout is pending, so that wrap-content views get their size.
	 */
	public static void DoEvents() {
		MessageQueue q = Looper.myQueue();
		for (int i = 0; i < 200 && !q.isIdle() && nextIsDue(q); i++) {
			if (!anywheresoftware.b4a.Msgbox.dispatchNext(q))
				break;
		}
		View decor = BA.currentActivityBA.get().activity.getWindow().peekDecorView();
		if (decor.isLayoutRequested() && decor.getWidth() > 0 && decor.getHeight() > 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
			decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
		}
	}

	/**
	 * False when next() could block: the head is a sync barrier and no asynchronous message
	 * behind it is due.
	 */
	private static boolean nextIsDue(MessageQueue q) {
		try {
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			Message m = (Message) head.get(q);
			if (m == null || m.getTarget() != null)
				return m != null;
			Field nextField = Message.class.getDeclaredField("next");
			nextField.setAccessible(true);
			long now = SystemClock.uptimeMillis();
			for (m = (Message) nextField.get(m); m != null; m = (Message) nextField.get(m)) {
				if (m.isAsynchronous())
					return m.getWhen() <= now;
			}
			return false;
		} catch (ReflectiveOperationException e) {
			return true;
		}
	}

	/** A String names an activity of the app (lower case class name); an Intent is started as is. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent;
		if (activity instanceof Intent) {
			intent = (Intent) activity;
		} else {
			String name = BA.packageName + "." + ((String) activity).toLowerCase(BA.cul);
			try {
				intent = new Intent(ba.activity, Class.forName(name, true, Common.class.getClassLoader()));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("Activity not found: " + name, e);
			}
		}
		ba.activity.startActivity(intent);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal; returns DialogResponse.POSITIVE, NEGATIVE or CANCEL (the middle "cancel" button is the neutral one). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon is ignored in this stub, whereas B4A shows it in the dialog's title.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity);
		b.setTitle(title);
		b.setMessage(message);
		return Msgbox.showModal(b, positive, cancel, negative);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** module: the Class of an activity, whose static _sub is called. */
	public static boolean SubExists(BA ba, Object module, String sub) {
		return findSub(module, sub) != null;
	}

	/** Calls the sub that SubExists found. */
	public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
		return BA.invokeSub(findSub(module, sub), null, new Object[] {arg});
	}

	private static Method findSub(Object module, String sub) {
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : ((Class<?>) module).getDeclaredMethods()) {
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()))
				return m;
		}
		return null;
	}
}
