/*
 * Holds the holder, activity and listener of one save request; ShareWishHolder posts it on
 * mainHandler with a delay, and run moves the save onto a new SaveImageThread.
 */
package oms.mmc.WishingTree.UI.holder;

import android.app.Activity;

/**
 * 保存图片子线程
 */
public class SaveImageRunnable implements Runnable {
    public final ShareWishHolder holder;
    public final Activity activity;
    public final ShareWishHolder.SaveResultListener listener;

    public SaveImageRunnable(ShareWishHolder holder, Activity activity, ShareWishHolder.SaveResultListener listener) {
        this.holder = holder;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each run starts a fresh thread, which reads the view and activity back from this object.
        new SaveImageThread(this).start();
    }
}
