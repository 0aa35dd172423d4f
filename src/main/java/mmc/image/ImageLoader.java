package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

import image.ImageLoadCallback;

/**
 * The image loader the app hands its picture loads to (GlideImageLoader is the one it uses): into
 * a view plainly, round, with rounded corners, from a file or a drawable, or into a Bitmap. A
 * default image of 0 shows nothing while loading or on failure.
 */
public interface ImageLoader extends Serializable {

    /** The corner settings later loads use. */
    void setLoadConfig(LoadConfig loadConfig);

    void loadUrlImage(Activity activity, ImageView imageView, String imgUrl, int defaultImg);

    void loadUrlImageToRound(Activity activity, ImageView imageView, String imgUrl, int defaultImg);

    void loadFileImage(Activity activity, ImageView imageView, String fileName, int defaultImg);

    void loadUrlImageToCorner(Activity activity, ImageView imageView, String imgUrl, int defaultImg);

    void loadUrlImageToCorner(Activity activity, ImageView imageView, String imgUrl, int defaultImg, int radius);

    void loadDrawableResId(Activity activity, ImageView imageView, int drawableResId);

    void clearMemoryCache(Activity context);

    void loadImageToBitmap(Activity activity, String imgUrl, ImageLoadCallback callback);
}
