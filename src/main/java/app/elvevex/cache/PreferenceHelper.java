/*
 * Gives static access to one SharedPreferences file named wish_tree_plug_config, opened from an
 * application context that init must store before any read or write; calling getPreferences
 * earlier fails on a null appContext. Each typed setProperty overload opens an editor, puts one
 * value and commits it through apply, so the useApply flag chooses between asynchronous and
 * synchronous writes for all of them, except removeProperty. The singleton instance holds no
 * state; every method works through the static fields.
 */
package app.elvevex.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;


public class PreferenceHelper {

    // true 时使用 apply 提交，false 时使用 commit 提交
    public static boolean useApply = true;

    /**
     * Set only by init, and always to the application context, so this static field keeps no
     * Activity alive.
     */
    public static Context appContext;

    @TargetApi(9)
    public static void apply(SharedPreferences.Editor editor) {
        if (useApply) {
            // apply updates memory at once and writes to disk in the background; commit blocks
            // until the disk write finishes and returns a success flag, which is ignored here.
            editor.apply();
        } else {
            editor.commit();//同步提交
        }
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first touched, and the class
     * loader does that once and thread-safely.
     */
    public static class InstanceHolder {
        public static final PreferenceHelper instance = new PreferenceHelper();

        public static PreferenceHelper getInstance19() {
            return instance;
        }
    }

    public PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return InstanceHolder.getInstance19();
    }


    public static PreferenceHelper init(Context context) {
        appContext = context.getApplicationContext();
        return getInstance();
    }

    public static Context getApplicationContext(){
        return appContext;
    }

    public static SharedPreferences getPreferences() {
        String fileName = "wish_tree_plug_config";
        // MODE_MULTI_PROCESS asks the system to reload the file on this call when another process
        // may have changed it.
        return appContext.getSharedPreferences(
                fileName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static void removeProperty(String key) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.remove(key);
        // Removal always uses the asynchronous apply, whatever useApply says.
        preferences.apply();
    }

    public static void setProperty(String key, int value) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putInt(key, value);
        apply(preferences);
    }

    public static int getProperty(String key, int defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt(key, defValue);
    }

    public static void setProperty(String key, boolean value) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putBoolean(key, value);
        apply(preferences);
    }

    public static float getProperty(String key, float defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getFloat(key, defValue);
    }

    public static void setProperty(String key, String value) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putString(key, value);
        apply(preferences);
    }

    public static String getProperty(String key, String defValue) {
        SharedPreferences preferences = getPreferences();
        String string = preferences.getString(key, defValue);
        return string;
    }

    public static void setProperty(String key, long value) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putLong(key, value);
        apply(preferences);
    }

    public static long getProperty(String key, long defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getLong(key, defValue);
    }

    public static boolean getProperty(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setProperty(String key, float value) {
        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putFloat(key, value);
        apply(preferences);
    }

    /**
     * All entries are written through one editor and one commit; values of any other type,
     * including null, are skipped without error. For example, {a:1, b:2L, c:null} stores a as an
     * int and b as a long, and ignores c.
     */
    public static void setProperty(Map<String, Object> properties) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
        }
        apply(editor);
    }
}
