// Stand-in for the B4A runtime's LayoutBuilder (designer-script helpers): a small working replacement written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Scales a layout's views for screens larger or smaller than the 320 x 480 dip base. */
public class LayoutBuilder {
	private static double scaleRate;

	/** Implemented by the wrappers whose text size a designer script sets (sp). */
	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** 1 + rate * (screen diagonal in dip / diagonal of 320 x 480 - 1). */
	static double scaleFactor() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diagonal = Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density;
		return 1 + scaleRate * (diagonal / Math.hypot(320, 480) - 1);
	}

	/** Scales every view's left, top, width, height and the text size of text views and spinners. */
	public static void scaleAll(HashMap<String, ViewWrapper<?>> views) {
		double k = scaleFactor();
		for (ViewWrapper<?> v : views.values()) {
			v.setLeft((int) (v.getLeft() * k));
			v.setTop((int) (v.getTop() * k));
			v.setWidth((int) (v.getWidth() * k));
			v.setHeight((int) (v.getHeight() * k));
			if (v instanceof TextViewWrapper)
				((TextViewWrapper<?>) v).setTextSize((float) (((TextViewWrapper<?>) v).getTextSize() * k));
			else if (v instanceof SpinnerWrapper)
				((SpinnerWrapper) v).setTextSize((float) (((SpinnerWrapper) v).getTextSize() * k));
		}
	}
}
