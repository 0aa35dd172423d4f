package oms.mmc.util;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Request encoding, reply decoding and picture download of the old screens. The reply cipher is
 * hidden-string code that this tree does not hold: decode decodes nothing and returns an empty
 * value.
 */
public class UtilsTools {
	/** URL-safe Base64 of the request parameter. */
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
	}

	/** Decodes nothing (see the class comment). */
	public static byte[] decode(String data) {
		return new byte[0];
	}

	/** The file name at the end of a url. */
	public static String getDownloadName(String url) {
		if (url == null) {
			return "";
		}
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/** Downloads url into saveDir/name and returns it as a drawable, or null when it fails. */
	public static Drawable downloadPicture(String url, String saveDir, String name) {
		try {
			File dir = new File(saveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			InputStream in = new URL(url).openStream();
			try {
				FileOutputStream out = new FileOutputStream(new File(dir, name));
				try {
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return Drawable.createFromPath(new File(dir, name).getPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
