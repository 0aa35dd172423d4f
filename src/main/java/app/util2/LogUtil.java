/*
 * Thin wrappers over android.util.Log that write only when AppConfig.OPEN_DEBUG is set, so debug,
 * info, warning and verbose output can be silenced by one build flag. The println methods write at
 * debug level, like d.
 */
package app.util2;

import android.util.Log;

import app.config.AppConfig;

public class LogUtil {
    public static void println(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void println(String tag, String msg, Throwable throwable) {
        if (AppConfig.OPEN_DEBUG) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void d(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (AppConfig.OPEN_DEBUG) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void i(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (AppConfig.OPEN_DEBUG) {
            Log.i(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.e(tag, msg);
        }
        // This call sits outside the flag check, so the two-argument e writes to the log even when
        // OPEN_DEBUG is false.
        Log.e(tag, msg);
    }

    /**
     * Unlike the two-argument form, this overload with a throwable writes nothing when OPEN_DEBUG
     * is false.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (AppConfig.OPEN_DEBUG) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void w(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (AppConfig.OPEN_DEBUG) {
            Log.v(tag, msg);
        }
    }


    public static void v(String tag, String msg, Throwable throwable) {
        if (AppConfig.OPEN_DEBUG) {
            Log.v(tag, msg, throwable);
        }
    }


}
