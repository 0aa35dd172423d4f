package oms.mmc.view;

/**
 * Wheel scrolled listener interface.
 * <p>Notified when the wheel view starts and finishes scrolling.
 */
public interface OnWheelScrollListener {
    /** 滚动开始
     * @param wheel the wheel view whose state has changed*/
    void onScrollingStarted(WheelView wheel);
    
    /** 滚动结束
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);
}
