/*
 * A ProgressBar that draws a fixed label centered over the bar after the normal progress drawing.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyTextProgressBar extends ProgressBar {

    private String text ="点击添加灯油";


    private Paint textPaint;
    public MyTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }



    private void initPaint() {
        textPaint = new Paint();
        // Text size is in pixels, not scaled by screen density.
        textPaint.setTextSize(32f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#A54321"));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Text bounds are relative to the baseline origin, so subtracting their center centers the
        // glyph box: height 80 with bounds top -24 and bottom 0 gives centerY -12 and baseline y
        // 52.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, textPaint);
    }
}
