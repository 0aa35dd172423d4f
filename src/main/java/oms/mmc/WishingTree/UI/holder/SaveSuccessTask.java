/*
 * Main-thread task that forwards the saved image path to the save listener, if one was given.
 */
package oms.mmc.WishingTree.UI.holder;

public class SaveSuccessTask implements Runnable {

    public final SaveCallbackAdapter adapter;
    public final String path;

    public SaveSuccessTask(SaveCallbackAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void run() {
        // The path is passed on exactly as WishImageSaver reported it.
        if (adapter.thread.runnable.listener != null)
            adapter.thread.runnable.listener.onSaveSuccess(path);
    }
}
