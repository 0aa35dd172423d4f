/*
 * Builds the folder paths used for downloads once, when the interface is first used: a base folder
 * on external storage, an app folder inside it, and a dot-prefixed .cache folder inside that.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.os.Environment;

public interface Constan {
    public static final boolean isDebug = true;
    public static final String BASE_DIR = new StringBuilder(String
            .valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))
            .append("/").append("BaoKu").toString();

    public static final String DOWNLOAD_DIR = new StringBuilder(String
            .valueOf(BASE_DIR)).append("/app").toString();

    public static final String DOWNLOAD_CACHE_DIR = new StringBuilder(String
            .valueOf(DOWNLOAD_DIR)).append("/.cache").toString();
}
