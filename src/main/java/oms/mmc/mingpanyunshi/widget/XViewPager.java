/*
 * A ViewPager whose swiping by touch can be switched off with a single flag.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @类名称: XViewPager
 * @类描述: 左右滑动事件拦截器
 */
public class XViewPager extends ViewPager {

    private boolean isPagingEnabled = true;

    public XViewPager(Context context) {
        super(context);
        init();
    }

    public XViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    private void init() {
    }

    public boolean isPagingEnabled() {
        return isPagingEnabled;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is off, the && stops super from being called, so the pager neither claims
        // drags nor tracks them, and touches go to its children instead.
        return isPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isPagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        // Read on each touch event, so the change applies from the next gesture.
        this.isPagingEnabled = isPagingEnabled;
    }


}
