/*
 * Holds app-wide constants and a few environment lookups for this module. init must run first: it
 * keeps the application context in a static field, which the instance methods and the static
 * getVersionName read. getInstance throws until init has run. The nested classes group the string
 * and int values used for genders, API paths, five elements, fortune periods and list limits.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import oms.mmc.util.AppConfig;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

public class Const {

    public final static String PLATFORM_TYPE = "Android";

    /**
     * Set by init and never reset; only getInstance checks it.
     */
    private static boolean inited = false;
    private static Context applicationContext;

    private Const() {
    }

    /**
     * The holder class defers creating the single instance until init or getInstance first touches
     * it, and the JVM's class initialization makes that creation thread-safe.
     */
    public final static class SingleHolder {
        private static final Const instance = new Const();
    }

    /**
     * Passing an Activity is fine, since only its application context is stored. Calling init
     * again replaces the stored context and returns the same instance.
     */
    public static Const init(Context applicationContext) {
        Const.applicationContext = applicationContext.getApplicationContext();
        inited = true;
        return SingleHolder.instance;
    }

    public static Const getInstance() {
        if (!inited) {
            throw new RuntimeException("请先调用init方法初始化");
        }
        return SingleHolder.instance;
    }

    public static String getAppId() {
        if (AppConfig.DEBUG) {
            return "5002";
        } else {
            return "5002"; //release
        }
    }

    public String getPackageName() {
        return applicationContext.getApplicationContext().getPackageName();
    }

    /**
     * Returns the numeric versionCode as a string, or "" if the package lookup fails;
     * getVersionName falls back to "Unknown" instead.
     */
    public String getVersionCode() {
        String versionNames = "";
        try {
            versionNames = String.valueOf(applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNames;
    }

    /**
     * Static, so it skips getInstance's check; it still needs init to have run, because it reads
     * applicationContext.
     */
    public static String getVersionName() {
        String versionNames = "Unknown";
        try {
            versionNames = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionNames;
    }

    public String getDeviceSn() {
        return DeviceUtil.getDeviceSn(applicationContext);
    }

    public String getCurrentLangEnv() {
        Locale locale = applicationContext.getResources().getConfiguration().locale;
        String country = locale.getLanguage();
        String region = locale.getCountry();
        // "zh" with region HK gives "zh_hk", with region TW gives "zh_tw", otherwise "zh_cn";
        // every other language gives "zh_tw".
        return !country.equals("zh") ? "zh_tw" : "HK".equalsIgnoreCase(region) ? "zh_hk" : "TW".equalsIgnoreCase(region) ? "zh_tw" : "zh_cn";
    }

    /**
     * Same lookup order and fallback as ApiClient.getChannel, but with the key "DRAMEVEX_CHANNEL"
     * instead of ApiUrls.CHANNEL_KEY.
     */
    public String getChannel() {
        String channel = IntentHelper.getMetaData(applicationContext, "DRAMEVEX_CHANNEL");
        if (channel == null) {
            channel = IntentHelper.getAppMetaData(applicationContext.getApplicationContext(), "DRAMEVEX_CHANNEL");
        }
        if (channel == null) {
            channel = "lingjimiaosuan";
        }
        return channel;
    }

    /**
     * Limits String values annotated with UserGenderAnno to the two UserGender constants. Source
     * retention means lint checks it, but nothing of it remains at runtime.
     */
    @StringDef({
            UserGender.female,
            UserGender.male,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserGenderAnno {
    }

    public static class UserGender {

        public static final String male = "male";
        public static final String female = "female";

        /**
         * Null or empty input gives false. The comparison is exact and case-sensitive, so "Male"
         * counts as neither male nor female.
         */
        public static boolean isMale(String gender) {
            return StringUtils.isEmpty(gender) ? false : gender.equals(male);
        }

        public static boolean isFemale(String gender) {
            return StringUtils.isEmpty(gender) ? false : gender.equals(female);
        }

        /**
         * Position 0 maps to male and every other value, negatives included, to female; e.g.
         * mapping(1) and mapping(5) both return "female".
         */
        public static String mapping(int position) {
            switch (position) {
                case 0:
                    return male;
                default:
                    return female;
            }
        }
    }

    public static class Api {
        public static final String releaseDomain = "https://api.fortune.example/";
        public static final String testDomain = "http://sandbox.api.fortune.example/";
        /**
         * domain selects the release host, and ApiClient appends the paths below to it.
         */
        public static final String domain = releaseDomain;
        public static final String getYunShi = "api/v1/yunshi";
        public static final String getMingPan = "api/v1/mingpan";
        public static final String getAd = "api/v1/advertisement";

    }

    public static class Config {

    }

    /**
     * 五行（木火土金水）的取值
     */
    public static final class FiveElementType {
        public static final String tu = "tu";
        public static final String huo = "huo";
        public static final String mu = "mu";
        public static final String jin = "jin";
        public static final String shui = "shui";
    }

    /**
     * 本月运势类型，取值为1，2，3
     */
    public static final class CurrentMonthDestinyType {
        public static final int LOVE_TYPE = 1;
        public static final int WORK_TYPE = 2;
        public static final int MONEY_TYPE = 3;
    }

    /**
     * 本周运势类型，取值为0，1，2，3
     */
    public static final class CurrentWeekDestinyType {
        public static final int WHOLE_TYPE = 0;
        public static final int LOVE_TYPE = 1;
        public static final int WORK_TYPE = 2;
        public static final int MONEY_TYPE = 3;
    }

    /**
     * 命盘最大数量
     */
    public static final class MingPan {
        public static final int MAX_COUNT = 6;
    }

    /**
     * 宜忌最大数量
     */
    public static final class YiJi {
        public static final int MAX_COUNT = 8;
    }
}
