package oms.mmc.fortunetelling.baselibrary.util;

public class WebUrls {
    public static String GUAN_YIN_LING_QIAN = "https://mobile.site-one.example/tools/divination/guanyinqian?schannel=fxqgzb&lang=zh-cn&channel=other";

    public static String TA_LUO = "https://tools.site-one.example/taluozhanbu/index.html";

    public static String MBTI = "https://tools.site-one.example/minxgcs/index.html";

    public static String ZE_RI = "https://tools.site-one.example/forecastzeribundle/index.html";

    public static String ZHU_GE_CE_ZI = "https://tools.site-one.example/zhugecezi/index.html";

    public static String HUANG_DA_XIAN = "https://tools.site-two.example/forecasthuangdaxianbundle/index.html";

    public static String ZHOU_GONG_JIE_MENG = "https://tools.site-one.example/forecastzhougongjiemengbundle/index.html";

    public static String XING_MING_PEI_DUI = "https://mobile.site-one.example/tools/calculate/namematches";

    public static String ZHOU_YI_BU_GUA = "https://mobile.site-two.example/tools/zhouyibugua/index";

    public static String XING_ZUO_YUN_CHENG = "https://tools.site-two.example/xingzuoyunshimf/index.html?star_id=";

    /** The settings screen's "information collected" page. The code names no address: the host of its legal pages is used. */
    public static String WEB_USER_PRIVACE_COLLECT = "https://protocol.example/app/privacycollect.html";

    /** The settings screen's third-party SDK list for a channel, with the app name when one is given. */
    public static String getWebThirdAgreement(String appName, String channel) {
        String url = "https://protocol.example/app/thirdsdk.html?channel=" + (channel == null ? "" : channel);
        return appName == null ? url : url + "&app=" + appName;
    }
}
