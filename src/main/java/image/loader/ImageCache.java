package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Disk cache of downloaded images, one PNG per URL under the app's cache folder.
 */
public class ImageCache {

    private final File dir;

    public ImageCache(Context context) {
        dir = new File(context.getCacheDir(), "image_cache");
    }

    private File fileOf(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length() + ".png");
    }

    /** The cached image of url, or null when none is stored. */
    public Bitmap getCacheImage(String url) {
        File file = fileOf(url);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public void saveImage(String url, Bitmap bitmap) {
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(fileOf(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
        }
    }
}
