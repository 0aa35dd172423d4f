package com.velviria.belnetor.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;

/**
 * Window measures in pixels: the window size, the action bar height of the theme and the status
 * bar height.
 */
public class WindowUtil {

    /** {width, height} of the display the context shows on. */
    public static int[] getWindowSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** The theme's actionBarSize, 0 when the theme has none. */
    public static int getActionBarSize(Context context) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }

    /** The system's status_bar_height, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        return SuperViewExtKt.getStatusBarHeightExt();
    }
}
