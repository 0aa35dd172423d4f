/*
 * Text view that sets one typeface, fetched through TypefaceCache from an asset font path, in
 * every constructor, so the font applies whether the view is built in code or inflated from XML.
 */
package com.velviria.callerel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui2.TypefaceCache;

@SuppressLint("AppCompatCustomView")
public class MyFontTextView extends TextView {


    public MyFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    public MyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public MyFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    /**
     * Final, so a subclass cannot override it while it runs from the constructors.
     */
    public final void applyFont(Context context) {
            Typeface myTypeface = TypefaceCache.getTypeface("fonts/mingchaoti.OTF", context);
            setTypeface(myTypeface);
    }
}
