package image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The app's image loader: loads network images into views (plain, rounded corners or round) or
 * into a Bitmap, through Glide. The default image shows while loading and when loading fails.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final int CORNER_RADIUS = 12;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    private RequestManager with(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            return Glide.with(activity);
        }
        Context context = BaseLingJiApplication.getContext();
        return Glide.with(context);
    }

    private RequestBuilder<Drawable> request(Activity activity, String url, int defaultRes) {
        RequestBuilder<Drawable> builder = with(activity).load(url);
        if (defaultRes != 0) {
            builder = builder.placeholder(defaultRes).error(defaultRes);
        }
        return builder;
    }

    public void loadUrlImage(Activity activity, String url, ImageView imageView, int defaultRes) {
        if (imageView == null) {
            return;
        }
        request(activity, url, defaultRes).into(imageView);
    }

    public void loadUrlImageToCorner(Activity activity, String url, ImageView imageView, int defaultRes) {
        if (imageView == null) {
            return;
        }
        request(activity, url, defaultRes).transform(new RoundedCorners(CORNER_RADIUS)).into(imageView);
    }

    /** As above, with the corner radius given (in pixels). */
    public void loadUrlImageToCorner(Activity activity, String url, ImageView imageView, int defaultRes, int cornersRadius) {
        if (imageView == null) {
            return;
        }
        request(activity, url, defaultRes).transform(new RoundedCorners(Math.max(1, cornersRadius))).into(imageView);
    }

    /** The chat room's form (no default image): loads the url into the view; the view's screen, if any, holds the request. */
    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, 0);
    }

    /** As above, with rounded corners of the given radius (in pixels) when it is above 0. */
    public static void loadImage(String url, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (radius > 0) {
            INSTANCE.loadUrlImageToCorner(activity, url, imageView, 0, radius);
        } else {
            INSTANCE.loadUrlImage(activity, url, imageView, 0);
        }
    }

    /** Loads the url blurred (the given blur radius) into the view (the chat room's master page background). */
    public static void loadImageBlur(String url, ImageView imageView, int radius) {
        oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage.INSTANCE.loadImgForBlur(url, imageView, 0, radius, 0.15f);
    }

    /** Opens the image at the url full screen (the app's picture preview). */
    public static void openSeeImage(Context context, String url) {
        oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage.INSTANCE.openSeeImage(context instanceof Activity ? (Activity) context : null, url == null ? "" : url);
    }

    public void loadUrlImageToRound(Activity activity, String url, ImageView imageView, int defaultRes) {
        if (imageView == null) {
            return;
        }
        request(activity, url, defaultRes).transform(new CircleCrop()).into(imageView);
    }

    public void loadImageToBitmap(Activity activity, String url, final ImageLoadCallback callback) {
        with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** Shows a drawable resource of the app in the view (the tarot cards go back to their back image). */
    public void loadDrawableResId(Activity activity, ImageView imageView, int drawableResId) {
        if (imageView == null) {
            return;
        }
        with(activity).load(drawableResId).into(imageView);
    }
}
