/*
 * Central table of strings for the treasure goods API: JSON field names, endpoint paths relative
 * to a host, goods type values, a default goods-type JSON payload, and three host getters that
 * switch between sandbox and production. Host selection is the only logic. getHost and getShopHost
 * take the debug flag as an argument, while getHostWithOutHttp reads AppConfig.Debug itself, so
 * the two can give different environments if the passed flag differs from AppConfig.Debug.
 */
package app.data.response;

import app.core.AppConfig;

public class BaseApi {

    /**
     * Name spelled with a hyphen; ACCESS_TOKEN1 below is the same word joined by an underscore, so
     * the two strings are not interchangeable.
     */
    public static final String ACCESS_TOKEN = "access-token";

    public static final String ACCESS_TOKEN1 = "access_token";

    public static final String MMC_APPID = "mmc_appId";

    public static final String MMC_CHANNEL = "mmc_channel";

    public static final String MMC_PLATFORM = "mmc_platform";

    /**
     * Same strings as CbgResponseParser.DATA_STATUS and DATA_MSG, the keys whose presence makes a
     * body count as a status reply rather than raw content.
     */
    public static final String CODE = "code";

    public static final String MSG = "msg";

    public static final String ORDER_ID = "order_id";

    public static final String EXCLUDE_GOODS_ID = "exclude_goods_id";

    public static final String IS_WANZONG_PRAY = "is_wanzong_pray";

    //商品类型
    public static final String GOODS_TYPE_URL = "/treasure/virtual/goods/types";

    //商品列表信息
    public static final String GOODS_URL = "/treasure/virtual/goods";

    //用户商品列表信息
    public static final String USER_GOODS_URL = "/treasure/user/goods";

    //用户商品心愿接口
    public static final String GOODS_WISH_URL = "/treasure/user/goods/wish";

    /**
     * Holds the same path as GOODS_WISH_URL, so both names point at one endpoint.
     */
    public static final String USER_WISH_URL = "/treasure/user/goods/wish";

    public static final String GOODS_SHENGPIN_PRICE_URL = "/treasure/shop/info";

    //生成支付订单接口
    public static final String GOODS_PAY_ORDER_URL = "/treasure/shop/order";

    public static final String ASYNC_ORDER = "/treasure/user/goods/sync";

    //未同步商品接口
    public static final String ORDER_HAS_ASYNC = "/treasure/user/goods/unsync";

    public static final String ORDER_USER_GOODS_URL = "/treasure/order/v3/user/goods";

    public static final String GOODS_GONGQING_NUMBER_URL = "/treasure/virtual/goods/numbers";

    /**
     * Unlike the /treasure paths, this one is an index.php path carrying a query string.
     */
    public static final String SHIWU_SHOP_ORDER_URL = "/index.php?s=shop&c=myorder";

    //聚福接口
    public static final String USER_GOODS_PRAY_URL = "/treasure/user/goods/pray";

    public static final String AD_GOODS =  "/treasure/ad/goods";

    //默认的商品基础信息数据
    public static String DEFALUT_GOODS_BASE_TYPE_DATA = "{\n" +
            "\t\"goods_type_list\": [{\n" +
            "\t\t\t\"goods_type\": \"marriage\",\n" +
            "\t\t\t\"goods_type_name\": \"桃花姻缘\"\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"goods_type\": \"money_luck\",\n" +
            "\t\t\t\"goods_type_name\": \"金钱财运\"\n" +
            "\t\t}\n" +
            "\t],\n" +
            "\t\"data_version\": 1\n" +
            "}";

    //数据版本号
    public static final String DATA_VERSION = "data_version";

    //数据编辑的时间戳
    public static final String DATA_TIMESTAMP = "data_timestamp";

    public static final String GOODS_VERSION = "goods_version";

    /**
     * Values for the goods_type field rather than JSON keys, as marriage and money_luck appear in
     * the default payload above.
     */
    public static final String MARRIAGE = "marriage";

    public static final String EVADE_DISASTER = "evade_disaster";

    public static final String MONEY_LUCK = "money_luck";

    public static final String SAFETY = "safety";

    public static final String OPEN_LUCK = "open_luck";

    public static final String BELONG = "belong";

    public static final String JOB_LUCK = "job_luck";

