/*
 * Reads and writes notification settings in the private SharedPreferences file "settings_pref".
 * initPrefs opens the file once into the static prefs field, and each accessor calls it first, so
 * any method can be the first one used. With a null context, getters return the same default they
 * use for a missing key, and setters do nothing. Setters write with commit, so the value is on
 * disk when they return.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class NotifyPrefs {
    public static final String SETTING_SHAREDPREF_FILE = "settings_pref";

    public static final String DRAMEVEX_NEWYEAR_NOTIFY = "dramevex_newyear_notify";
    public static final String DRAMEVEX_NEWYEAR_NOTIFY_TITLE = "dramevex_newyear_notify_title";
    public static final String DRAMEVEX_NEWYEAR_NOTIFY_CONTENT = "dramevex_newyear_notify_content";
    public static final String DRAMEVEX_NEWYEAR_NOTIFY_LENGTH = "dramevex_newyear_notify_length";
    public static final String DRAMEVEX_NEWYEAR_NOTIFY_TIME = "dramevex_newyear_notify_time";
    public static final String YUNSHI_KEY = "notify_setting_yunshi";
    public static final String BELNETOR_KEY = "notify_setting_belnetor";
    public static final String SPECIAL_KEY = "notify_setting_special";

    /**
     * An empty array used only as the monitor for initPrefs.
     */
    public static final byte[] lock = new byte[0];


    /**
     * Shared by every accessor once initPrefs has set it.
     */
    public static SharedPreferences prefs;

    /**
     * Checked once without the lock and again inside it, so concurrent first calls open the file
     * only once and later calls skip the lock. The file opened from the first context is kept for
     * the process.
     */
    public static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (null == prefs) {
                    prefs = context.getSharedPreferences(SETTING_SHAREDPREF_FILE, Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static long getLastShowNotifyTime(Context context) {
        if (context == null) {
            return -1L;
        }

        try {
            initPrefs(context);
            // -1 means no time has been recorded; it is also returned when reading fails.
            return prefs.getLong("last_show_notify_time", -1L);
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }


    public static boolean getNewYearNotify(Context context) {
        if (context == null) {
            return false;
        }

        initPrefs(context);
        return prefs.getBoolean(DRAMEVEX_NEWYEAR_NOTIFY, false);
    }

    public static String getNewYearNotifyContent(Context context) {
        if (context == null) {
            // A null context returns the same default text as a missing key.
            return "活动快开始了，快点进来参加！";
        }

        initPrefs(context);
        return prefs.getString(DRAMEVEX_NEWYEAR_NOTIFY_CONTENT, "活动快开始了，快点进来参加！");
    }

    public static long getNewYearNotifyTime(Context context) {
        if (context == null) {
            return 0L;
        }

        initPrefs(context);
        // Returns 0 when no time is stored or the context is null.
        return prefs.getLong(DRAMEVEX_NEWYEAR_NOTIFY_TIME, 0L);
    }

    public static String getNewYearNotifyTitle(Context context) {
        if (context == null) {
            return "星运新年活动";
        }

        initPrefs(context);
        return prefs.getString(DRAMEVEX_NEWYEAR_NOTIFY_TITLE, "星运新年活动");
    }


    /**
     * Reads the same YUNSHI_KEY as isEnableShowYunShiNotify, so both report one setting, which
     * defaults to on.
     */
    public static boolean getYuChengNotification(Context context) {
        if (context == null) {
            return true;
        }

        initPrefs(context);
        return prefs.getBoolean(YUNSHI_KEY, true);
    }

    /**
     * Special-date reminders stay on unless switched off; a read error also counts as on.
     */
    public static boolean isEnableShowSpecialDateNotify(Context context) {
        if (context == null) {
            return true;
        }

        try {
            initPrefs(context);
            return prefs.getBoolean(SPECIAL_KEY, true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isEnableShowYiJiNotify(Context context) {
        if (context == null) {
            return true;
        }

        try {
            initPrefs(context);
            return prefs.getBoolean(BELNETOR_KEY, true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static boolean isEnableShowYunShiNotify(Context context) {
        if (context == null) {
            return true;
        }

        try {
            initPrefs(context);
            return prefs.getBoolean(YUNSHI_KEY, true);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void setLastShowNotifyTime(long lastshowtime, Context context) {
        if (context == null) {
            return;
        }

        try {
            initPrefs(context);
            // commit writes synchronously on the caller's thread, and its success result is
            // discarded.
            prefs.edit().putLong("last_show_notify_time", lastshowtime).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNewYearNotify(Context context, boolean enable) {
        if (context == null) {
            return;
        }

        initPrefs(context);
        prefs.edit().putBoolean(DRAMEVEX_NEWYEAR_NOTIFY, enable).commit();
    }

    public static void setNewYearNotifyContent(Context context, String content) {
        if (context == null) {
            return;
        }

        initPrefs(context);
        prefs.edit().putString(DRAMEVEX_NEWYEAR_NOTIFY_CONTENT, content).commit();
    }

    public static void setNewYearNotifyTime(Context context, long time) {
        if (context == null) {
            return;
        }

        initPrefs(context);
        prefs.edit().putLong(DRAMEVEX_NEWYEAR_NOTIFY_TIME, time).commit();
    }

    public static void setNewYearNotifyTitle(Context context, String title) {
        if (context == null) {
            return;
        }

        initPrefs(context);
        prefs.edit().putString(DRAMEVEX_NEWYEAR_NOTIFY_TITLE, title).commit();
    }

    public static void setYuChengNotification(Context context, boolean notification) {
        if (context == null) {
            return;
        }

        initPrefs(context);
        // Writes YUNSHI_KEY, so it changes what both getYuChengNotification and
        // isEnableShowYunShiNotify return.
        prefs.edit().putBoolean(YUNSHI_KEY, notification).commit();
    }


    public static final String PREFS_APP_DATA = "dramevex_scoretask_data";
}
