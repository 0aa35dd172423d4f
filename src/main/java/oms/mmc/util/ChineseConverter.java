package oms.mmc.util;

import android.icu.text.Transliterator;

/**
 * 简繁转换（用于繁体版：接口返回的简体文字转为繁体，或反向）
 */
public class ChineseConverter {

    private static Transliterator toTraditional;
    private static Transliterator toSimplified;

    /** 简体转繁体；null 原样返回 */
    public static synchronized String simpleToCompl(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        if (toTraditional == null) {
            toTraditional = Transliterator.getInstance("Hans-Hant");
        }
        return toTraditional.transliterate(text);
    }

    /** 繁体转简体；null 原样返回 */
    public static synchronized String complToSimple(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        if (toSimplified == null) {
            toSimplified = Transliterator.getInstance("Hant-Hans");
        }
        return toSimplified.transliterate(text);
    }
}
