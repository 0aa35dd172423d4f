package oms.mmc.push.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock-screen SDK's own small settings (its last update time, whether the app was opened from
 * the lock screen), kept in the app's preferences.
 */
public final class ScreenLockPropertyUtil {

    private static final String PREFS = "screen_lock_property";

    private ScreenLockPropertyUtil() {
    }

    private static SharedPreferences prefs() {
        return ScreenLockUtil.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getProperty(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static long getProperty(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void setProperty(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setProperty(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
