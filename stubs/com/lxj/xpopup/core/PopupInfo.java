// Stand-in for XPopup (not served): the settings a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean isCenterHorizontal = false;
    public Boolean enableDrag = true;
    public Boolean isRequestFocus = true;
    public Boolean isViewMode = false;
    public Boolean isDestroyOnDismiss = false;
    public Boolean isTouchThrough = false;
    public Boolean isClickThrough = false;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
