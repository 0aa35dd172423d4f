/*
 * Holds a per-app cache root named Immortal and hands out named subfolders beneath it, creating
 * them on demand. The root lives under Android/data/<package> on external storage when CommonUtils
 * reports storage, otherwise in the app's internal cache dir. init must run before any static
 * getter. Without it, getInstance throws a NullPointerException with a message, and the other
 * statics read instance directly and fail too.
 */
package app.dramevex;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import oms.mmc.util.CommonUtils;

public class LocalCacheController {
    public static LocalCacheController instance;
    public File baseDir;
    /**
     * The root is chosen once here, so a later change in storage availability is seen only after
     * init runs again.
     */
    public LocalCacheController(Context context) {
        if (CommonUtils.hasStorage(true)) {
            baseDir = new File(new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName()), "Immortal");
        } else {
            baseDir = new File(context.getCacheDir(), "Immortal");
        }
    }

    /**
     * Each call replaces the shared instance; init and getInstance both lock on the class object.
     */
    public static void init(Context context) {
        synchronized (LocalCacheController.class) {
            instance = new LocalCacheController(context);
        }
    }

    public static LocalCacheController getInstance() {
        synchronized (LocalCacheController.class) {
            if (instance == null) {
                throw new NullPointerException("please fist init LocalCacheController");
            }
            return instance;
        }
    }

    public static File getAppiconsDir() {
        return getDir("appicons");
    }

    public static String getAppiconsDirPath() {
        return getAppiconsDir().getAbsolutePath();
    }

    public static File getBannerDir() {
        return getDir("newsimages");
    }

    public static String getBannerDirPath() {
        return getBannerDir().getAbsolutePath();
    }

    /**
     * Unlike getBaseDirPath, this creates the root if it is missing.
     */
    public static File getBaseDir() {
        if (!instance.baseDir.exists()) {
            instance.baseDir.mkdirs();
        }
        return instance.baseDir;
    }

    public static String getBaseDirPath() {
        return instance.baseDir.getAbsolutePath();
    }

    public static long getCacheSize() {
        return CommonUtils.getFilesSize(instance.baseDir);
    }

    /**
     * mkdirs also creates a missing root, and its result is not checked; e.g. getDir("temp")
     * returns <root>/temp.
     */
    public static File getDir(String name) {
        File dir = new File(instance.baseDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDownloadDir() {
        return getDir("download");
    }

    public static File getLogDir() {
        return getDir(".log");
    }

    public static String getLogDirPath() {
        return getLogDir().getAbsolutePath();
    }

    public static File getPictureDir() {
        return getDir("picture");
    }

    public static String getPictureDirPath() {
        return getPictureDir().getAbsolutePath();
    }

    public static File getTempDir() {
        return getDir("temp");
    }

    public static boolean clearAllCache() {
        return CommonUtils.deleteFiles(instance.baseDir);
    }

    public static void setUserID(String userID) {}
}
