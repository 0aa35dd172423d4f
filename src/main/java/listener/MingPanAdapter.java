package listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ui.listener.SwipeListener;

/**
 * Touch listener that turns a fling on the view into one swipe callback (up, down, left or right,
 * by the larger of the two distances) to every added SwipeListener.
 */
public class MingPanAdapter implements View.OnTouchListener {
    private static final int MIN_DISTANCE = 50;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final GestureDetector detector;

    public MingPanAdapter(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.max(Math.abs(dx), Math.abs(dy)) < MIN_DISTANCE) {
                    return false;
                }
                for (SwipeListener l : listeners) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (dx > 0) l.onSwipeRight(); else l.onSwipeLeft();
                    } else {
                        if (dy > 0) l.onSwipeDown(); else l.onSwipeUp();
                    }
                }
                return true;
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
