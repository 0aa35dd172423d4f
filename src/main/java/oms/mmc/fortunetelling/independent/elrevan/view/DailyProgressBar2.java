/*
 * A ProgressBar subclass that builds a Paint in each constructor, black from the app colour
 * resource at text size 30. It uses the standard ProgressBar drawing, and setProgress passes the
 * value straight to ProgressBar.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import oms.mmc.dramevex.plug.R;

/**
 * 进度条
 *
 */
public class DailyProgressBar2 extends ProgressBar {
    public Paint paint;

    public DailyProgressBar2(Context context) {
        super(context);
        initPaint();
    }

    public DailyProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DailyProgressBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public final void initPaint() {

        paint = new Paint();
        // The colour is read from a resource, unlike DailyProgressBar, which uses the fixed
        // Color.BLACK.
        paint.setColor(getResources().getColor(R.color.elrevan_global_color_black));
        paint.setTextSize(30);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }
}
