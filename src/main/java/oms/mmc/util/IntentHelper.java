package oms.mmc.util;

import android.content.Context;

/**
 * The old MMC utility that the release-pool dialogs size their windows with: dipToPx turns a
 * length in dp into pixels at the screen's density.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
