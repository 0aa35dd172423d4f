package lib.core.module.eightcharacters.common.util;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The older BaZi plugin's access to the app's resources without a screen at hand: texts by id,
 * read through the Application.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static Context getContext() {
        return BaseLingJiApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }
}
