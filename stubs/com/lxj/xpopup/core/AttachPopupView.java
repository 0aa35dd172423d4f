// Stand-in for XPopup (not served): a popup placed under (or above) its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;
    protected View contentView;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return attachPopupContainer;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (contentView == null) {
            contentView = getPopupImplView();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (popupInfo == null || popupInfo.atView == null) {
            return;
        }
        Rect anchor = new Rect();
        popupInfo.atView.getGlobalVisibleRect(anchor);
        Rect self = new Rect();
        getGlobalVisibleRect(self);
        boolean above = popupInfo.popupPosition == PopupPosition.Top;
        int y = above ? anchor.top - attachPopupContainer.getHeight() : anchor.bottom;
        attachPopupContainer.setTranslationX(anchor.left - self.left + popupInfo.offsetX);
        attachPopupContainer.setTranslationY(y - self.top + popupInfo.offsetY);
    }
}
