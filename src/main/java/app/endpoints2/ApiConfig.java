package app.endpoints2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Base URLs of the app's back end. Every address here comes from one setting, {@link #SERVER}: the
 * system property {@value #SERVER_PROPERTY}, else the environment variable {@value #SERVER_ENV},
 * else {@link #DEFAULT_SERVER} (this machine). {@link #setServer(String)} points them all elsewhere.
 * The services are told apart by the first path segment (/platform, /chat, /v3, /qifu …).
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "lingji.server";
    public static final String SERVER_ENV = "LINGJI_SERVER";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18600";
    /** The pay layer's HMAC client: its name and secret, two settings read as {@link #SERVER} is. */
    public static final String PAY_CLIENT_PROPERTY = "lingji.pay.client";
    public static final String PAY_CLIENT_ENV = "LINGJI_PAY_CLIENT";
    public static final String DEFAULT_PAY_CLIENT = "lingji_android";
    public static final String PAY_SECRET_PROPERTY = "lingji.pay.secret";
    public static final String PAY_SECRET_ENV = "LINGJI_PAY_SECRET";
    public static final String DEFAULT_PAY_SECRET = "lingji-local-secret";
    public static final String PAY_CLIENT = setting(PAY_CLIENT_PROPERTY, PAY_CLIENT_ENV, DEFAULT_PAY_CLIENT);
    public static final String PAY_SECRET = setting(PAY_SECRET_PROPERTY, PAY_SECRET_ENV, DEFAULT_PAY_SECRET);

    /** The setting: scheme, host and port of the back end, without a trailing slash. */
    public static String SERVER;
    /** host:port of {@link #SERVER}, as the signed Host header carries it. */
    public static String SERVER_HOST;

    public static String BASE_URL_PLATFORM;
    public static String BASE_URL_CHAT;
    public static String ALDALOR_BASE_URL;
    public static String NEW_BASE_URL_V3;
    public static String QIFU_BASE_URL;
    public static String BASE_MEDIA_URL;
    public static String BASE_MEDIA_HOST;
    public static String BASE_API_BASE_XL_URL;
    public static String BASE_YIQIWEN_URL;
    public static String PAY_CONSULTING_ROOM_WEB_SOCKET_URL_PREFIX;
    /** The masters' order chat (DaShi). */
    public static String DASHI_WEB_SOCKET_URL;

    public static String ZW_HOME_DATA;
    public static String BA_HOME_DATA;
    public static String QIFU_PRAY_ICON;
    public static String QIFU_PRAY_GIFT_DETAIL;
    public static String QIFU_GONGPING_LIST;
    public static String LING_QIAN_LIST;
    public static String LING_QIAN_RESULT;
    public static String LINGJIMIAOSUAN_ORDERDATA;
    public static String ZALROREN_UPLOAD_PHOTO;
    public static String BIND_PHONE_URL;
    public static String VERIFY_AUTH_CODE_URL;
    public static String RESET_PASSWORD_URL;
    /** Request mode of the account requests (bind phone, reset password). */
    public static final int REQUEST_MODE = 1;

    /** Web pages. */
    public static String WEB_BASE_URL;
    public static String BASE_KEFU_WEB_URL;
    public static String YI_QI_WEN;
    public static String BASE_YQW_URL;
    public static String BASE_YQW_URL_TEST;
    public static String BASE_URL_XZPP_MATCH;
    public static String WEB_PRIVATE_AGREEMENT;
    /** Path appended to the match page; the caller replaces each *_..._* with the two people's data. */
    public static final String BASE_URL_XZPP_MATCH_DETAIL = "?mmc_appid=*_mmc_appid_*&channel=app_lingji&name=*_name_*&gender=*_gender_*"
            + "&birthday=*_birthday_*&addr=*_addr_*&avatar=*_avatar_*&other_name=*_other_name_*&other_gender=*_other_gender_*"
            + "&other_birthday=*_other_birthday_*&other_addr=*_other_addr_*&guest_avatar=*_guest_avatar_*";
    /** Path appended to a tarot spread's own page. */
    public static final String BASE_URL_TAROT_ZHANPU_DETAIL = "&mmc_source=app_lingji";

    public static final String APP_ID = "2000";
    /** Preference key of the chosen new-year pay type. */
    public static final String NEWYEAR_PAY_TYPE = "newyear_pay_type";

    /** The year whose annual fortune is on offer: next year from November on. */
    public static int targetNewYear = getTargetNewYear();

    static {
        setServer(null);
    }

    /**
     * Points every base URL at server ("http://host:port"); null or empty reads the setting
     * (system property, then environment, then this machine).
     */
    public static synchronized void setServer(String server) {
        if (TextUtils.isEmpty(server)) server = setting(SERVER_PROPERTY, SERVER_ENV, DEFAULT_SERVER);
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        SERVER = server;
        int schemeEnd = server.indexOf("://");
        SERVER_HOST = schemeEnd < 0 ? server : server.substring(schemeEnd + 3);

        BASE_URL_PLATFORM = server + "/platform";
        BASE_URL_CHAT = server + "/chat";
        ALDALOR_BASE_URL = server + "/aldalor";
        NEW_BASE_URL_V3 = server + "/v3/";
        QIFU_BASE_URL = server + "/qifu/";
        BASE_MEDIA_URL = server + "/media";
        BASE_MEDIA_HOST = SERVER_HOST;
        BASE_API_BASE_XL_URL = server + "/xl";
        BASE_YIQIWEN_URL = server + "/yiqiwen";
        String ws = server.startsWith("https") ? "wss://" : "ws://";
        PAY_CONSULTING_ROOM_WEB_SOCKET_URL_PREFIX = ws + SERVER_HOST + "/chat/ws/room";
        DASHI_WEB_SOCKET_URL = ws + SERVER_HOST + "/dashi/ws/";

        ZW_HOME_DATA = BASE_URL_PLATFORM + "/algorithm/ziwei/home";
        BA_HOME_DATA = BASE_URL_PLATFORM + "/algorithm/bazi/home";
        QIFU_PRAY_ICON = QIFU_BASE_URL + "api/v4/pray/icon";
        QIFU_PRAY_GIFT_DETAIL = QIFU_BASE_URL + "api/v4/pray/gift_detail";
        QIFU_GONGPING_LIST = QIFU_BASE_URL + "api/v4/pray/gongping";
        LING_QIAN_LIST = BASE_URL_PLATFORM + "/lingqian/list";
        LING_QIAN_RESULT = BASE_URL_PLATFORM + "/lingqian/result";
        LINGJIMIAOSUAN_ORDERDATA = BASE_URL_PLATFORM + "/order/upload";
        ZALROREN_UPLOAD_PHOTO = BASE_URL_PLATFORM + "/zalroren/upload_photo";
        BIND_PHONE_URL = server + "/user/bind_phone";
        VERIFY_AUTH_CODE_URL = server + "/user/verify_code";
        RESET_PASSWORD_URL = server + "/user/reset_password";

        WEB_BASE_URL = server + "/web";
        BASE_KEFU_WEB_URL = WEB_BASE_URL + "/kefu";
        YI_QI_WEN = WEB_BASE_URL + "/yiqiwen";
        BASE_YQW_URL = WEB_BASE_URL + "/yqw";
        BASE_YQW_URL_TEST = WEB_BASE_URL + "/yqw";
        BASE_URL_XZPP_MATCH = WEB_BASE_URL + "/xzpp/match";
        WEB_PRIVATE_AGREEMENT = WEB_BASE_URL + "/agreement/privacy";
        WebUrls.set(WEB_BASE_URL);
    }

    /** A setting: the system property, else the environment variable, else the default. */
    static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        if (TextUtils.isEmpty(value)) value = System.getenv(env);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static int getTargetNewYear() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return now.get(Calendar.MONTH) >= Calendar.NOVEMBER ? year + 1 : year;
    }

    /**
     * The privacy page: the given url (or this back end's page when none) with the channel and the
     * company that the page names.
     */
    public static String getWebPrivateAgreement(String url, String channelName, String companyName) {
        Uri.Builder builder = Uri.parse(TextUtils.isEmpty(url) ? WEB_PRIVATE_AGREEMENT : url).buildUpon();
        if (!TextUtils.isEmpty(channelName)) builder.appendQueryParameter("channel_name", channelName);
        if (!TextUtils.isEmpty(companyName)) builder.appendQueryParameter("company_name", companyName);
        return builder.build().toString();
    }

    /**
     * Opens url through the app's router, with its channel parameter set to channel (added when
     * the url has none; an empty channel leaves the url as it is).
     */
    public static void openUrlChangeChannel(Context context, String url, String channel) {
        BaseLingJiApplication.getApp().getPluginService().openUrl(context, changeChannel(url, channel));
    }

    static String changeChannel(String url, String channel) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(channel)) return url;
        String value = Uri.encode(channel);
        if (url.matches(".*[?&]channel=[^&#]*.*")) {
            return url.replaceFirst("([?&])channel=[^&#]*", "$1channel=" + java.util.regex.Matcher.quoteReplacement(value));
        }
        int hash = url.indexOf('#');
        String head = hash < 0 ? url : url.substring(0, hash);
        String tail = hash < 0 ? "" : url.substring(hash);
        return head + (head.contains("?") ? "&" : "?") + "channel=" + value + tail;
    }

    /** VIP pages. */
    public static class WebUrls {
        public static String WEB_VIP;
        public static String WEB_VIP_SALE_CARD;
        public static String WEB_VIP_SALE_CARD_CLEAR;
        public static String WEB_VIP_UPDATE;

        static void set(String web) {
            WEB_VIP = web + "/vip";
            WEB_VIP_SALE_CARD = web + "/vip/sale_card";
            WEB_VIP_SALE_CARD_CLEAR = web + "/vip/sale_card_clear";
            WEB_VIP_UPDATE = web + "/vip/update";
        }
    }
}
