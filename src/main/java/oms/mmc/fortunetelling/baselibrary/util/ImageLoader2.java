/*
 * Adapts screens to the image.ImageLoader singleton. Most methods take a Context, pass it on as an
 * Activity only when it is one (null otherwise), and hand the URL, target view and fallback
 * resource straight to ImageLoader. displayFlower adds local work: it shows a placeholder, then
 * fills one view with the loaded bitmap and a second with its mirror image from reverseBitmap.
 * displayForBtn places the bitmap above a button's label. The display methods print and drop
 * exceptions thrown while starting a load, so such failures never reach the caller. One shared
 * instance is built by SingletonHolder.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import image.ImageLoadCallback;
import image.ImageLoader;

public class ImageLoader2 {

    /**
     * The marker is ignored; this lets SingletonHolder pass null and still get the plain
     * constructor.
     */
    public ImageLoader2(ConstructorMarker marker) {
        this();
    }

    public ImageLoader2() {
    }

    /**
     * Returns the instance that SingletonHolder created when it was loaded.
     */
    public static ImageLoader2 getInstance() {
        return ImageLoader2.SingletonHolder.getInstance();
    }

    /** The image loader this one hands its loads to (the wish share card loads its cover through it). */
    public ImageLoader getmImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * type 0 mirrors left to right and type 1 flips top to bottom; any other type returns null.
     * The 3x3 matrix is row-major, so {-1,0,0, 0,1,0, 0,0,1} maps (x, y) to (-x, y). createBitmap
     * shifts the result back into view, so a 200x100 bitmap comes back as a 200x100 mirrored copy,
     * with filtering on.
     */
    public static Bitmap reverseBitmap(Bitmap bitmap, int type) {
        float[] values = (float[]) null;
        switch (type) {
            case 0:
                values = new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
                break;
            case 1:
                values = new float[]{1.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
        }

        if (values != null) {
            Matrix matrix = new Matrix();
            matrix.setValues(values);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            return (Bitmap) null;
        }
    }

    public void displayFlower(final Context context, final String imageurl,
                              final ImageView imageView, final int errorimage, final ImageView imageView1) {

        try {
            // A context that is not an Activity becomes null here, and the loader receives that
            // null as it is.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (imageView != null) {
                // Clearing the bitmap and showing errorimage up front keeps the placeholder
                // visible while the load runs, and it stays if the load never completes.
                imageView.setImageBitmap(null);
                imageView.setImageResource(errorimage);
            }
            if (imageView1 != null) {
                imageView1.setImageBitmap(null);
                imageView1.setImageResource(errorimage);
            }

            ImageLoadCallback callback = new ImageLoadCallback() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (imageView1 != null) {
                            // The second view gets a new left-right mirrored bitmap (type 0), so
                            // the two views show a facing pair from one download.
                            Bitmap bitmap1 = ImageLoader2.reverseBitmap(bitmap, 0);
                            imageView1.setImageBitmap(bitmap1);
                        }
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    } else {
                        // A null bitmap resets only the first view; the second keeps the
                        // placeholder set before loading.
                        if (imageView != null) {
                            imageView.setImageResource(errorimage);
                        }
                    }
                }

                @Override
                public void onFail() {
                    // On failure only the first view is reset; the second still shows the
                    // placeholder from before the load.
                    if (imageView != null) {
                        imageView.setImageResource(errorimage);
                    }
                }
            };

            ImageLoader.getInstance().loadImageToBitmap(activity, imageurl, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayForBtn(final Context context, final String imageurl, final Button button, final int width, final int height) {
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            ImageLoadCallback callback = new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(bitmap);
                        // setCompoundDrawables draws nothing unless bounds are set, so width by
                        // height is applied here. The second slot is the top one, so the image
                        // sits above the label and the other three slots are cleared.
                        drawable.setBounds(0, 0, width, height);
                        button.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
                    }
                }

                @Override
                public void onFail() {

                }
            };

            ImageLoader.getInstance().loadImageToBitmap(activity, imageurl, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayGodImage(final Context context, final String imageurl,
                                final ImageView imageView, final int errorimage, final ProgressBar rogressbars) {
        // The progress bar is hidden before the load starts, so it is never visible during the
        // load.
        if (rogressbars != null) {
            rogressbars.setVisibility(View.GONE);
        }

        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // Same call as displayImage; this method differs only in hiding the progress bar.
            ImageLoader.getInstance().loadUrlImage(activity, imageurl, imageView, errorimage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void displayGongPingImage(final Context context, final String imageurl,
                                     final ImageView imageView, final int errorimage, ProgressBar rogressbars) {
        if (rogressbars != null) {
            rogressbars.setVisibility(View.GONE);
        }

        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            ImageLoader.getInstance().loadUrlImage(activity, imageurl, imageView, errorimage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void displayImage(final Context context, final String imageurl,
                             final ImageView imageView, final int errorimage) {
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            ImageLoader.getInstance().loadUrlImage(activity, imageurl, imageView, errorimage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void displayImageRounde(final Context context, final String imageurl,
                                   final ImageView imageView, final int errorimage) {
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // Uses the loader's corner variant; otherwise it matches displayImage.
            ImageLoader.getInstance().loadUrlImageToCorner(activity, imageurl, imageView, errorimage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The public load methods take an Activity directly and have no try/catch, so exceptions from
     * the loader reach the caller.
     */
    public void loadUrlImage(Activity activity, String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().loadUrlImage(activity, url, imageView, defaultRes);
    }

    public void loadUrlImageToCorner(Activity activity, String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().loadUrlImageToCorner(activity, url, imageView, defaultRes);
    }

    public void loadUrlImageToCorner(Activity activity, String url, ImageView imageView, int defaultRes, int cornersRadius) {
        ImageLoader.getInstance().loadUrlImageToCorner(activity, url, imageView, defaultRes, cornersRadius);
    }

    public void loadUrlImageToRound(Activity activity, String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().loadUrlImageToRound(activity, url, imageView, defaultRes);
    }

    public void loadImageToBitmap(Activity activity, String url, ImageLoadCallback callback) {
        ImageLoader.getInstance().loadImageToBitmap(activity, url, callback);
    }

    public static class SingletonHolder {
        /**
         * Built when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        public static final ImageLoader2 instance = new ImageLoader2(null);

        public static ImageLoader2 getInstance() {
            return instance;
        }
    }
}
