/*
 * Base for drawables that paint with one shared anti-aliased fill Paint, grey by default. The
 * alpha, colour and colour-filter setters change that paint directly. Subclasses supply draw, and
 * getOpacity always reports TRANSLUCENT.
 */
package ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColoredDrawable extends Drawable {

    public Paint paint;

    public ColoredDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);//实心
        paint.setAntiAlias(true);//去锯齿
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Paint.setColor also sets alpha from the colour's top byte, replacing any earlier setAlpha
     * value.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
