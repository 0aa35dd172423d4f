package oms.mmc.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.CommonUtils;

/**
 * Saves captured share pictures as JPEG files in the app's picture folder (external files
 * "Pictures/share", else the cache's "share" folder), one file a save.
 */
public class ImageSaveUtil {

    public static final String FOLDER = "share";

    /** The folder the pictures go to, made ready before a capture. */
    public static class Saver {

        private static File folder;

        /** Makes the picture folder; returns it, or null when there is no app context. */
        public static synchronized File prepare() {
            Context context = BaseLingJiApplication.getContext();
            if (context == null) {
                return null;
            }
            File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (base == null) {
                base = context.getCacheDir();
            }
            folder = new File(base, FOLDER);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return folder;
        }

        static synchronized File folder() {
            return folder != null ? folder : prepare();
        }
    }

    /** Saves the picture; returns the file's path, or null when it could not be written. */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = Saver.folder();
        if (bitmap == null || dir == null) {
            return null;
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        return CommonUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 90) ? file.getAbsolutePath() : null;
    }
}
