/*
 * Forwards a click to onDebouncedClick only when more than 300 ms have passed since the last
 * forwarded click; clicks inside that window are dropped.
 */
package oms.mmc.util;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /*
        最小时间间隔
     */
    public static final int MIN_CLICK_DELAY_TIME = 300;
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime only moves on forwarded clicks, so repeated fast taps cannot extend the
        // window.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
