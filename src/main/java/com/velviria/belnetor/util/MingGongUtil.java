package com.velviria.belnetor.util;

/**
 * The life gua (命卦) of the Eight Mansions (八宅) school, from the birth year, as an index into
 * R.array.alc_base_minggong_items (坎 坤 震 巽 中 乾 兑 艮 离, i.e. gua number - 1).
 * A man's gua number is (2 - year) mod 9 and a woman's (year - 5) mod 9, with 0 read as 9 (for
 * 1990: man 1 坎, woman 8 艮). Number 5 has no trigram: it becomes 坤 for a man and 艮 for a woman.
 */
public class MingGongUtil {

    public static int getNanming(int year) {
        int gua = mod9(2 - year);
        if (gua == 5) {
            gua = 2;
        }
        return gua - 1;
    }

    public static int getNvming(int year) {
        int gua = mod9(year - 5);
        if (gua == 5) {
            gua = 8;
        }
        return gua - 1;
    }

    /** n mod 9 in 1..9. */
    public static int mod9(int n) {
        int r = ((n % 9) + 9) % 9;
        return r == 0 ? 9 : r;
    }
}
