package payment;

/**
 * The content codec of the older pay system. Its key can't be had, so this decodes nothing:
 * decode gives no bytes and encode gives empty text.
 */
public class PayCodec {

    public static byte[] decode(String content) {
        return new byte[0];
    }

    public static String encode(byte[] data) {
        return "";
    }

    public static String encode(String data) {
        return "";
    }
}
