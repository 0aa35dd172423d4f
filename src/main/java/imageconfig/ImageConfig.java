package imageconfig;

import android.graphics.Bitmap;

/**
 * Defaults of the image loading options.
 */
public final class ImageConfig {
    /** Bitmaps decode as ARGB_8888 unless the options say otherwise. */
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
}
