// Stand-in for the B4A runtime's BALayout (absolute layout of views): a small working replacement written from this project's callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {

	/** Position and size in pixels; width/height -2 = wrap content. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left;
		public int top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
		int w = wMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
		int h = hMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightMeasureSpec);
		// first pass with the size offered, to find the extent of the children
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			measureChildAt(c, w, h);
			LayoutParams lp = params(c);
			right = Math.max(right, lp.left + c.getMeasuredWidth());
			bottom = Math.max(bottom, lp.top + c.getMeasuredHeight());
		}
		ViewGroup.LayoutParams own = getLayoutParams();
		int wantW = own != null && own.width >= 0 ? own.width : right;
		int wantH = own != null && own.height >= 0 ? own.height : bottom;
		int fw = resolveSize(wantW, widthMeasureSpec), fh = resolveSize(wantH, heightMeasureSpec);
		if (fw != w || fh != h) {
			// second pass: match-parent and wrap-content children against the final size
			for (int i = 0; i < getChildCount(); i++) {
				View c = getChildAt(i);
				LayoutParams lp = params(c);
				if (c.getVisibility() != GONE && (lp.width < 0 || lp.height < 0))
					measureChildAt(c, fw, fh);
			}
		}
		setMeasuredDimension(fw, fh);
	}

	private void measureChildAt(View c, int parentW, int parentH) {
		LayoutParams lp = params(c);
		c.measure(spec(lp.width, parentW, lp.left), spec(lp.height, parentH, lp.top));
	}

	private static int spec(int size, int parent, int offset) {
		if (size >= 0)
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		int room = parent - offset;
		if (room <= 0)
			return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		return MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
	}

	private static LayoutParams params(View c) {
		return (LayoutParams) c.getLayoutParams();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			LayoutParams lp = params(c);
			c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
		}
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}
}
