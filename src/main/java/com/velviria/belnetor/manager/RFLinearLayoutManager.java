package com.velviria.belnetor.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that can also report the absolute vertical scroll offset.
 */
public class RFLinearLayoutManager extends LinearLayoutManager {

    /**
     * Only set once onMeasure has run, so getScrollY must not be called before the first measure.
     */
    public RecyclerView.Recycler recycler;

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        this.recycler = recycler;
    }

    /**
     * Adds the margins and decorated heights of every item above the first visible one, then adds
     * how far that item is scrolled off the top. Example: two 100px items plus a first visible
     * item at top -30 and padding 0 gives 230.
     */
    public int getScrollY() {
        int scrollY = getPaddingTop();
        int index = findFirstVisibleItemPosition();
        if (index < 0 || index >= getItemCount()) {
            return scrollY;
        }

        for (int i = 0; i < index; ++i) {
            View view = recycler.getViewForPosition(i);

            if (view != null) {
                // A recycled view can come back unmeasured, and its height would then count as
                // zero.
                if (view.getMeasuredHeight() <= 0) {
                    measureChildWithMargins(view, 0, 0);
                }

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

                scrollY += lp.topMargin;
                scrollY = scrollY + getDecoratedMeasuredHeight(view) + lp.bottomMargin;

                // Hands the view back at once so this measuring pass doesn't use up the recycler's
                // pool.
                recycler.recycleView(view);
            }
        }

        final View firstVisibleView = findViewByPosition(index);
        scrollY += ((RecyclerView.LayoutParams) firstVisibleView.getLayoutParams()).topMargin - getDecoratedTop(firstVisibleView);

        return scrollY;
    }

    public RFLinearLayoutManager(Context context) {
        super(context);
    }

    public RFLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RFLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
