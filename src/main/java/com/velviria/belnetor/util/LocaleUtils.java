/*
 * Turns locale settings into request parameters, numeric resource config codes and Locale objects.
 * getLocaleParam formats the device locale as language plus optional country. getResConfigCode
 * maps the global LANGUAGECODE to 0, 1 or 2, or falls back to the device locale through
 * getLanguageCodeDefautl. getResLocal turns the stored language preference into a Locale, and
 * updateResConfig applies a Locale to the context's resources.
 */
package com.velviria.belnetor.util;

import app.util2.AppHolder;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;


import java.util.Locale;

public class LocaleUtils {

    public final static int AUTO = 0;
    public final static int ZH_CN = 1;
    public final static int ZH_HK = 2;
    public final static int ZH_TW = 3;
    public final static int EN = 4;

    /**
     * Mutable global read by getResConfigCode. AUTO, EN and any value other than the three Chinese
     * constants fall back to the device locale.
     */
    public static int LANGUAGECODE = AUTO;//语言选择
    public static int REGION;

    public static String getLocaleParam(Context context) {
        // A null context gives "zh" without reading any locale.
        if (context == null) {
            return "zh";
        }
        StringBuilder languageStringBuilder = new StringBuilder();
        String country = null;
        String language = null;
        Locale locale = context.getResources().getConfiguration().locale;
        language = locale.getLanguage();
        country = locale.getCountry();

        languageStringBuilder.append(language);
        // Example: language "zh" with country "CN" gives "zh_CN", and "en" with no country gives
        // "en".
        if (TextUtils.isEmpty(country)) {
            country = "";
        } else {
            country = "_" + country;
        }
        languageStringBuilder.append(country);
        return languageStringBuilder.toString();
    }

    public static String getPlatformParam(Context context) {
        if (AppUtils.isGM(context)) {
            return "gm";
        }
        return "cn";
    }

    public static void refreshLocale(Context context) {
    }

    public static void updateResConfig(Context context, Locale locale) {
        // The new Configuration carries only the locale and is passed with null display metrics;
        // refreshLocale runs afterwards.
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = context.getResources();
        res.updateConfiguration(config, null);
        refreshLocale(context);
    }

    /**
     * 获取默认的国际
     * <p>
     * Returns a resource config code (0, 1 or 2), not one of the language constants above.
     */
    public static int getLanguageCodeDefautl(Context context) {
        if (context == null) {
            context = AppHolder.context();
        }

        String country = null;
        String language = null;
        boolean notChinese = true;
        Locale locale = context.getResources().getConfiguration().locale;
        country = locale.getCountry();
        language = locale.getLanguage();
        new StringBuilder().append("[language] language:").append(language).append("  country:").append(country);
        // "zh" is matched ignoring case, but "en" below is matched exactly. Traced: "en" gives 2,
        // "fr" gives 1, "zh" with "CN" gives 0, and "zh" with any other country gives 1.
        if (language.equalsIgnoreCase("zh")) {
            notChinese = false;
        }
        if (notChinese) {
            if (language.equals("en")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if ("CN".equals(country)) {
                return 0;
            }
            if ("HK".equals(country)) {

            }
            if ("TW".equals(country)) {

            }
        }
        return 1;
    }

    // Maps LANGUAGECODE to a resource config code (0, 1 or 2)
    public static int getResConfigCode(Context context) {
        // ZH_CN gives 0, ZH_HK gives 1 and ZH_TW gives 2; EN is not matched here and falls through
        // to the device default.
        int lang = LANGUAGECODE;
        if (ZH_CN == lang) {
            return 0;
        } else if (ZH_HK == lang) {
            return 1;
        } else if (ZH_TW == lang) {
            return 2;
        } else {
            return getLanguageCodeDefautl(context);
        }
    }

    public static boolean isEn(Context context) {
        // Code 2 comes either from LANGUAGECODE being ZH_TW or, through the device fallback, from
        // the language "en".
        return LocaleUtils.getResConfigCode(context) == 2;
    }

    /**
     * 获取资源的语言
     */
    public static Locale getResLocal(Context context) {
        // Each of the three preference constants maps to a fixed Locale, and any other value uses
        // the JVM default.
        int lang = BelnetorPreferenceUtil.getLanguage(context);
        Locale locale = null;
        switch (lang) {
            case ZH_CN:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case ZH_HK:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case ZH_TW:
                locale = Locale.ENGLISH;
                break;
            default:
                locale = Locale.getDefault();

                String country = locale.getCountry();
                // Traditional Chinese replaces the default only when the default has no country
                // and the GM check passes.
                if (TextUtils.isEmpty(country)) {
                    if (AppUtils.isGM(context)) {
                        locale = Locale.TRADITIONAL_CHINESE;
                    }
                }
                break;
        }

        return locale;
    }
}
