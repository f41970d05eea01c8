// Stand-in for the B4A runtime's PanelWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel (BALayout) holding views at absolute positions; raises ev_click and ev_touch(action, x, y). */
public class PanelWrapper extends ViewWrapper<BALayout> {

	@Override
	protected BALayout newView(Context context) {
		return new BALayout(context);
	}

	@Override
	protected void wireEvents(BA ba, String eventName) {
		super.wireEvents(ba, eventName);
		wireTouch(this, ba, eventName);
	}

	/** Raises <ev>_touch(Integer action, Float x, Float y) and consumes the touch, when the sub exists. */
	static void wireTouch(ViewWrapper<?> w, final BA ba, String eventName) {
		final String ev = lower(eventName);
		if (ev.length() > 0 && ba.subExists(ev + "_touch"))
			w.getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	/** Adds view at left, top with width, height (pixels; -1 match parent, -2 wrap content). */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
