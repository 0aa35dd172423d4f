package com.rain.library.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image-picker library's loader interface (package com.rain.library, not served):
 * the picker shows its thumbnails through the app's implementation (the DaShi app's
 * {@code GlideImageLoader}). Only the members that implementation overrides.
 */
public interface ImageLoader {
    void displayImage(Context context, String url, ImageView imageView, boolean needCenterCrop);

    void clearMemoryCache();
}
