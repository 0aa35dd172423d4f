/*
 * Turns RecyclerView scroll events and a SnapHelper into pager-style callbacks. Scroll and
 * state-change events are forwarded to the listener unchanged. On each state change the snapped
 * view's adapter position is found, and onPageSelected fires only when it differs from the last
 * position reported.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * RecyclerView ViewPager 效果。
 */

public class SnapPageChangeListener extends RecyclerView.OnScrollListener {

    public SnapHelper snapHelper;
    public PageChangeListener pageListener;
    /**
     * No adapter position is negative, so the first state change with a listener always reports a
     * page.
     */
    public int lastSelectedPosition = -1;

    public SnapPageChangeListener(SnapHelper helper, PageChangeListener listener) {
        snapHelper = helper;
        pageListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View v = snapHelper.findSnapView(manager);
        // When findSnapView returns null, position 0 is assumed, so the first state change reports
        // page 0 even with no snapped view.
        int currentPosition = 0;
        if (v != null) {
            currentPosition = manager.getPosition(v);
        }
        // With no listener, lastSelectedPosition stays unchanged, so a listener set later still
        // gets the next page change.
        if (pageListener != null) {
            pageListener.onScrollStateChanged(recyclerView, newState);
            // The state change is forwarded before onPageSelected, so the listener sees the new
            // state first.
            if (lastSelectedPosition != currentPosition) {
                lastSelectedPosition = currentPosition;
                pageListener.onPageSelected(lastSelectedPosition);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (pageListener != null) {
            pageListener.onScrolled(recyclerView, dx, dy);
        }
    }


    /**
     * Callbacks for a pager built on RecyclerView; onPageSelected receives the adapter position of
     * the snapped item.
     */
    public interface PageChangeListener {

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onPageSelected(int position);
    }
}
