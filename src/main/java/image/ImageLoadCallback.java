package image;

import android.graphics.Bitmap;

/**
 * Result of loading an image into a Bitmap.
 */
public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFail();
}
