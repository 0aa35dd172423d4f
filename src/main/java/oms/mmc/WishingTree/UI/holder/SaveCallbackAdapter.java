/*
 * Receives the result of a WishImageSaver save and posts a success or failure task on the holder's
 * mainHandler, which runs on the main looper.
 */
package oms.mmc.WishingTree.UI.holder;

import lib.core.wish.util.WishImageSaver;

public class SaveCallbackAdapter implements WishImageSaver.SaveCallback {

    public final SaveImageThread thread;

    public SaveCallbackAdapter(SaveImageThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSuccess(String path) {
        // The task later reaches the listener through this adapter's thread and runnable chain.
        thread.runnable.holder.mainHandler.post(new SaveSuccessTask(this, path));
    }

    @Override
    public void onFail() {
        thread.runnable.holder.mainHandler.post(new SaveFailTask(this));
    }
}
