/*
 * A ViewPager that ignores drags starting in a 100dp strip at its top and can have swiping turned
 * off. After a new adapter is laid out, it tells its page-change listeners that page 0 is
 * selected. It copies every added listener into its own list so onLayout can reach them.
 * setAdapter raises awaitingFirstLayout and the next onLayout consumes it, so the report needs a
 * layout pass after setAdapter.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FirstInCallPagerChangeViewPager extends ViewPager {

    /**
     * Kept alongside the superclass's own list because that one cannot be read back; removing or
     * clearing listeners on the pager also removes them here.
     */
    public List<OnPageChangeListener> listeners;
    public boolean awaitingFirstLayout;
    public boolean scrollable = true;

    public FirstInCallPagerChangeViewPager(Context context) {
        this(context, null);
    }

    public FirstInCallPagerChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float dpToPx(Context context, float dp) {
        // Returns a pixel count that is not rounded: 100dp at density 2 gives 200.5.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch is dropped when swiping is off or when its y, measured from the pager's top
        // edge, lies within the first 100dp. At density 3 that means y below 300.5 px, so drags
        // must start lower down.
        if (!scrollable ||
                ev.getY() < dpToPx(getContext(), 100)
                ) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // After a new adapter is laid out, report the first page as selected once.
        if (awaitingFirstLayout) {
            if (this.listeners != null && !listeners.isEmpty()) {
                int size = this.listeners.size();

                for (int i = 0; i < size; i++) {
                    OnPageChangeListener listener = this.listeners.get(i);
                    if (listener != null) {
                        if (getCurrentItem() == 0) {
                            listener.onPageSelected(getCurrentItem());
                        }
                    }
                }
            }
        }
        // Cleared on every layout, so only the first layout after setAdapter can report. Nothing
        // is reported if the current item is not 0 at that moment.
        awaitingFirstLayout = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable ||
                ev.getY() < dpToPx(getContext(), 100)
                ) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Set after super.setAdapter so the next onLayout knows a new adapter arrived. Listeners
        // added after that layout miss the report.
        awaitingFirstLayout = true;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);

        // The list is created on first use. A listener added twice is stored twice, so onLayout
        // notifies it twice.
        if (listeners == null) this.listeners = new ArrayList<>();
        this.listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);

        if (listeners != null) this.listeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();

        if (listeners != null) this.listeners.clear();
    }

}