    public static final String SON = "son";

    public static final String TAISUI = "taisui";

    public static final String SETTLE_HOME = "settle_home";

    public static final String RECOMMEND_GOODS = "recommend_goods";


    //商品信息
    public static final String GOODS_ID = "goods_id";

    //商品名
    public static final String GOODS_SHOP_NAME = "goods_name";

    //商品基础类型
    public static final String GOODS_TYPE = "goods_type";

    public static final String GOODS_STATUS = "goods_status";

    public static final String GOODS_SHOP_ID = "goods_shop_id";

    public static final String GOODS_FUDE = "goods_fude";

    public static final String GOODS_EFFECT = "goods_effect";

    //心愿模板
    public static final String GOODS_WISH_TYPE = "goods_wish_type";

    //停售时间
    public static final String SIOP_TIME = "stop_time";

    public static final String GOODS_POPUP_PIC = "goods_popup_pic";

    //赠送的福德
    public static final String GOODS_BUY_REWARD_FUDE = "goods_buy_reward_fude";

    public static final String GOODS_PLEASE_NUM = "goods_please_num";

    //缩略图
    public static final String GOODS_THUMP_PIC = "goods_thump_pic";

    //详情图
    public static final String GOODS_DISTINCT_PIC = "goods_distinct_pic";

    public static final String GOODS_ANDROID_PAY_POINT = "goods_android_pay_point";

    public static final String GOODS_IOS_PAY_POINT = "goods_ios_pay_point";

    //祈福奖励的福德
    public static final String GOODS_PRAY_REWARD_FUDE = "goods_pray_reward_fude";

    //结束时间
    public static final String GOODS_END_TIME = "goods_end_time";

    public static final String GOODS_LEGEND = "goods_legend";


    //用户商品信息
    public static final String USER_GOODS_ID = "user_goods_id";

    public static final String USER_GOODS_STATUS = "user_goods_status";

    public static final String USER_WISH_ID = "user_wish_id";

    //用户心愿
    public static final String WISH_STATUS = "wish_status";

    //心愿的姓名
    public static final String WISH_NAME = "wish_name";

    //心愿的姓氏
    public static final String WISH_FAMILY_NAME = "wish_family_name";

    //心愿的生日
    public static final String WISH_BIRTHDAY = "wish_birthday";

    /**
     * String form of WISH_BIRTHDAY; the WISH_EXT_ keys below repeat the name, birthday and
     * birthday-string trio with an ext prefix.
     */
    public static final String WISH_BIRTHDAY_STR = "wish_birthday_str";

    //心愿的内容
    public static final String WISH_CONTENT = "wish_content";

    //创建时间
    public static final String CREATE_TIME = "create_time";

    //删除时间
    public static final String DELETED_TIME = "deleted_time";

    public static final String CONTINUE_DAY = "continue_day";

    //累计天数
    public static final String TOTAL_DAY = "total_day";

    public static final String WISH_EXT_NAME = "wish_ext_name";

    public static final String WISH_EXT_BIRTHDAY = "wish_ext_birthday";

    public static final String WISH_EXT_BIRTHDAY_STR = "wish_ext_birthday_str";

    /**
     * 获取请求域名，isDebug获取测试环境和线上
     */
    public String getHost(boolean isDebug) {
        // Debug selects the sandbox host over plain http, otherwise the production host over
        // https. Neither has a trailing slash, so the endpoint paths above, which start with a
        // slash, join directly.
        if (isDebug) {
            return "http://sandbox-api.service.example";
        } else {
            return "https://api.service.example";
        }
    }

    /**
     * Same two hosts without a scheme; unlike getHost, the choice comes from the global
     * AppConfig.Debug instead of a parameter.
     */
    public String getHostWithOutHttp() {
        if (AppConfig.Debug) {
            return "sandbox-api.service.example";
        } else {
            return "api.service.example";
        }
    }

    /**
     * Separate shop domain, switched the same way as getHost; for example getShopHost(true) yields
     * the http test shop host and getShopHost(false) the https production one.
     */
    public String getShopHost(boolean isDebug) {
        if (isDebug) {
            return "http://testshop.store-test.example";
        } else {
            return "https://shop.store.example";
        }
    }
}
