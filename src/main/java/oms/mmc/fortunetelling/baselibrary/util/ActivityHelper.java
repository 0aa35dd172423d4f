package oms.mmc.fortunetelling.baselibrary.util;

import android.app.Activity;

import oms.mmc.app.core.BaseUIHelper;

/**
 * Sets up the statistics of a screen that is not one of the app's base activities (an old plugin's
 * result page): Umeng's error reporting, as BaseUIHelper.onCreate does for the base activities.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
        if (activity != null) {
            new BaseUIHelper().onCreate(activity);
        }
    }
}
