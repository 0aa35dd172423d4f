/*
 * Relays ImageSaver results back to the UI: each outcome is posted to the owning ShareWishHolder's
 * main-looper handler, then forwarded to the task's SaveImageCallback when one was given.
 */
package oms.mmc.wishtree.ui.holder;

import app.elvevex.cache.ImageSaver;

public class SaveImageResultHandler implements ImageSaver.ImageSaveCallback {

    private final SaveImageThread thread;

    public SaveImageResultHandler(SaveImageThread thread) {
        this.thread = thread;
    }


    @Override
    public void onSuccess(final String filePath) {
        // ImageSaver is invoked from SaveImageThread.run, so this can arrive off the main thread;
        // posting moves callback delivery onto the main looper.
        ShareWishHolder.getMainHandler(thread.saveTask.holder).post(new Runnable() {
            @Override
            public void run() {
                if (thread.saveTask.callback != null) {
                    thread.saveTask.callback.onSaveSuccess(filePath);
                }
            }
        });

    }

    @Override
    public void onFail() {
        ShareWishHolder.getMainHandler(thread.saveTask.holder).post(new Runnable() {
            @Override
            public void run() {
                if (thread.saveTask.callback != null) {
                    thread.saveTask.callback.onSaveFail();
                }
            }
        });

    }
}
