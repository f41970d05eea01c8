// Stand-in for the B4A runtime's ImageViewWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** An image view; the bitmap fills the view. Raises ev_click. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {

	@Override
	protected ImageView newView(Context context) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		return iv;
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
}
