package com.example.liba_notfy.util;

import android.util.Log;

/**
 * 本地通知模块的日志。
 */
public class LogUtil {

    public static final String TAG = "LocalNotify";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
