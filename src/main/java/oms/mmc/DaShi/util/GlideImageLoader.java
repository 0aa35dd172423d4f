/*
 * Implements the library's ImageLoader interface with Glide. Each call builds a request for the
 * URL, optionally center-crops it, cross-fades the result in and shows a bundled default icon on
 * error. The disk cache is skipped, so images are fetched from the source rather than from disk.
 */
package oms.mmc.DaShi.util;

import android.content.Context;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.rain.library.loader.ImageLoader;

import oms.mmc.DaShi.R;

public class GlideImageLoader implements ImageLoader {
    public static final String TAG = "GlideImageLoader";

    /**
     * @param context     上下文对象
     * @param url         图片URL
     * @param imageView   ImageView控件
     * @param needCenterCrop 是否需要中心裁剪
     */
    @Override
    public void displayImage(Context context, String url, ImageView imageView, boolean needCenterCrop) {
        // Glide.with(context) ties the request to that context's lifecycle.
        RequestBuilder<Drawable> loadRequest = Glide.with(context).load(url);
        if (needCenterCrop) {
            loadRequest.centerCrop();
        }
        // With DiskCacheStrategy.NONE nothing is read from or written to disk. The error drawable
        // is shown in place of the image when the load fails.
        loadRequest.transition(DrawableTransitionOptions.withCrossFade())
                .error(context.getResources().getDrawable(R.drawable.dramevex_default_icon))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
