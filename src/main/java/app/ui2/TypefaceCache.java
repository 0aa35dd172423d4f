/*
 * Loads typefaces from assets once per path and keeps them in a static map for reuse.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * 字体缓存池
 */
public class TypefaceCache {

	public static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	public static Typeface getTypeface(String assetsPath, Context context) {
		Typeface typeface = typefaceCache.get(assetsPath);
		// A failed load returns null and stores nothing, so the next call retries the asset; the
		// map is not synchronized.
		if (null == typeface) {

			try {
				typeface = Typeface.createFromAsset(context.getAssets(), assetsPath);
				typefaceCache.put(assetsPath, typeface);
			} catch (Exception e) {
				return null;
			}
		}
		return typeface;
	}
}
