/*
 * Turns double taps on an MMCTopBarView into calls on registered listeners. A GestureDetector is
 * fed every touch on the bar, and on each double tap it notifies each listener in the order added.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import oms.mmc.widget.MMCTopBarView;

public class MMCTopBarViewDoubleClickAction {
    ArrayList<OnDoubleClickListener> listeners = new ArrayList<>();

    private MMCTopBarViewDoubleClickAction(Context context, MMCTopBarView view) {
        init(context, view);
    }

    public static MMCTopBarViewDoubleClickAction newInstance(Context context, MMCTopBarView view) {
        return new MMCTopBarViewDoubleClickAction(context, view);
    }

    public void addOnDoubleClickListener(OnDoubleClickListener listener) {
        listeners.add(listener);
    }

    /**
     * Calling init again puts a fresh detector on the view but keeps the same listener list.
     */
    public void init(Context context, MMCTopBarView view) {
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnDoubleClickListener listener : listeners) {
                    listener.onDoubleClick();
                }
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every touch, so the bar's own onTouchEvent, and any
                // click handling built on it, no longer runs once this listener is set.
                return true;
            }
        });
    }

    public interface OnDoubleClickListener {
        public void onDoubleClick();
    }
}
