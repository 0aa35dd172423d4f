package oms.mmc.util;

/**
 * Whether the app runs as a debug build: turns on the extra log lines of the SDK classes.
 */
public class DebugConfig {
    public static boolean DEBUG = false;
    public static boolean debug = DEBUG;
}
