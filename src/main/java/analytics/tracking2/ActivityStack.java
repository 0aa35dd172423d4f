package analytics.tracking2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background worker of {@link EventTracker}: the log tasks run one at a time, in the order given.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
