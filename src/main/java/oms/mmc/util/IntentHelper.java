package oms.mmc.util;

import android.content.Context;

import screen.ScreenUtils;

/**
 * The old MMC utility that the release-pool dialogs size their windows with: dipToPx turns a
 * length in dp into pixels at the screen's density.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static int dipToPx(Context context, float dip) {
        return ScreenUtils.dip2px(context, dip);
    }
}
