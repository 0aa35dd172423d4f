// Stand-in for XPopup (not served): a popup whose content sits at the center of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;
    /** The popup's own layout once added. */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return centerPopupContainer;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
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
