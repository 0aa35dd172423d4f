/*
 * Holds one process-wide AppConfig with a private preferences file and a base and cache directory.
 * The directories go under the external storage path when CommonUtils reports the SD card ready,
 * and otherwise use the app's internal files and cache dirs. Every static helper reads through
 * instance, so init must run first; before that they throw NullPointerException. Writes go through
 * a fresh Editor with commit.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

import oms.mmc.util.CommonUtils;

public class AppConfig {
    public static AppConfig instance;
    public SharedPreferences prefs;
    public File baseDir, cacheDir;

    /**
     * The external-storage Files are only paths here; the cache dir is first created when
     * getOrCreateDir runs mkdirs on a child of it.
     */
    public AppConfig(Context context) {
        prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        if (CommonUtils.isSDCardReady()) {
            baseDir = new File(AppConstants.SDCARD_PATH + "/Android/data/" + context.getPackageName());
            cacheDir = new File(baseDir, AppConstants.CACHE_DIR_NAME);
        } else {
            baseDir = context.getFilesDir();
            cacheDir = context.getCacheDir();
        }
    }

    /**
     * Each call replaces the instance, and helpers then use the new preferences and directories.
     */
    public static void init(Context context) {
        synchronized (AppConfig.class) {
            instance = new AppConfig(context);
        }
    }

    /**
     * mkdirs also creates missing parents, and its result is not checked, so the returned File may
     * not exist if creation failed.
     */
    public static File getOrCreateDir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getDataCacheDir() {
        return getOrCreateDir(getCacheDir(), AppConstants.DATA_CACHE_DIR_NAME);
    }

    public static File getCacheDir() {
        return instance.cacheDir;
    }

    public static File getImageCacheDir() {
        return getOrCreateDir(getCacheDir(), AppConstants.IMAGE_CACHE_DIR_NAME);
    }

    /**
     * Each call opens a separate Editor, so each put below commits on its own.
     */
    public static SharedPreferences.Editor getEditor() {
        return instance.prefs.edit();
    }

    /**
     * commit writes on the calling thread and blocks until the write finishes.
     */
    public static void putInt(String name, int value) {
        getEditor().putInt(name, value).commit();
    }

    public static int getInt(String name, int defValue) {
        return getPrefs().getInt(name, defValue);
    }

    public static void putLong(String name, long value) {
        getEditor().putLong(name, value).commit();
    }

    public static long getLong(String name, long defValue) {
        return getPrefs().getLong(name, defValue);
    }

    public static void putFloat(String name, float value) {
        getEditor().putFloat(name, value).commit();
    }

    public static float getFloat(String name, float defValue) {
        return getPrefs().getFloat(name, defValue);
    }

    public static void putBoolean(String name, boolean value) {
        getEditor().putBoolean(name, value).commit();
    }

    public static boolean getBoolean(String name, boolean defValue) {
        return getPrefs().getBoolean(name, defValue);
    }

    public static void putString(String name, String value) {
        getEditor().putString(name, value).commit();
    }

    public static String getString(String name, String defValue) {
        return getPrefs().getString(name, defValue);
    }

    public static void putStringSet(String name, Set<String> value) {
        getEditor().putStringSet(name, value).commit();
    }

    /**
     * Android's contract says the returned set must not be modified.
     */
    public static Set<String> getStringSet(String name, Set<String> defValue) {
        return getPrefs().getStringSet(name, defValue);
    }

    public static void remove(String name) {
        getEditor().remove(name).commit();
    }

    public static boolean contains(String name) {
        return getPrefs().contains(name);
    }

    public static Map<String, ?> getAll() {
        return getPrefs().getAll();
    }

    public static SharedPreferences getPrefs() {
        return instance.prefs;
    }
}
