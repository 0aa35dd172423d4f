package oms.mmc.util;

/**
 * Base64 text of a byte array, without line breaks.
 */
public class BASE64Encoder {
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
