// Stand-in for XPopup (not served): a popup whose content sits at the left edge, full height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {

    protected FrameLayout drawerContentContainer;
    /** The popup's own layout once added. */
    protected View contentView;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = new FrameLayout(context);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return drawerContentContainer;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.START;
    }

    @Override
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (contentView == null) {
            contentView = getPopupImplView();
        }
    }
}
