// Stand-in for XPopup (not served): the builder collects a popup's settings and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder hasBlurBg(boolean value) {
            popupInfo.hasBlurBg = value;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            popupInfo.isCenterHorizontal = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder offsetX(int value) {
            popupInfo.offsetX = value;
            return this;
        }

        public Builder offsetY(int value) {
            popupInfo.offsetY = value;
            return this;
        }

        public Builder maxWidth(int value) {
            popupInfo.maxWidth = value;
            return this;
        }

        public Builder maxHeight(int value) {
            popupInfo.maxHeight = value;
            return this;
        }

        public Builder isTouchThrough(boolean value) {
            popupInfo.isTouchThrough = value;
            return this;
        }

        public Builder isClickThrough(boolean value) {
            popupInfo.isClickThrough = value;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            popupInfo.isRequestFocus = value;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean value) {
            popupInfo.isMoveUpToKeyboard = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            popupInfo.isViewMode = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            popupInfo.isRequestFocus = value;
            return this;
        }

        public Builder setPopupCallback(com.lxj.xpopup.interfaces.XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        public BasePopupView asImageViewer(android.widget.ImageView srcView, Object url, com.lxj.xpopup.interfaces.XPopupImageLoader imageLoader) {
            return asCustom(new com.lxj.xpopup.core.ImageViewerPopupView(context, url, imageLoader));
        }

        public com.lxj.xpopup.impl.BottomListPopupView asBottomList(CharSequence title, String[] data,
                com.lxj.xpopup.interfaces.OnSelectListener selectListener) {
            return asBottomList(title, data, null, -1, selectListener);
        }

        public com.lxj.xpopup.impl.BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                int checkedPosition, com.lxj.xpopup.interfaces.OnSelectListener selectListener) {
            com.lxj.xpopup.impl.BottomListPopupView popupView =
                    new com.lxj.xpopup.impl.BottomListPopupView(context, title, data, checkedPosition, selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
