// Stand-in for the B4A runtime's CanvasWrapper (with RectWrapper and BitmapWrapper): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Draws on a bitmap: a view's own background bitmap (Initialize) or a given mutable bitmap (Initialize2).
 * Text sizes are in sp like the views' (pixels = size x Common.Density). A fully transparent colour clears.
 */
public class CanvasWrapper {
	public Canvas canvas;
	private Bitmap bitmap;
	private View target;

	/** A mutable bitmap of the view's size (its layout parameters) holding its old background, set as its background. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		bitmap = Bitmap.createBitmap(lp.width, lp.height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		old.draw(canvas);
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
		target = view;
	}

	/** Draws on bitmap, which must be mutable. */
	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		target = null;
	}

	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}

	/** Redraws the view this canvas draws on, if any. */
	public void invalidateTarget() {
		if (target != null)
			target.invalidate();
	}

	private static Paint paint(int color, boolean filled, float stroke) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(stroke);
		if (Color.alpha(color) == 0)
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		return p;
	}

	private static Paint textPaint(Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		p.setColor(color);
		if (align != null)
			p.setTextAlign(align);
		return p;
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		invalidateTarget();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		invalidateTarget();
	}

	/** Fills the whole bitmap with an opaque colour. */
	public void DrawColor(int color) {
		canvas.drawColor(color);
		invalidateTarget();
	}

	/** Text with its baseline at y, aligned on x. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		canvas.drawText(text, x, y, textPaint(typeface, textSize, color, align));
		invalidateTarget();
	}

	/** As DrawText, turned by degrees (clockwise) around x, y. */
	public void DrawTextRotated(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align, float degrees) {
		canvas.save();
		canvas.rotate(degrees, x, y);
		canvas.drawText(text, x, y, textPaint(typeface, textSize, color, align));
		canvas.restore();
		invalidateTarget();
	}

	/** Width in pixels of text drawn with this typeface and size. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return textPaint(typeface, textSize, Color.BLACK, null).measureText(text);
	}

	/** Height in pixels of text's bounds. */
	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect r = new Rect();
		textPaint(typeface, textSize, Color.BLACK, null).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	/** An android Rect. */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	/** An android Bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** A new mutable ARGB bitmap. */
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
