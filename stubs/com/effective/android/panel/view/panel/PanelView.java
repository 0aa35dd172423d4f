// Stand-in for PanelSwitchHelper (not served): a panel below the input, hidden until its trigger (app:panel_trigger) is tapped.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelView extends LinearLayout implements IPanelView {
    private int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        int trigger = context.getResources().getIdentifier("panel_trigger", "attr", context.getPackageName());
        if (attrs != null && trigger != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{trigger});
            triggerViewId = a.getResourceId(0, NO_ID);
            a.recycle();
        }
    }

    public int getTriggerViewId() {
        return triggerViewId;
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
