/*
 * Extends ViewPager to report edge swipes to one OnSideListener. dispatchTouchEvent records where
 * each gesture starts, and onTouchEvent measures later moves from that point. A leftward drag on
 * the last page is reported on every move and kept from the pager. A rightward drag past
 * criticalValue on the first page fires onLeftSide, and lifting the finger fires up().
 */
package oms.mmc.WishingTree.UI.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现二个监听， 一个是监听滑到左边了
 * 另一种是监听滑到右边了
 * 调用者需要显示那一种来监听
 *
 */

public class SideViewPager extends ViewPager {
    public int startX;
    /**
     * Pixel distance a rightward drag on the first page must exceed before onLeftSide fires.
     */
    public int criticalValue = 200; // 临界值

    public interface OnSideListener {
        void onLeftSide();
        void onRightSide(float x, boolean isLeft);
        void up();
    }

    public OnSideListener listener;
    public float lastX = 0;

    public SideViewPager(Context context) {
        this(context, null);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Set on every down, before children or onTouchEvent see the event, so each gesture is
        // measured from its own start.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = (int) event.getX();
            lastX = event.getX();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.up();
                break;
            case MotionEvent.ACTION_MOVE:
                float tempX = event.getX();
                // 向左滑
                if (startX - tempX > 0 && getCurrentItem() == getAdapter().getCount() - 1) {
                    if (listener != null) {
                        // The first argument is the total leftward drag in pixels; the second is
                        // true when the finger moved right since the previous move.
                        listener.onRightSide(startX - tempX, tempX > lastX);
                        lastX = tempX;
                    }
                    // Returning true consumes the move, so the pager does not scroll while the
                    // last page is dragged further left.
                    return true;
                }
                // 向右滑
                if (tempX - startX > criticalValue && getCurrentItem() == 0) {
                    if (listener != null) {listener.onLeftSide();}
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    // 设置临界值
    public void setCriticalValue(int critical_value) {
        criticalValue = critical_value;
    }

    // 设置回调
    public void setOnSideListener(OnSideListener listener) {
        this.listener = listener;
    }
}
