package oms.mmc.fortunetelling.corelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A screen that is swiped away upwards (the lock-screen notice): the content follows the finger
 * up; let go past a quarter of the height, or flung up, and it tells its listener to finish;
 * otherwise it falls back.
 */
public class BottomToTopFinishLayout extends FrameLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public BottomToTopFinishLayout(Context context) {
        this(context, null);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getRawY() > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float up = Math.max(0f, downY - ev.getRawY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(-up);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                boolean flungUp = -velocityTracker.getYVelocity() > minFlingVelocity;
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && (up > getHeight() / 4f || flungUp)) {
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                } else {
                    setTranslationY(0f);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
