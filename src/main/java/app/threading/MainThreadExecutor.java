/*
 * Executor that posts each task to a Handler on the main looper. Tasks therefore run later on the
 * UI thread in post order, even when execute is called from that thread. cancel removes pending
 * posts of that same Runnable instance, but does not stop a task that is already running.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {


    public static class MainExecutorHolder {
        public static MainThreadExecutor instance = new MainThreadExecutor();

        public static MainThreadExecutor get() {
            return instance;
        }
    }

    public static MainThreadExecutor getInstance() {
        return MainExecutorHolder.get();
    }

    /**
     * Binding to the main looper explicitly lets the singleton be created from any thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }


    public static void cancel(Runnable runnable) {
        getInstance().mainHandler.removeCallbacks(runnable);
    }
}
