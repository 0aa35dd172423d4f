/*
 * Background thread that saves the holder's root view to the gallery through WishImageSaver and
 * passes the result to a SaveCallbackAdapter.
 */
package oms.mmc.WishingTree.UI.holder;

import lib.core.wish.util.WishImageSaver;

public class SaveImageThread extends Thread {

    public final SaveImageRunnable runnable;

    public SaveImageThread(SaveImageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // This thread has no Runnable target, so super.run does nothing; the save below is the
        // real work.
        super.run();
        //调用线程写
        WishImageSaver.saveImageToGallery(runnable.activity, runnable.holder.getRoot(), new SaveCallbackAdapter(this));
    }
}
