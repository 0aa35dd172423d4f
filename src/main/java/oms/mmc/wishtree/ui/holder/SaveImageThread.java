/*
 * Runs on its own thread, saving the task holder's root view to the gallery through ImageSaver;
 * SaveImageResultHandler reaches the task through this thread's saveTask.
 */
package oms.mmc.wishtree.ui.holder;

import app.elvevex.cache.ImageSaver;

public class SaveImageThread extends Thread {

    public final SaveImageTask saveTask;

    public SaveImageThread(SaveImageTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        super.run();
        ImageSaver.saveImageToGallery(saveTask.activity, saveTask.holder.getRoot(), new SaveImageResultHandler(this));
    }
}
