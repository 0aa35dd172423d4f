package common.lib.plug.core.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The older BaZi plugin's background threads: the pool that its pages load their data on.
 */
public final class ThreadUtil {

    private static ExecutorService longPool;

    private ThreadUtil() {
    }

    /** The pool for long tasks, made on first use. */
    public static synchronized ExecutorService getLongPool() {
        if (longPool == null) {
            longPool = Executors.newFixedThreadPool(3);
        }
        return longPool;
    }
}
