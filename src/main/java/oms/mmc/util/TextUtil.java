package oms.mmc.util;

/**
 * Text helpers of the old plugin screens (the MMC SDK's TextUtil): the members their callers use.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null and for text of length 0 (the callers trim first). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the (trimmed) text is an email address, by {@link CommonUtils#isEmail}. */
    public static boolean isEmail(String text) {
        return CommonUtils.isEmail(text);
    }
}
