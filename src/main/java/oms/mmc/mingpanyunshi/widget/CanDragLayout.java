package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layer over the screen holding one floating button (its first child): a touch that starts on
 * the button drags it within the layer, and a touch that does not move past the touch slop is a
 * click, told to the listener. Touches elsewhere pass through to the views beneath.
 */
public class CanDragLayout extends FrameLayout {

    public interface OnDragLayoutClickListener {
        void onClick();
    }

    private final int touchSlop;
    private OnDragLayoutClickListener clickListener;
    private boolean tracking;
    private boolean dragged;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public CanDragLayout(Context context) {
        this(context, null);
    }

    public CanDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragLayoutClickListener(OnDragLayoutClickListener listener) {
        this.clickListener = listener;
    }

    private View dragView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the point (in this layer's coordinates) is on the floating button. */
    boolean isOnDragView(float x, float y) {
        View child = dragView();
        if (child == null || child.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        child.getHitRect(rect);
        return rect.contains((int) x, (int) y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracking = isOnDragView(event.getX(), event.getY());
        }
        if (!tracking) {
            return false;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = dragView();
        if (child == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                    dragged = true;
                }
                if (dragged) {
                    float maxX = Math.max(0, getWidth() - child.getWidth()) - child.getLeft();
                    float maxY = Math.max(0, getHeight() - child.getHeight()) - child.getTop();
                    child.setTranslationX(clamp(child.getTranslationX() + event.getRawX() - lastX, -child.getLeft(), maxX));
                    child.setTranslationY(clamp(child.getTranslationY() + event.getRawY() - lastY, -child.getTop(), maxY));
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                tracking = false;
                if (!dragged && clickListener != null) {
                    clickListener.onClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return true;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
