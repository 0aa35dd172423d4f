package gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * One-finger drag detector for the ZiWei chart view: each move event reports how far the finger
 * went since the last one (getMoveX/getMoveY); a second finger (a pinch) ends the drag.
 */
public class MoveDetector {

    public interface OnMoveGestureListener {
        boolean onMoveBegin(MoveDetector detector);

        boolean onMove(MoveDetector detector);

        void onMoveEnd(MoveDetector detector);
    }

    /** Accepts every drag and does nothing with it; override what you need. */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MoveDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveDetector detector) {
            return false;
        }

        @Override
        public void onMoveEnd(MoveDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    private boolean moving;
    private float lastX;
    private float lastY;
    private float moveX;
    private float moveY;

    public MoveDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    /** Feeds a touch event; returns true while a drag is going on. */
    public boolean onToucEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moveX = 0;
                moveY = 0;
                moving = listener.onMoveBegin(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moving && event.getPointerCount() == 1) {
                    moveX = event.getX() - lastX;
                    moveY = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    listener.onMove(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    moving = false;
                    listener.onMoveEnd(this);
                }
                break;
            default:
                break;
        }
        return moving;
    }
}
