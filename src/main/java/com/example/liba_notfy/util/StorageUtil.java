package com.example.liba_notfy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 外部存储状态与本地通知数据目录。
 */
public class StorageUtil {

    private static boolean available;

    /** 读取一次外部存储的挂载状态。 */
    public static void init() {
        available = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isAvailable() {
        return available;
    }

    /** 应用在外部存储上的数据目录，不可用时为 null。 */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }
}
