/*
 * Static helpers for almanac display. They turn '#'-separated strings into spaced or
 * language-dependent text or split them into parts, fade near-white pixels of a bitmap, and build
 * a star-god label from two branch indices. Each method works alone on its arguments; only
 * optStringWithSpace builds on another (optString). The label lookup finds a position in a shared
 * table, then uses that position in two string arrays.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.belnetor.R;


public class AlmanacUtils {

    /**
     * Reads the resource array again on every call; nothing is cached.
     */
    private static final String[] getStringArray3(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    /**
     * 如果 values 包含 '#' 得到以空格分割的文本 <br/>
     * 如:"值日干支#戊寅"-->"值日干支 戊寅"
     */
    public static String optString(String strWithSpace) {
        if (TextUtils.isEmpty(strWithSpace)) {
            return "";
        } else {
            // '#' has no special meaning in a regex, so replaceAll swaps every literal '#'; null
            // or empty input gives "".
            if (strWithSpace.contains("#")) {
                strWithSpace = strWithSpace.replaceAll("#", " ");
            }
        }
        ;
        return strWithSpace;
    }

    /**
     * 以 '#' 分割文本, 空文本返回 null.<br/>
     * 如: "值日干支#戊寅" -->["值日干支", "戊寅"]
     */
    public static String[] spiltString(String strWithSpace) {
        // split drops trailing empty parts, so "a#" gives ["a"] while "#a" gives ["", "a"].
        if (TextUtils.isEmpty(strWithSpace)) {
            return null;
        } else {
            return strWithSpace.split("#");
        }
    }

    /**
     * 以大点的空格分割开来.
     */
    public static String optStringBig(String strWithSpace) {
        if (TextUtils.isEmpty(strWithSpace)) {
            return "";
        } else {
            if (strWithSpace.contains("#")) {
                strWithSpace = strWithSpace.replaceAll("#", "  ");
            }
        }
        ;
        return strWithSpace;
    }

    /**
     * 以大点的空格分割开来.
     */
    public static String optStringBig2(String strWithSpace) {
        if (TextUtils.isEmpty(strWithSpace)) {
            return "";
        } else {
            if (strWithSpace.contains("#")) {
                strWithSpace = strWithSpace.replaceAll("#", "    ");
            }
        }
        ;
        return strWithSpace;
    }

    /**
     * 用于 "这是一个#净土#标准文章,测试一下#看看效果" --> "这是一个净土标准文章,测试一下看看效果"
     */
    public static String optStringWithSpace(String strWithSpace) {
        // Strips every space, including spaces already in the input: "a b#c" gives "abc".
        String result = optString(strWithSpace);
        result = result.replaceAll(" ", "");
        return result;
    }

    /**
     * 将 '#' 替换为分割符: 语言码为 4 时用 ", ", 否则用空格
     */
    public static String optContentStr(Context context, String str) {
        // With language code 4, "a#b" gives "a, b"; otherwise it gives "a b".
        String newStr = 4 == LocaleUtils.LANGUAGECODE ? ", " : " ";
        if (TextUtils.isEmpty(str)) {
            str = "";
        } else {
            if (str.contains("#")) {
                str = str.replaceAll("#", newStr);
            }
        }
        ;
        return str;
    }

    /**
     * 将偏白的像素按蓝色分量设为半透明, 返回新的 bitmap, 原 bitmap 会被回收。
     */
    public static Bitmap processBitmap(Context context, Bitmap bmp) {
        // Pixels are copied out before bmp.recycle(), since a recycled bitmap can no longer be
        // read; the result has the same size in ARGB_8888.
        int[] pixValOriginal = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixValOriginal, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        Bitmap newBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.recycle();
        int[] pixValNew = new int[pixValOriginal.length];

        int dealVal = 0;
        int r = 0, g = 0, b = 0;
        for (int i = 0; i < pixValOriginal.length; i++) {
            dealVal = pixValOriginal[i];

            // get the color
            r = Color.red(dealVal);
            g = Color.green(dealVal);
            b = Color.blue(dealVal);
            int a = Color.alpha(dealVal);

            // Only pixels with red and green above 200 and blue at least 95 change: alpha becomes
            // (255 - b) * 255 / 160, which gives 255 at b = 95, 127 at b = 175 and 0 at b = 255.
            // All other pixels keep their original ARGB.
            if (r > 200 && g > 200 && b >= 95) {
                int newR = b;
                a = (255 - newR) * 255 / (255 - 95);
                pixValNew[i] = Color.argb(a, r, g, b);
            } else {
                pixValNew[i] = Color.argb(a, r, g, b);
            }
        }
        newBmp.setPixels(pixValNew, 0, newBmp.getWidth(), 0, 0, newBmp.getWidth(), newBmp.getHeight());
        return newBmp;
    }

    // 之支时刻所对应的星神名称
    public static String getZhiShiXingShen(Context c, int dizhi, int shishendizhi) {
        // Both indices are taken mod 12. pos is the first slot in the dizhi row of DATA_XINGSHEN
        // that holds zhiShi2, or 0 when none does, and the same pos picks the name and its suffix
        // from the two arrays.
        int zhiShi2 = shishendizhi % 12;
        int dizhiindex = dizhi % 12;
        int[] xingShenArray = BelneTorFactory.DATA_XINGSHEN[dizhiindex];
        int pos = 0;
        for (int i = 0; i < xingShenArray.length; i++) {
            if (xingShenArray[i] == zhiShi2) {
                pos = i;
                break;
            }
        }
        return getStringArray3(c, R.array.almanac_zhirixingshen)[pos] + getStringArray3(c, R.array.almanac_zhirixingshen_dao)[pos];
    }
}
