// Stand-in for XPopup (not served): an animator bound to the popup's content view; this stand-in shows and hides without animating.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupAnimator {
    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    public void initAnimator() {
    }

    public void animateShow() {
        if (targetView != null) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    public void animateDismiss() {
    }
}
