// Stand-in for OkGo (not served): its logger.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    private static boolean isLogEnable = true;
    private static String tag = "OkGo";

    public static void debug(String tag, boolean isEnable) {
        OkLogger.tag = tag;
        isLogEnable = isEnable;
    }

    public static void debug(boolean isEnable) {
        debug(tag, isEnable);
    }

    public static void v(String msg) { if (isLogEnable) Log.v(tag, String.valueOf(msg)); }
    public static void d(String msg) { if (isLogEnable) Log.d(tag, String.valueOf(msg)); }
    public static void i(String msg) { if (isLogEnable) Log.i(tag, String.valueOf(msg)); }
    public static void w(String msg) { if (isLogEnable) Log.w(tag, String.valueOf(msg)); }
    public static void e(String msg) { if (isLogEnable) Log.e(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { if (isLogEnable) Log.e(tag, String.valueOf(msg)); }

    public static void printStackTrace(Throwable t) {
        if (isLogEnable && t != null) Log.w(tag, t);
    }
}
