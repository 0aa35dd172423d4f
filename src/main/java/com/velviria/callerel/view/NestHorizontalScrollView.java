package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroll view of ShengPinLayout's item row; ShengPinLayout moves it with scrollTo. It takes no touch
 * itself: a finger's taps and drags on the row go on to ShengPinLayout's own touch handling (open, fling).
 */
public class NestHorizontalScrollView extends HorizontalScrollView {

    public NestHorizontalScrollView(Context context) {
        super(context);
    }

    public NestHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
