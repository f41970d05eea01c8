// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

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
	protected void wireEvents(final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}

	// ---- position and size: the layout parameters the view got when it was added ----
	private ViewGroup.LayoutParams lp() {
		return getObject().getLayoutParams();
	}

	public int getLeft() {
		return ((BALayout.LayoutParams) lp()).left;
	}

	public void setLeft(int left) {
		BALayout.LayoutParams p = (BALayout.LayoutParams) lp();
		p.left = left;
		getObject().setLayoutParams(p);
	}

	public int getTop() {
		return ((BALayout.LayoutParams) lp()).top;
	}

	public void setTop(int top) {
		BALayout.LayoutParams p = (BALayout.LayoutParams) lp();
		p.top = top;
		getObject().setLayoutParams(p);
	}

	/** The params' width (-2 wrap content). */
	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams p = lp();
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public int getHeight() {
		return lp().height;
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

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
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

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
