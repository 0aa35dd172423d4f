/*
 * A GridView whose height animates between a collapsed size showing a set number of rows and the
 * full height of all adapter rows. onLayout derives both sizes from the first child's height, the
 * vertical spacing and the adapter count, and expandOrClose animates between the stored values, so
 * it relies on a layout pass having run first.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import android.animation.ValueAnimator;

import oms.mmc.fortunetelling.baselibrary.R;

public class ExpandGridView extends GridView{
    /**
     * Both heights are in pixels and stay 0 until a layout with at least one child has run.
     */
    public int shortHeight;
    public int totalHeight;
    public int rowsToShow;
    public int verticalSpacing;
    /**
     * Read from this view's own attribute with a default of 1 and used as a divisor in onLayout,
     * so it must be at least 1.
     */
    public int numColumns;
    public static final int ROWS_TO_SHOW = 3;


    public ExpandGridView(Context context) {
        this(context, null);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandGridView);
        rowsToShow = typedArray.getInt(R.styleable.ExpandGridView_rowsToShow, ROWS_TO_SHOW);
        numColumns = typedArray.getInt(R.styleable.ExpandGridView_numColumns, 1);
        verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.ExpandGridView_verticalSpacing, 0);
        typedArray.recycle();
    }

    /**
     * 展开或者收起GridView
     * @param expand
     */
    public void expandOrClose(boolean expand) {
        // One LayoutParams object is mutated and reapplied on every frame, so each new height
        // causes a relayout.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        final int short_height = shortHeight;
        final int long_height = totalHeight;
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofInt(short_height, long_height);
            String message = "short：" + short_height + "---long：" + long_height;
        } else {
            animator = ValueAnimator.ofInt(long_height, short_height);
            String message = "long：" + long_height + "--->short：" + short_height;
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                lp.height = height;
                setLayoutParams(lp);
            }
        });
        animator.setDuration(500L);
        animator.start();
    }


    @Override
    public void layoutChildren() {
        super.layoutChildren();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        View view = this.getChildAt(0);
        if (changed && count > 0) {
            // Every row is assumed to be as tall as the first child: 100 px rows with 10 px
            // spacing and 3 rows give 330.
            shortHeight = (view.getHeight() + verticalSpacing) * rowsToShow;
            String shortMessage = "shortHeight:" + shortHeight;

            int previousTotal = totalHeight;
            int adapterCount = getAdapter().getCount();
            // For example, 7 items in 3 columns give 2 full rows plus a remainder of 1, so 3 rows.
            int rowCount = adapterCount / numColumns;
            int rowCount2 = adapterCount % numColumns;
            // a partly filled last row still takes one full row
            totalHeight = (view.getHeight() + verticalSpacing) * (rowCount + (rowCount2 > 0 ? 1 : 0));
            String totalMessage = "totalHeight:" + totalHeight;
            // Only a changed total resets the height, which stops the relayout caused below from
            // resizing the view again on every pass.
            if (totalHeight != previousTotal) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Starts fully expanded whenever the full height changes; this reassignment changes
                // the bounds and can trigger another layout pass.
                lp.height = totalHeight;
                setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
