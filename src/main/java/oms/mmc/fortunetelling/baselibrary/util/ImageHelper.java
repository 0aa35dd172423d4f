package oms.mmc.fortunetelling.baselibrary.util;

import android.widget.ImageView;

/**
 * The base library's image helpers.
 */
public class ImageHelper {

    /** Loads network pictures into image views, through the app's image loader (Glide). */
    public static class ImageLoader {

        private static final ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }

        public void displayImage(String url, ImageView imageView) {
            image.ImageLoader.loadImage(url, imageView);
        }

        /** The picture at url, with defaultRes shown while loading and when loading fails. */
        public void displayImage(String url, ImageView imageView, int defaultRes) {
            image.ImageLoader.getInstance().loadUrlImage(null, url, imageView, defaultRes);
        }
    }
}
