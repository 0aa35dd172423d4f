package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;

import app.helper.AppInfo;

/**
 * The code tag (the app's code version) sent as {@code mmc_code_tag} with the older modules'
 * requests; the same value the app's other requests send ({@link AppInfo#getCodeTag()}).
 */
public class AppTagUtil {

    public static String getCodeTag(Context context) {
        return AppInfo.getCodeTag();
    }
}
