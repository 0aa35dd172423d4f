/*
 * Decrypts a bundled asset with a lazily loaded key and reads the result as a zip archive,
 * returning a stream positioned at one named entry. getInputStream picks the archive by the
 * locale's country and hands off to openZipEntryStream, which gets the key through getKeyData.
 * getAssetsInputStream opens a plain asset instead.
 */
package dramevex.elrevan;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oms.mmc.util.LogUtil;

import org.xml.sax.InputSource;

import crypto.DecryptingInputStream;
import crypto.KeyProvider;

public class AssetDataLoader {  

	/**
	 * Cached key shared by all calls; it stays null while KeyProvider fails, so the next call
	 * tries again.
	 */
	public static byte[] keyData;
	
	public static InputStream openZipEntryStream(Context context, String entryName, String filename) throws IOException {
		AssetManager assetManager = context.getAssets();
		// Tracks the last wrapper opened so far, so the close below targets the outermost stream
		// on the no-match or failure path.
		InputStream opened = null;
		try {
			InputStream fis = assetManager.open(filename);
			opened = fis;
			DecryptingInputStream dis = new DecryptingInputStream(getKeyData(context), fis);
			opened = dis;
			
			ZipInputStream zis = new ZipInputStream(dis);
			opened = zis;
			ZipEntry zipEntry;
			// Returns the stream already positioned at the matching entry; the caller must close
			// it. If no entry matches, null is returned and the stream is closed.
			while ((zipEntry = zis.getNextEntry()) != null) {
				if (entryName.equals(zipEntry.getName())) {
					return zis;
				}
			}
		} catch (IOException e) {
			// Errors are logged, not rethrown, so a missing asset, a bad key or a corrupt archive
			// all end as a null return despite the throws clause.
			LogUtil.e(e.getMessage(), e);
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		}
		if (opened != null) {
			try {
				opened.close();
			} catch (IOException e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
		return null;
	}
	
	public static InputSource getAssetsInputStream(Context context, String entryName)
			 throws IOException {
		AssetManager assetManager = context.getResources().getAssets();
		InputStream fis = assetManager.open(entryName);
		InputSource source = new InputSource(fis);
		return source;
	}



	public static InputStream getInputStream(Context context, String entryName) throws IOException {
		Configuration config = context.getResources().getConfiguration();
		String lang = config.locale.getCountry();
		String dataFileName = "data/datat.dat";
		// Only country "CN" picks datac.dat; every other country, including an empty one, gets
		// datat.dat.
		if (lang.equals("CN")) {
			dataFileName = "data/datac.dat";
		}
		return openZipEntryStream(context, entryName, dataFileName);
	}



	public static byte[] getKeyData(Context context) {
		if (keyData != null) return keyData;
		try {
			keyData = KeyProvider.getRawKey(context);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return keyData;
	}

}
