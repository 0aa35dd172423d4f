package com.velviria.belnetor.util;

import android.content.Context;

/**
 * The marriage consultation button of the date-picking detail page; the same feature as the
 * result list's button (see {@link ZeriSettings}).
 */
public class BindDataUtil {

    public static boolean isOpen(Context context) {
        return ZeriSettings.isOpen(context);
    }

    public static String getTitle(Context context) {
        return ZeriSettings.getTitle(context);
    }
}
