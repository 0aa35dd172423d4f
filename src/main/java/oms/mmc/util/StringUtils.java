package oms.mmc.util;

import android.content.Context;
import android.os.Build;

/**
 * 字符串判断与系统版本判断
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmail(String email) {
        return CommonUtils.isEmail(email);
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasEclairMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Activity 切换动画可以自定义（overridePendingTransition，Android 2.0 起） */
    public static boolean canOverrideTransition() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    /** 有公共图片目录（Environment.DIRECTORY_PICTURES，Android 2.2 起） */
    public static boolean hasPublicPicturesDirectory() {
        return hasFroyo();
    }

    /** 本应用的版本名 */
    public static String getVersionName(Context context) {
        return VersionUtils.getVersionName(context);
    }
}
