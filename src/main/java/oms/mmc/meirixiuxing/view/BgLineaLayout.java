/*
 * LinearLayout reporting a suggested minimum height of zero, so neither minHeight nor its
 * background's height raises the measured height.
 */
package oms.mmc.meirixiuxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BgLineaLayout extends LinearLayout{


    public BgLineaLayout(Context context) {
        super(context);
    }

    public BgLineaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }
}
