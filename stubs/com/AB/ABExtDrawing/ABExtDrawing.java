// Stand-in for the extended drawing library: a small working replacement written from this project's callers.
package com.AB.ABExtDrawing;

import android.graphics.Paint;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Draws with an ABPaint on a CanvasWrapper's real canvas. */
public class ABExtDrawing {

    public void drawLine(CanvasWrapper cw, float x1, float y1, float x2, float y2, ABPaint paint) {
        cw.canvas.drawLine(x1, y1, x2, y2, paint.paint);
        cw.invalidateTarget();
    }

    public void drawCircle(CanvasWrapper cw, float cx, float cy, float radius, ABPaint paint) {
        cw.canvas.drawCircle(cx, cy, radius, paint.paint);
        cw.invalidateTarget();
    }

    /** Wraps a real android.graphics.Paint. */
    public static class ABPaint {
        public Paint paint;

        public void Initialize() { paint = new Paint(); }
        public void SetAntiAlias(boolean on) { paint.setAntiAlias(on); }
        /** 0 = FILL, 1 = STROKE, 2 = FILL_AND_STROKE. */
        public void SetStyle(int style) { paint.setStyle(Paint.Style.values()[style]); }
        public void SetStrokeWidth(float width) { paint.setStrokeWidth(width); }
        public void SetAlpha(int alpha) { paint.setAlpha(alpha); }
        public void SetColor(int color) { paint.setColor(color); }
    }
}
