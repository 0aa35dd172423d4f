/*
 * Base for touch handling that routes each event to onTouchDown or onScroll according to the
 * scrolling flag. reset recycles the stored first and last events and clears the flag. Nothing in
 * this class sets the flag to true.
 */
package app.almanac3;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchHandler {
    public MotionEvent firstEvent, lastEvent;
    public boolean scrolling;
    public Context context;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public void reset() {
        // Nulling each field after recycling means a second reset call does not recycle the same
        // event twice.
        if (firstEvent != null) {
            firstEvent.recycle();
            firstEvent = null;
        }

        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

        scrolling = false;
    }

    /**
     * Always returns true, so every event is reported as consumed.
     */
    public boolean onToucEvent(MotionEvent event) {
        if (scrolling == false)
            onTouchDown(event);
        else
            onScroll(event);

        return true;
    }

    /**
     * 非滚动状态下的触摸事件
     */
    public abstract void onTouchDown(MotionEvent event);

    /**
     * 滚动状态下的触摸事件
     */
    public abstract void onScroll(MotionEvent event);
}
