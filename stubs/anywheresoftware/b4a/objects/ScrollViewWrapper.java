// Stand-in for the B4A runtime's ScrollViewWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/** A vertical ScrollView holding one panel; the panel's height (set by the code) is the scrolled height. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

	@Override
	protected ScrollView newView(Context context) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	/** The inner panel. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
