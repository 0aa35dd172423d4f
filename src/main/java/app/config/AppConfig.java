package app.config;

/**
 * The app's debug switch read by {@code app.util2.LogUtil}: its d/i/println logging runs only while
 * OPEN_DEBUG is true. Off by default, as in a release build; a debug run may switch it on.
 */
public final class AppConfig {

    public static boolean OPEN_DEBUG = false;

    private AppConfig() {
    }
}
