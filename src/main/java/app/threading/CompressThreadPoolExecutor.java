/*
 * Extends ThreadPoolExecutor with all four of its standard constructor forms. It overrides the
 * per-task and termination hooks, but each override only delegates to super, so the executor
 * behaves like a plain ThreadPoolExecutor.
 */
package app.threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CompressThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Without a factory or handler, the defaults apply: the default thread factory, and a
     * rejection policy that throws RejectedExecutionException.
     */
    public CompressThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public CompressThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    /**
     * This is the form CompressThreadPool uses, passing in CompressThreadFactory.
     */
    public CompressThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public CompressThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Runs on the worker thread after each task. t is non-null only when the task threw, and tasks
     * sent through submit keep their exception inside the Future, so t is null for them.
     */
    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

    }

    /**
     * Runs on thread t just before it starts task r.
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);

    }

    /**
     * Called once, after shutdown has finished and every worker has exited.
     */
    @Override
    public void terminated() {
        super.terminated();

    }
}
