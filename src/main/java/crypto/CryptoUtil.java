package crypto;

import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper;

/**
 * AES decryption of the "data" field that the fortune back end answers with, under the key and
 * IV the caller names: the same cipher as EncryptionHelper.decryptData (AES/CBC, Base64 text,
 * trailing padding blanks trimmed). On a decryption failure the input comes back unchanged.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static String decryptData(String data, String key, String iv) {
        return EncryptionHelper.INSTANCE.decryptData(data, key, iv);
    }
}
