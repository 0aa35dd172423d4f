package oms.mmc.pay.util;

/**
 * The push service that last brought the user in ("个推", ...), kept for the order records.
 */
public class PushSourceUtil {

    private static String source;

    public static void setSource(String pushSource) {
        source = pushSource;
    }

    public static String getSource() {
        return source;
    }
}
