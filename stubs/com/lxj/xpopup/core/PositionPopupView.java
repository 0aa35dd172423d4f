// Stand-in for XPopup (not served): a popup whose content sits at the top-left corner (moved by offsetX/offsetY).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {

    protected FrameLayout positionPopupContainer;
    /** The popup's own layout once added. */
    protected View contentView;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return positionPopupContainer;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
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
