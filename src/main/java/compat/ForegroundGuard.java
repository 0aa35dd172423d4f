package compat;

import android.os.SystemClock;

/**
 * Notes when a service started with startForegroundService is about to call startForeground, so
 * the time left before the system's deadline can be checked.
 */
public final class ForegroundGuard {

    private static volatile long preparedAt;

    private ForegroundGuard() {
    }

    public static void prepare() {
        preparedAt = SystemClock.elapsedRealtime();
    }

    /** When prepare() last ran (elapsed realtime, ms); 0 if never. */
    public static long getPreparedAt() {
        return preparedAt;
    }
}
