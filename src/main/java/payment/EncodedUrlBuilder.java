package payment;

/**
 * Hidden strings of the older pay system: its endpoint addresses and app key, and the signing of
 * order content. The encoded values can't be had, so this decodes nothing: every address and key
 * is empty, sign gives an empty signature and verify accepts no signature, so no order of that
 * system counts as paid.
 */
public class EncodedUrlBuilder {

    public static String getUrl(int[] encoded) {
        return "";
    }

    public static boolean isTestUrl() {
        return false;
    }

    public static String getAppKey() {
        return "";
    }

    public static String getAddOrderUrl() {
        return "";
    }

    public static String getCheckOrderUrl(boolean isPayV3) {
        return "";
    }

    public static String getGoodInfoUrl() {
        return "";
    }

    public static String getOnlineGoodInfoUrl() {
        return "";
    }

    public static String getGooglePlayUrl() {
        return "";
    }

    public static String getOrderBackUrl() {
        return "";
    }

    public static String getPrizeInfoUrl() {
        return "";
    }

    public static String getPrizeOverUrl() {
        return "";
    }

    public static String sign(String content) {
        return "";
    }

    public static boolean verify(String content, String sign) {
        return false;
    }
}
