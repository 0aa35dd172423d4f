package oms.mmc.util;

/**
 * Loads a url's body as text; returns null when the request fails.
 */
public class HttpURLConnections {
	public static String loadData2String(String url) throws java.io.IOException {
		return new HttpGetConnection().getContentFromURL(url);
	}
}
