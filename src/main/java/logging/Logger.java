package logging;

import android.util.Log;

/**
 * Log switch of the request library (RequestFacade.debug): messages are written only while debug is on.
 */
public class Logger {

    private static final String TAG = "RequestFacade";
    private static volatile boolean debug = false;

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg, Throwable t) {
        if (debug) {
            Log.e(TAG, msg, t);
        }
    }
}
