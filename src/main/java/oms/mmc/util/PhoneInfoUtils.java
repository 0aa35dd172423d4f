package oms.mmc.util;

import android.content.Context;

import java.util.Locale;

/**
 * 设备的语言与地区（取当前配置的首选 Locale）
 */
public class PhoneInfoUtils {

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** 如 "zh" */
    public static String getDeviceLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    /** 如 "CN" */
    public static String getDeviceCountry(Context context) {
        return getLocale(context).getCountry();
    }
}
