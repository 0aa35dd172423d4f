package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroll view of ShengPinLayout's item row; ShengPinLayout moves it with scrollTo.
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
}
