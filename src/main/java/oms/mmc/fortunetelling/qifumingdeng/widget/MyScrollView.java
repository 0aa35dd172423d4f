/*
 * A ScrollView holding a scroll-stopped listener, a check interval of 100, the last scrollY and a
 * ScrollStopTask built on this view; the listener interface declares no methods.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    OnScrollStoppedListener scrollStoppedListener;
    int checkInterval = 100;
    int scrollY;
    Runnable scrollCheckTask = new ScrollStopTask(this);

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        scrollStoppedListener = listener;
    }

    public interface OnScrollStoppedListener {

    }
}
