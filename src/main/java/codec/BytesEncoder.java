package codec;

import android.util.Base64;

/**
 * Base64 text of bytes (standard alphabet, with padding, on one line), as HMAC signatures and
 * encrypted blocks are sent.
 */
public class BytesEncoder {

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Base64 text of the text's UTF-8 bytes. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return encode(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The bytes of Base64 text; a null text gives no bytes. */
    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        return Base64.decode(data, Base64.DEFAULT);
    }
}
