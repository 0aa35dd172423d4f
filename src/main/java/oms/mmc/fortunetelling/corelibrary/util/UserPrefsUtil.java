package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

/**
 * The "basedata" preferences, where the last signed-in account is remembered.
 */
public class UserPrefsUtil {

    public static void clear(Context context) {
        context.getSharedPreferences("basedata", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
