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
}
