/*
 * Paints one bitmap onto a canvas through the transform matrix kept by MatrixDraw, with its own
 * Paint for alpha and anti-aliasing. Width and height come from the bitmap, so MatrixDraw's hit
 * tests, centre points and default pivots all use the bitmap's pixel size.
 */
package guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 에셋 bitmap
 */
public class BitmapDraw extends MatrixDraw {
    public Paint paint;
    public Bitmap bitmap;
    public BitmapDraw(Bitmap bitmap) {
        // The paint is created before the bitmap is stored. A bitmap must be set before draw or
        // the size getters are called.
        initPaint();
        setBitmap(bitmap);
    }
    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, getMatrix(), paint);
    }

    public BitmapDraw(int resId, Context context) {
        this(BitmapFactory.decodeResource(context.getResources(), resId));
    }
    public final void initPaint() {
        paint = new Paint();
    }
    public Paint getPaint() {
        return paint;
    }
    public int getAlpha() {
        return paint.getAlpha();
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }
    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }
    /**
     * Alpha follows Paint's 0–255 range, where 255 is opaque.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmap(int resId, Context context) {
        setBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
