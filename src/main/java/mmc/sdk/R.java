package mmc.sdk;

/**
 * Holder for SDK resource identifiers.
 */
public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 0x7f13037d;

        private string() {
        }
    }
}
