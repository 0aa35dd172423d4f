/*
 * Stand-in for oms.mmc.widget.FontTextView of the MMC Android SDK (not served): a TextView that
 * draws its text in a custom typeface. The SDK's font asset is not available, so it keeps the
 * default typeface.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
