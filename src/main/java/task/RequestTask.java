package task;

import java.util.concurrent.Future;

/**
 * One running request of the request library, kept by RequestManager under its tag so that it can
 * be cancelled. A cancelled task interrupts its work and never calls back.
 */
public class RequestTask {

    private volatile boolean cancelled = false;
    private volatile Future<?> future;

    public void attach(Future<?> future) {
        this.future = future;
        if (cancelled) {
            future.cancel(true);
        }
    }

    public void cancel() {
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
