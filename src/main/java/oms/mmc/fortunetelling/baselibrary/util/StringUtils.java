package oms.mmc.fortunetelling.baselibrary.util;

import java.util.Locale;

import oms.mmc.util.ChineseConverter;

/**
 * String checks of the base library, and the text conversion for traditional-Chinese locales.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text as the user's locale writes it: traditional characters for TW/HK, else unchanged. */
    public static String convertString(String text) {
        if (text == null) {
            return "";
        }
        String country = Locale.getDefault().getCountry();
        if ("TW".equals(country) || "HK".equals(country)) {
            return ChineseConverter.simpleToCompl(text);
        }
        return text;
    }
}
