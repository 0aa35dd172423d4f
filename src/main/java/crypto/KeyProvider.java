package crypto;

import android.content.Context;

import java.io.IOException;

/**
 * Key of the encrypted asset archives. Hidden key material is not reproduced: this returns an empty key,
 * so nothing is decoded.
 */
public class KeyProvider {
    public static byte[] getRawKey(Context context) throws IOException {
        return new byte[0];
    }
}
