/*
 * Runs work on one shared background thread or posts it to the main thread through a lazily
 * created Handler. The fixed pool has a single thread, so child tasks run one at a time in
 * submission order, and a long task delays every later one.
 */
package router.facade;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static Handler mainHandler;
    public static final Executor executor = Executors.newFixedThreadPool(1);


    public static void initHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runOnChildThread(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * The handler is bound to the main Looper whatever thread creates it. The runnable is always
     * posted, so it runs later even when the caller is already on the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (mainHandler == null) {
            initHandler();
        }
        if (mainHandler == null) return;
        mainHandler.post(runnable);
    }
}
