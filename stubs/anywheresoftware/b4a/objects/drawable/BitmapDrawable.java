// Stand-in for the B4A runtime's drawable.BitmapDrawable: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An android BitmapDrawable. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {

	public Bitmap getBitmap() {
		return getObject().getBitmap();
	}
}
