/*
 * Main-thread task that tells the save listener the image could not be saved.
 */
package oms.mmc.WishingTree.UI.holder;

public class SaveFailTask implements Runnable {

    public final SaveCallbackAdapter adapter;

    public SaveFailTask(SaveCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // The listener may be null; in that case the failure is silently dropped.
        if (adapter.thread.runnable.listener != null)
            adapter.thread.runnable.listener.onSaveFail();
    }
}
