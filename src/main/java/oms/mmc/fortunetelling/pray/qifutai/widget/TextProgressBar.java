/*
 * A ProgressBar that draws a string resource centered over itself after its normal drawing.
 * initPaint loads the text, plus the paint's color and size, from resources. onDraw measures the
 * text on each frame to center it.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.dramevex.plug.R;

public class TextProgressBar extends ProgressBar {

    public Paint paint;
    public String text = "点击添加油灯";

    public TextProgressBar(Context context) {
        this(context, null);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        text = getResources().getString(R.string.qifu_mingdeng_wish_add_odd);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.qifu_mingdeng_dialog_time));
        paint.setTextSize(spToPx(16));
        // STROKE makes the text draw as glyph outlines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);  // 消除锯齿
        paint.setDither(true); // 设置抖动
        paint.setStrokeCap(Paint.Cap.SQUARE); // 设置笔刷样式
    }

    /**
     * Converts scaled pixels to pixels using the display metrics and drops any fraction.
     */
    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);

        // Text bounds are relative to the baseline origin, so subtracting their center puts the
        // center of the box at the center of the view. Example: a 400x60 view with bounds 0..200
        // across and -30..6 down gives x 100 and y 42.
        int xText = getWidth() / 2 - rect.centerX();
        int yText = getHeight() / 2 - rect.centerY();

        canvas.drawText(text, xText, yText, paint);
    }
}
