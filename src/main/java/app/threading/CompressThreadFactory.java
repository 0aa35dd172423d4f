/*
 * Creates numbered, non-daemon threads for compression tasks, numbering from 1. Each thread resets
 * its own priority to the default before running the wrapped task.
 */
package app.threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class CompressThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the new thread itself, so it sets that thread's priority. A failure
                    // is only printed, and the task still runs.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                runnable.run();
            }
        };

        String threadName = "tiny-compress-thread-" + threadCounter.getAndIncrement();
        Thread thread = new Thread(wrapperRunnable, threadName);

        // A new Thread inherits daemon status from the thread that creates it, so that status is
        // forced off here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
