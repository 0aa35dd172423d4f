/*
 * ViewPager that reports the current page to its listener on the first layout after each
 * setAdapter call, making the onPageSelected call that setting an adapter does not make.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 兼容第一次Adpater加载了数据而onPageSectedListener调用没走的问题
 *
 */
public class FirstInCallPagerChangeViewPager2 extends ViewPager {

    public OnPageChangeListener pageListener;
    public boolean pendingSelect;

    public FirstInCallPagerChangeViewPager2(Context context) {
        this(context, null);
    }

    public FirstInCallPagerChangeViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingSelect) {
            if (pageListener != null) {
                pageListener.onPageSelected(getCurrentItem());
            }
        }

        // The flag is cleared even when no listener is set, so a listener added after that layout
        // gets no report until the next setAdapter.
        pendingSelect = false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        pendingSelect = true;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        this.pageListener = listener;
    }
}
