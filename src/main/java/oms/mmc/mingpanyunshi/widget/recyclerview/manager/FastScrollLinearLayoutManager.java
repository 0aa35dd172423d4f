/*
 * Keeps normal linear layout but swaps in a smooth scroller whose duration stops growing past a
 * fixed distance, so long jumps to a far position finish in bounded time. smoothScrollToPosition
 * builds that scroller, aims it at the position and starts it.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.manager;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 功能：快速滚动的layoutManager
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {
    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // The distance used for timing is capped at 3000 pixels. Any longer scroll takes
                // the same time as 3000 pixels, so far targets move faster per pixel instead of
                // taking longer.
                if (dx > 3000) {
                    dx = 3000;
                }
                return super.calculateTimeForScrolling(dx);
            }

            // The scroller asks this layout manager for the direction toward the target, so the
            // scroll follows the manager's orientation and layout direction.
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return FastScrollLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
