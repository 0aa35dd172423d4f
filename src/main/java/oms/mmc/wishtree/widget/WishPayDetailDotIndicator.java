package oms.mmc.wishtree.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots for the plate choose screen: one dot per page, the current page's dot drawn
 * in the highlight colour. The first page is current until checkCurrentPosition is called.
 */
public class WishPayDetailDotIndicator extends LinearLayout {

    private static final int COLOR_CURRENT = Color.parseColor("#FFD4A44C");
    private static final int COLOR_OTHER = Color.parseColor("#66FFFFFF");

    private final View[] dots;

    public WishPayDetailDotIndicator(Context context, int count) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        dots = new View[count];
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
            dots[i] = dot;
        }
        checkCurrentPosition(0);
    }

    public void checkCurrentPosition(int position) {
        for (int i = 0; i < dots.length; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? COLOR_CURRENT : COLOR_OTHER);
            dots[i].setBackground(shape);
        }
    }
}
