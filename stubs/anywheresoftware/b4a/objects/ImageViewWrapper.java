// Stand-in for the B4A runtime's ImageViewWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

/** An image view; the bitmap fills the view unless the gravity says otherwise. Raises ev_click. */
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

	/** Gravity.FILL stretches the bitmap over the view; other values centre it unscaled. */
	public void setGravity(int gravity) {
		getObject().setScaleType((gravity & Gravity.FILL) == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
