package com.velviria.belnetor.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Navigation bar helper.
 */
public class NavigationBarUtil {

    /** The system navigation bar's height in pixels, 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
