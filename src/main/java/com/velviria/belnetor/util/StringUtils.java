package com.velviria.belnetor.util;

/**
 * String helpers of the almanac.
 */
public class StringUtils {

    /**
     * The text from start on, without throwing: a negative start counts from the end, and a start
     * past the end gives "" ("甲不开仓财物耗散", 4 gives "财物耗散").
     */
    public static String substring(String str, int start) {
        if (str == null) {
            return null;
        }
        if (start < 0) {
            start = str.length() + start;
        }
        if (start < 0) {
            start = 0;
        }
        if (start > str.length()) {
            return "";
        }
        return str.substring(start);
    }
}
