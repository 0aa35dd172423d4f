package oms.mmc.util;

/**
 * The MMC SDK's build settings as the old modules read them: whether the app runs as a debug
 * build (the flag of {@link DebugConfig}), and the log lines written only then.
 */
public class AppConfig {

    public static boolean DEBUG = DebugConfig.DEBUG;
    public static boolean debug = DebugConfig.debug;

    public static void log(String msg) {
        if (debug) L.d(msg);
    }

    public static void logError(String msg) {
        if (debug) L.e(msg);
    }

    public static void logError(String msg, Throwable tr) {
        if (debug) L.e(msg, tr);
    }

    public static void logException(String msg, Throwable tr) {
        if (debug) L.e(msg, tr);
    }
}
