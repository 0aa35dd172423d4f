/*
 * Process-wide cache of Typefaces keyed by asset path. addFont always loads the font from assets,
 * creating the map on first use, and stores it, replacing any earlier entry for that path.
 * getTypeface only reads the map, returning null before any addFont or for paths never added.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Map;

import java.util.HashMap;

/**
 * Typeface Cache管理
 */
public class TypefaceCache {

    public static Map<String, Typeface> typefaceMap;

    /**
     * 添加Typeface
     *
     * @param assetsPath font文件路径
     * @return Typeface
     */
    public static Typeface addFont(Context context, String assetsPath) {
        if (typefaceMap == null) {
            typefaceMap = new HashMap<>();
        }
        Typeface font = Typeface.createFromAsset(context.getAssets(), assetsPath);
        typefaceMap.put(assetsPath, font);
        return font;
    }

    /**
     * 获取指定文件的Typeface
     *
     * @param assetsPath 文件路径
     * @return Typeface type
     */
    public static Typeface getTypeface(String assetsPath) {
        return typefaceMap == null ? null : typefaceMap.get(assetsPath);
    }

}
