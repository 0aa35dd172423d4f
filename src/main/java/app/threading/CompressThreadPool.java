/*
 * Holds one process-wide compression executor, created through the holder class on the first
 * getInstance or getExecutor call. Its core and maximum sizes both start at
 * NetworkUtils.DEFAULT_COMPRESS_THREAD_NUM, with an unbounded queue and CompressThreadFactory
 * threads. setPoolSize changes both sizes together while keeping the core size no larger than the
 * maximum.
 */
package app.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import compress.NetworkUtils;

public class CompressThreadPool {

    /**
     * The nested holder is initialized on first access, and JVM class initialization runs only
     * once, so the pool is built once.
     */
    public static class PoolHolder {
        public static CompressThreadPool instance = new CompressThreadPool();

        public static CompressThreadPool get() {
            return instance;
        }
    }

    public static ThreadPoolExecutor getExecutor() {
        return getInstance().executor;
    }

    public static CompressThreadPool getInstance() {
        return PoolHolder.get();
    }

    public ThreadPoolExecutor executor;

    public CompressThreadPool() {
        // With an unbounded queue, extra tasks wait in the queue instead of growing the pool past
        // its core size.
        executor = new CompressThreadPoolExecutor(NetworkUtils.DEFAULT_COMPRESS_THREAD_NUM, NetworkUtils.DEFAULT_COMPRESS_THREAD_NUM,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new CompressThreadFactory());
    }


    public void setCorePoolSize(int num){
        // Zero, negative or unchanged sizes are ignored.
        if(num > 0 && num != executor.getCorePoolSize()) {
            executor.setCorePoolSize(num);
        }
    }

    public void setMaximumPoolSize(int num){
        if(num > 0 && num != executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(num);
        }
    }

    public void setPoolSize(int num) {
        // ThreadPoolExecutor rejects a maximum below the core size, so growing raises the maximum
        // first and shrinking lowers the core first. For example, going from 4 to 8 sets max 8 and
        // then core 8, while going from 4 to 2 sets core 2 and then max 2.
        if (num > executor.getMaximumPoolSize()) {
            setMaximumPoolSize(num);
            setCorePoolSize(num);
        } else {
            setCorePoolSize(num);
            setMaximumPoolSize(num);
        }
    }

}
