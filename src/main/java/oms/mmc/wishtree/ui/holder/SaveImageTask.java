package oms.mmc.wishtree.ui.holder;

import android.app.Activity;

/**
 * Posted (delayed) on the holder's main handler by {@link ShareWishHolder#saveImageToGallery}: it
 * moves the capture of the card and the file write onto a {@link SaveImageThread}, whose
 * {@link SaveImageResultHandler} reports back to {@code callback} on the main thread.
 */
public class SaveImageTask implements Runnable {
    public final ShareWishHolder holder;
    public final Activity activity;
    public final ShareWishHolder.SaveImageCallback callback;

    public SaveImageTask(ShareWishHolder holder, Activity activity, ShareWishHolder.SaveImageCallback callback) {
        this.holder = holder;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        new SaveImageThread(this).start();
    }
}
