// Stand-in for XPopup (not served): the popup animation kinds, kept as a setting only.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScaleAlphaFromLeftTop, ScaleAlphaFromRightTop, ScaleAlphaFromLeftBottom, ScaleAlphaFromRightBottom,
    TranslateAlphaFromLeft, TranslateAlphaFromRight, TranslateAlphaFromTop, TranslateAlphaFromBottom,
    TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom,
    ScrollAlphaFromLeft, ScrollAlphaFromLeftTop, ScrollAlphaFromTop, ScrollAlphaFromRightTop, ScrollAlphaFromRight,
    ScrollAlphaFromRightBottom, ScrollAlphaFromBottom, ScrollAlphaFromLeftBottom, NoAnimation
}
