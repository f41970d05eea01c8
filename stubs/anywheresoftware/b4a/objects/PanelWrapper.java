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

	/** Also raises <ev>_touch(Integer action, Float x, Float y) and consumes the touch, when the sub exists. */
	@Override
	protected void wireEvents(final BA ba, final String eventName) {
		super.wireEvents(ba, eventName);
		if (ba.subExists(eventName + "_touch"))
			getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	/** Adds view at left, top with width, height (pixels). */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
