package checksum;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checksum of the order records: the MD5 digest of the data as lower-case hex.
 */
public class CheckSumUtil {

    public static String getCheckSumData(byte[] data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
