// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A view with its position and size kept in its layout parameters (pixels). */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view with ba's context and wires its events ("Ev" -> ev_click ...); "" wires nothing. */
	public void Initialize(BA ba, String eventName) {
		T v = newView(ba.context);
		v.setId(++lastId);
		setObject(v);
		wireEvents(ba, eventName);
	}

	/** The view a wrapper type makes; overridden by each concrete wrapper. */
	protected T newView(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create a view");
	}

	/** Raises <ev>_click on ba when the view is clicked and the sub exists. */
	protected void wireEvents(final BA ba, String eventName) {
		final String ev = lower(eventName);
		if (ev.length() > 0 && ba.subExists(ev + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
	}

	static String lower(String s) {
		return s == null ? "" : s.toLowerCase(Locale.ROOT);
	}

	// ---- position and size: the layout parameters ----
	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			getObject().setLayoutParams(p);
		}
		return p;
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) p).left = left;
			getObject().setLayoutParams(p);
		}
	}

	public int getTop() {
		ViewGroup.LayoutParams p = lp();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) p).top = top;
			getObject().setLayoutParams(p);
		}
	}

	/** The params' width (-1 match parent, -2 wrap content); a negative width of foreign params reads the laid-out size. */
	public int getWidth() {
		ViewGroup.LayoutParams p = lp();
		if (p.width < 0 && !(p instanceof BALayout.LayoutParams))
			return getObject().getWidth();
		return p.width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams p = lp();
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = lp();
		if (p.height < 0 && !(p instanceof BALayout.LayoutParams))
			return getObject().getHeight();
		return p.height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams p = lp();
		p.height = height;
		getObject().setLayoutParams(p);
	}

	// ---- appearance and state ----
	/** A solid background colour. */
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		View v = getObject();
		v.bringToFront();
		ViewParent parent = v.getParent();
		if (parent instanceof View)
			((View) parent).invalidate();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	/** The bitmap, stretched, as the background. */
	public void SetBackgroundImage(Bitmap bitmap) {
		View v = getObject();
		v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void RemoveView() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup)
			((ViewGroup) parent).removeView(getObject());
	}
}
