package oms.mmc.push.lock.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's frame: it takes the activity's content into itself
 * ({@link #attachToActivity}) and lets the user drag it sideways; let go past
 * {@link #SCROLL_THRESHOLD} of the width, the content slides out and the listeners hear
 * {@link SwipeListener#onScrollFinish()}; short of it, it slides back.
 */
public class ScreenLockSwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int EDGE_LEFT = 1;
    /** The share of the width a swipe must pass to close the screen. */
    public static final float SCROLL_THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();

        void onScrollFinish();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private View content;
    private float downX;
    private boolean dragging;
    private boolean overThreshold;

    public ScreenLockSwipeBackLayout(Context context) {
        this(context, null);
    }

    public ScreenLockSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /** Moves the activity's content into this frame, and the frame into the window. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    private float percent() {
        return content == null || getWidth() == 0 ? 0f : Math.abs(content.getTranslationX()) / getWidth();
    }

    private void notifyState(int state) {
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onScrollStateChange(state, percent());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
            overThreshold = false;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onEdgeTouch(EDGE_LEFT);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                content.setTranslationX(Math.max(0f, ev.getX() - downX));
                notifyState(STATE_DRAGGING);
                if (!overThreshold && percent() >= SCROLL_THRESHOLD) {
                    overThreshold = true;
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onScrollOverThreshold();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(percent() >= SCROLL_THRESHOLD);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle(final boolean close) {
        notifyState(STATE_SETTLING);
        content.animate().translationX(close ? getWidth() : 0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                notifyState(STATE_IDLE);
                if (close) {
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onScrollFinish();
                    }
                }
            }
        }).start();
    }
}
