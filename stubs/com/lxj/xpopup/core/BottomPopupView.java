// Stand-in for XPopup (not served): a popup whose content sits at the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;
    /** The popup's own layout once added. */
    protected View contentView;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return bottomPopupContainer;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (contentView == null) {
            contentView = getPopupImplView();
        }
    }
}
