package com.velviria.core.log;

import android.util.Log;

/**
 * 日志：debug/d/log/print 只在调试时输出，warn/error/e 总是输出。
 */
public class LogUtil {

    public static final String TAG = "velviria";

    /** 调试开关，setDebug 同时改 DEBUG、isDebug 与 enabled。 */
    public static boolean DEBUG = false;
    public static boolean isDebug = false;
    public static boolean enabled = false;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
        isDebug = debug;
        enabled = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
