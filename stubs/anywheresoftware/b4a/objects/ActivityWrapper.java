// Stand-in for the B4A runtime's ActivityWrapper and its layout (.bal) loader: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's layout (ba.vg): adds views, loads .bal layouts, finishes the activity. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	/** The activity has no event subs: nothing is wired. */
	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}

	// ---------------------------------------------------------------- layouts
	/**
	 * Builds the views of assets/<name>.bal (one view a line: name|type|parent|event|left|top|width|height|text|image|props),
	 * sets the module's fields _<name>, wires the events, then runs designerscripts.LS_<name>.
	 */
	public void LoadLayout(String name, BA ba) {
		String file = name.endsWith(".bal") ? name : name + ".bal";
		AssetManager am = BA.applicationContext.getAssets();
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		// Reads the layout as UTF-8 text, one view per line, skipping blank lines and lines
		// starting with "#"; B4A's own .bal files are a binary designer format, which this stub
		// does not parse.
		try (BufferedReader r = new BufferedReader(new InputStreamReader(am.open(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				String t = line.trim();
				if (t.length() > 0 && !t.startsWith("#"))
					loadView(t, ba, am, views);
			}
		} catch (IOException e) {
			throw new RuntimeException("Layout " + file + ": " + e, e);
		}
		runScript(file.substring(0, file.length() - 4), views);
	}

	private void loadView(String line, BA ba, AssetManager am, HashMap<String, ViewWrapper<?>> views) throws IOException {
		String[] f = line.split("\\|", -1);
		String name = f[0].trim();
		String event = f[3].trim().length() == 0 ? name : f[3].trim();
		ViewWrapper<?> w = newWrapper(f[1].trim());
		w.Initialize(ba, event);
		View v = w.getObject();

		String parent = f[2].trim();
		BALayout target;
		if (parent.equals("activity"))
			target = getObject();
		else if (views.get(parent) instanceof PanelWrapper)
			target = ((PanelWrapper) views.get(parent)).getObject();
		else
			throw new RuntimeException("Layout view " + name + ": no panel named " + parent + " above it");
		target.addView(v, new BALayout.LayoutParams(dip(f[4]), dip(f[5]), dip(f[6]), dip(f[7])));

		if (w instanceof TextViewWrapper)
			((TextViewWrapper<?>) w).setText(f[8]);
		String image = f[9].trim();
		if (image.length() > 0) {
			try (InputStream in = am.open(image)) {
				((ImageViewWrapper) w).setBitmap(BitmapFactory.decodeStream(in));
			}
		}
		applyProps(w, f[10].trim());

		views.put(name, w);
		setModuleField(ba, name, w);
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type) {
		case "Panel": return new PanelWrapper();
		case "Label": return new LabelWrapper();
		case "Button": return new ButtonWrapper();
		case "ImageView": return new ImageViewWrapper();
		case "ScrollView": return new ScrollViewWrapper();
		case "EditText": return new EditTextWrapper();
		case "Spinner": return new SpinnerWrapper();
		case "CheckBox": return new CompoundButtonWrapper.CheckBoxWrapper();
		default: throw new RuntimeException("Layout: unknown view type " + type);
		}
	}

	/** dip -> pixels. */
	private static int dip(String s) {
		return Math.round(Float.parseFloat(s.trim()) * Common.Density);
	}

	/** key=value;... : color, textcolor, textsize, gravity. */
	private static void applyProps(ViewWrapper<?> w, String props) {
		for (String kv : props.split(";")) {
			if (kv.trim().length() == 0)
				continue;
			int eq = kv.indexOf('=');
			String key = kv.substring(0, eq).trim();
			String value = kv.substring(eq + 1).trim();
			switch (key) {
			case "color":
				w.setColor(Color.parseColor(value));
				break;
			case "textcolor":
				if (w instanceof TextViewWrapper)
					((TextViewWrapper<?>) w).setTextColor(Color.parseColor(value));
				else if (w instanceof SpinnerWrapper)
					((SpinnerWrapper) w).setTextColor(Color.parseColor(value));
				break;
			case "textsize":
				((LayoutBuilder.DesignerTextSizeMethod) w).setTextSize(Float.parseFloat(value));
				break;
			case "gravity":
				((TextViewWrapper<?>) w).setGravity(gravity(value));
				break;
			default:
				throw new RuntimeException("Layout: unknown property " + key);
			}
		}
	}

	/** center, left or top. */
	private static int gravity(String value) {
		switch (value) {
		case "center": return Gravity.CENTER;
		case "left": return Gravity.LEFT;
		case "top": return Gravity.TOP;
		default: throw new RuntimeException("Layout: unknown gravity " + value);
		}
	}

	/** Sets the field _<name> of the module's current instance to the view's wrapper, when the module has that field. */
	private static void setModuleField(BA ba, String name, ViewWrapper<?> w) {
		try {
			Class<?> cls = Class.forName(ba.className);
			Field f;
			try {
				f = cls.getDeclaredField("_" + name);
			} catch (NoSuchFieldException e) {
				return;
			}
			f.setAccessible(true);
			Field mc = cls.getDeclaredField("mostCurrent");
			mc.setAccessible(true);
			f.set(mc.get(null), w);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Layout view " + name + ": " + e, e);
		}
	}

	/** Runs LS_general, then LS_320x480_1 (portrait) or LS_480x320_1 (landscape) of designerscripts.LS_<layout>. */
	private void runScript(String layout, HashMap<String, ViewWrapper<?>> views) {
		int width = getWidth(), height = getHeight();
		try {
			Class<?> ls = Class.forName(BA.packageName + ".designerscripts.LS_" + layout);
			runVariant(ls, "LS_general", views, width, height);
			// Picks one of two fixed variant names by orientation alone, with square counting as
			// portrait; B4A instead picks the designer variant that best matches the device's size
			// and scale.
			runVariant(ls, width > height ? "LS_480x320_1" : "LS_320x480_1", views, width, height);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Layout script " + layout + ": " + e, e);
		}
	}

	private static void runVariant(Class<?> ls, String method, HashMap<String, ViewWrapper<?>> views, int width, int height) throws ReflectiveOperationException {
		Method m = ls.getMethod(method, HashMap.class, int.class, int.class, float.class);
		try {
			m.invoke(null, views, width, height, Common.Density);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		}
	}
}
