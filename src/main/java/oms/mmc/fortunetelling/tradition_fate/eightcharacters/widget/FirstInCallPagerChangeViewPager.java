/*
 * ViewPager that reports the starting page to its listener after the first layout, since ViewPager
 * does not call onPageSelected for the initial item. Only a listener given through
 * setOnPageChangeListener is kept and reported.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

/**
 * 兼容第一次onPageSectedListener调用没走的问题
 *
 */
public class FirstInCallPagerChangeViewPager extends ViewPager {

    public OnPageChangeListener pageListener;
    public int currentPage = 0;
    private boolean firstPageReported = false;

    public FirstInCallPagerChangeViewPager(Context context) {
        this(context, null);
    }

    public FirstInCallPagerChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局完成后通知当前选中的页面
     */
    public final void restoreCurrentPage() {
        ViewTreeObserver vt = getViewTreeObserver();
        if (vt != null) {
            vt.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The layout listener removes itself on its first call, so each
                    // restoreCurrentPage call gives a single report.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // currentPage is set only here, so it holds the page at the first layout, not
                    // pages selected later.
                    currentPage = getCurrentItem();
                    if (pageListener != null) {
                        pageListener.onPageSelected(currentPage);
                    }
                }
            });
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A one-shot listener is added only on the first layout, so later layouts do not
        // fire onPageSelected again.
        if (!firstPageReported) {
            // Set before the listener is added, so later layout passes skip this block.
            firstPageReported = true;
            restoreCurrentPage();
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        this.pageListener = listener;
    }
}
