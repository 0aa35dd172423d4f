package com.velviria.core.log;

import android.util.Log;

/**
 * 简单日志：enabled 为真时输出。
 */
public class Logger {

    public static boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        log("Logger", msg);
    }

    public static void w(String msg, Throwable tr) {
        w("Logger", msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }
}
