package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The waiting view a list shows as its empty view while its first page loads: a spinner centred in
 * the space the list gives it.
 */
public class ProgressWaitView extends FrameLayout {

    public ProgressWaitView(Context context) {
        this(context, null);
    }

    public ProgressWaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
