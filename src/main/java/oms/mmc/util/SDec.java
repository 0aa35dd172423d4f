package oms.mmc.util;

import android.content.Context;

/**
 * Decrypts the share key of ShareService. The cipher is hidden-string code that this tree does
 * not hold: it decodes nothing and returns an empty value.
 */
public class SDec {
	public static String decrypt(byte[] data, Context context) {
		return "";
	}
}
