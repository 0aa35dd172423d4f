package oms.mmc.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an assets folder, with its subfolders, to a folder on disk.
 */
public class CopyAssets {
	public static void CopyAssetsToSd(Context context, String assetDir, String dir) {
		AssetManager assets = context.getAssets();
		try {
			String[] names = assets.list(assetDir);
			File target = new File(dir);
			if (!target.exists()) {
				target.mkdirs();
			}
			if (names == null) {
				return;
			}
			for (String name : names) {
				String assetPath = assetDir.length() == 0 ? name : assetDir + "/" + name;
				String[] children = assets.list(assetPath);
				if (children != null && children.length > 0) {
					CopyAssetsToSd(context, assetPath, new File(target, name).getPath() + "/");
					continue;
				}
				InputStream in = assets.open(assetPath);
				try {
					OutputStream out = new FileOutputStream(new File(target, name));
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
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
