/*
 * A GridView that, while hasScrollBar is true, measures to its full content height instead of a
 * scrollable window. This lets it sit inside a scrolling parent and show every row; otherwise it
 * measures normally.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    public boolean hasScrollBar = true;

    public GridViewForScrollView(Context context) {
        this(context, null);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int widthHeightMeasureSpec) {
        // Measure with the largest possible height so every row is shown inside a scrolling parent.
        if (hasScrollBar) {
            // MeasureSpec keeps the mode in the top two bits, so the largest size is shifted right
            // by two to fit in the remaining bits.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, widthHeightMeasureSpec);
        }
    }

}
