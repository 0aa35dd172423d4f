package oms.mmc.encryption;

import android.content.Context;

import java.io.IOException;

/**
 * Key of the AES asset archives (elrevan/data*.dat, data_fu_*.dat). Hidden key material is not
 * reproduced: this returns an empty key, so nothing is decoded.
 */
public class RawKey {
    public static byte[] getRawKey(Context context) throws IOException {
        return new byte[0];
    }
}
