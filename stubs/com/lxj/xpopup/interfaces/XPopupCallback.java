// Stand-in for XPopup (not served): told when a popup built with Builder.setPopupCallback is shown.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);
}
