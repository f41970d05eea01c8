// Stand-in for the B4A runtime's ActivityWrapper and its layout (.bal) loader: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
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
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's layout (ba.vg): adds views, loads .bal layouts, finishes the activity. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
		wireEvents(ba, name);
	}

	@Override
	protected void wireEvents(BA ba, String eventName) {
		super.wireEvents(ba, eventName);
		PanelWrapper.wireTouch(this, ba, eventName);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	// ---------------------------------------------------------------- layouts
	/**
	 * Builds the views of assets/<name>.bal (one view a line: name|type|parent|event|left|top|width|height|text|image|props),
	 * sets the module's fields _<name>, wires the events, then runs designerscripts.LS_<name>.
	 */
	public void LoadLayout(String name, BA ba) {
		String file = name.toLowerCase(Locale.ROOT).endsWith(".bal") ? name : name + ".bal";
		AssetManager am = BA.applicationContext.getAssets();
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(openAsset(am, file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null) {
				String t = line.trim();
				if (t.length() > 0 && !t.startsWith("#"))
					loadView(t, ba, am, views);
			}
		} catch (IOException e) {
			throw new RuntimeException("Layout " + file + ": " + e, e);
		}
		runScript(file.substring(0, file.length() - 4).toLowerCase(Locale.ROOT), views);
	}

	private static InputStream openAsset(AssetManager am, String file) throws IOException {
		try {
			return am.open(file);
		} catch (IOException e) {
			String lower = file.toLowerCase(Locale.ROOT);
			if (lower.equals(file))
				throw e;
			return am.open(lower);
		}
	}

	private void loadView(String line, BA ba, AssetManager am, HashMap<String, ViewWrapper<?>> views) throws IOException {
		String[] f = line.split("\\|", -1);
		if (f.length < 8)
			throw new RuntimeException("Layout line with fewer than 8 fields: " + line);
		String name = lower(f[0].trim());
		String event = f[3].trim().length() == 0 ? name : f[3].trim();
		ViewWrapper<?> w = newWrapper(f[1].trim());
		w.Initialize(ba, event);
		View v = w.getObject();

		String parent = lower(f[2].trim());
		BALayout target;
		ViewWrapper<?> p = views.get(parent);
		if (parent.length() == 0 || parent.equals("activity"))
			target = getObject();
		else if (p instanceof PanelWrapper)
			target = ((PanelWrapper) p).getObject();
		else if (p instanceof ScrollViewWrapper)
			target = ((ScrollViewWrapper) p).getPanel().getObject();
		else
			throw new RuntimeException("Layout view " + name + ": no panel named " + parent + " above it");
		int height = dip(f[7]);
		target.addView(v, new BALayout.LayoutParams(dip(f[4]), dip(f[5]), dip(f[6]), height));
		if (w instanceof ScrollViewWrapper)
			((ScrollViewWrapper) w).getPanel().setHeight(height);

		if (f.length > 8 && w instanceof TextViewWrapper)
			((TextViewWrapper<?>) w).setText(f[8].replace("\\n", "\n"));
		String image = f.length > 9 ? f[9].trim() : "";
		if (image.length() > 0) {
			Bitmap bm;
			try (InputStream in = am.open(image)) {
				bm = BitmapFactory.decodeStream(in);
			}
			if (w instanceof ImageViewWrapper)
				((ImageViewWrapper) w).setBitmap(bm);
			else
				w.SetBackgroundImage(bm);
		}
		if (f.length > 10)
			applyProps(w, f[10].trim());

		views.put(name, w);
		setModuleField(ba, name, w);
	}

	private static ViewWrapper<?> newWrapper(String type) {
		switch (type.toLowerCase(Locale.ROOT)) {
		case "panel": return new PanelWrapper();
		case "label": return new LabelWrapper();
		case "button": return new ButtonWrapper();
		case "imageview": return new ImageViewWrapper();
		case "scrollview": return new ScrollViewWrapper();
		case "edittext": return new EditTextWrapper();
		case "spinner": return new SpinnerWrapper();
		case "checkbox": return new CompoundButtonWrapper.CheckBoxWrapper();
		default: throw new RuntimeException("Layout: unknown view type " + type);
		}
	}

	/** dip -> pixels; negative sizes (-1 match parent, -2 wrap content) stay as they are. */
	private static int dip(String s) {
		float d = Float.parseFloat(s.trim());
		return d < 0 ? (int) d : Math.round(d * Common.Density);
	}

	/** key=value;... : color, textcolor, textsize, gravity, visible. */
	private static void applyProps(ViewWrapper<?> w, String props) {
		for (String kv : props.split(";")) {
			if (kv.trim().length() == 0)
				continue;
			int eq = kv.indexOf('=');
			String key = lower(eq < 0 ? kv.trim() : kv.substring(0, eq).trim());
			String value = eq < 0 ? "" : kv.substring(eq + 1).trim();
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
				if (w instanceof LayoutBuilder.DesignerTextSizeMethod)
					((LayoutBuilder.DesignerTextSizeMethod) w).setTextSize(Float.parseFloat(value));
				break;
			case "gravity":
				if (w instanceof TextViewWrapper)
					((TextViewWrapper<?>) w).setGravity(gravity(value));
				else if (w instanceof ImageViewWrapper)
					((ImageViewWrapper) w).setGravity(gravity(value));
				break;
			case "visible":
				w.setVisible(Boolean.parseBoolean(value));
				break;
			default:
				throw new RuntimeException("Layout: unknown property " + key);
			}
		}
	}

	/** center, left, right, top, bottom, center_horizontal, center_vertical, fill; several joined by ',' or '+'. */
	private static int gravity(String value) {
		int g = 0;
		for (String s : value.split("[,+ ]+")) {
			switch (lower(s)) {
			case "center": g |= Gravity.CENTER; break;
			case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
			case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
			case "left": g |= Gravity.LEFT; break;
			case "right": g |= Gravity.RIGHT; break;
			case "top": g |= Gravity.TOP; break;
			case "bottom": g |= Gravity.BOTTOM; break;
			case "fill": g |= Gravity.FILL; break;
			case "": break;
			default: throw new RuntimeException("Layout: unknown gravity " + s);
			}
		}
		return g;
	}

	/** Sets the module's field _<name> (static, or on the module's instance) to a wrapper of the view. */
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
			Object target = null;
			if (!Modifier.isStatic(f.getModifiers())) {
				if (cls.isInstance(ba.eventsTarget)) {
					target = ba.eventsTarget;
				} else {
					Field mc = cls.getDeclaredField("mostCurrent");
					mc.setAccessible(true);
					target = mc.get(null);
				}
				if (target == null)
					return;
			}
			Class<?> type = f.getType();
			if (type.isInstance(w)) {
				f.set(target, w);
			} else if (AbsObjectWrapper.class.isAssignableFrom(type)) {
				AbsObjectWrapper<?> other = (AbsObjectWrapper<?>) type.getDeclaredConstructor().newInstance();
				f.set(target, AbsObjectWrapper.ConvertToWrapper(other, w.getObject()));
			} else if (type.isInstance(w.getObject())) {
				f.set(target, w.getObject());
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Layout view " + name + ": " + e, e);
		}
	}

	/** Runs LS_general, then LS_320x480_1 (portrait) or LS_480x320_1 (landscape) of designerscripts.LS_<layout>. */
	private void runScript(String layout, HashMap<String, ViewWrapper<?>> views) {
		Class<?> ls;
		try {
			ls = Class.forName(BA.packageName + ".designerscripts.LS_" + layout);
		} catch (ClassNotFoundException e) {
			return;
		}
		int width = getWidth(), height = getHeight();
		runVariant(ls, "LS_general", views, width, height);
		runVariant(ls, width > height ? "LS_480x320_1" : "LS_320x480_1", views, width, height);
	}

	private static void runVariant(Class<?> ls, String method, HashMap<String, ViewWrapper<?>> views, int width, int height) {
		Method m;
		try {
			m = ls.getMethod(method, HashMap.class, int.class, int.class, float.class);
		} catch (NoSuchMethodException e) {
			return;
		}
		try {
			m.invoke(null, views, width, height, Common.Density);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
