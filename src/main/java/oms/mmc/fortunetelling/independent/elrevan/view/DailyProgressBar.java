/*
 * Shows a progress bar with its current percentage drawn as text at the centre of the bar.
 * setProgress stores the new percentage text and then lets ProgressBar update, so the redraw that
 * follows uses the new string. onDraw draws the normal bar first and then the text on top of it,
 * using the Paint that every constructor sets up.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 在中间显示百分比文字的进度条
 *
 */
public class DailyProgressBar extends ProgressBar {
    public Paint paint;
    public String text;

    public DailyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public DailyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DailyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Builds the label from the raw progress value. For example, 42 gives "42%".
     */
    private void setText(int p) {
        text = String.valueOf(p) + '%';
    }

    /**
     * Sets the text style used by onDraw: black text with a size of 20 pixels.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Centres the measured text box rather than the start of the string. For example, a width
        // of 200 and bounds.centerX() of 20 give x = 80.
        int x = (getWidth() / 2) - bounds.centerX();
        // The bounds are relative to the baseline, so centerY() is usually negative. For example,
        // a height of 40 and bounds from -14 to 0 give a centerY of -7 and a baseline at y = 27.
        int y = (getHeight() / 2) - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setProgress(int progress) {
        // The text is set before super.setProgress, because that call can trigger the redraw that
        // reads text.
        setText(progress);
        super.setProgress(progress);
    }


}
