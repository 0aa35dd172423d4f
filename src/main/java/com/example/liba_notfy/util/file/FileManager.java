package com.example.liba_notfy.util.file;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储根目录下按目录名存放的本地通知文件。
 */
public class FileManager {

    private static FileManager instance;

    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /** dirName/fileName；目录建不出来时返回 null。 */
    public File getFile(String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName);
    }
}
