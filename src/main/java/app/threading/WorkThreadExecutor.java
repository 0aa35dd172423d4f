/*
 * Single background HandlerThread that runs posted tasks one at a time, in order. The holder class
 * creates it once, and the constructor starts the thread immediately. removeTask drops pending
 * posts of one Runnable instance, and removeAllTasks clears everything still queued. The thread is
 * never quit here.
 */
package app.threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.Executor;

public class WorkThreadExecutor implements Executor {

    public HandlerThread handlerThread;
    public Handler workHandler;

    public static class WorkExecutorHolder {
        public static WorkThreadExecutor instance = new WorkThreadExecutor();

        public static WorkThreadExecutor get() {
            return instance;
        }
    }

    public static WorkThreadExecutor getInstance() {
        return WorkExecutorHolder.get();
    }


    public WorkThreadExecutor() {
        // The thread is created at background priority, below the default.
        handlerThread = new HandlerThread("WorkThreadExecutor", Process.THREAD_PRIORITY_BACKGROUND);
        // start must come before getLooper, which returns null for a thread that is not alive and
        // otherwise waits until the looper is ready.
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        workHandler.post(runnable);
    }

    public void removeTask(Runnable runnable) {
        workHandler.removeCallbacks(runnable);
    }


    public void removeAllTasks() {
        // A null token matches every pending callback and message on this handler.
        workHandler.removeCallbacksAndMessages(null);
    }



}
