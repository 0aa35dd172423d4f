package oms.mmc.fortunetelling;

import oms.mmc.util.UtilsTools;

/**
 * Encodes a request parameter of the ranking and message board urls, the same way as
 * UtilsTools.encode.
 */
public class Puturl {
	public String encode(byte[] data) {
		return UtilsTools.encode(data);
	}
}
