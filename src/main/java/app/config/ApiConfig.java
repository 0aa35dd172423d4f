/*
 * Holds the base HOST and fixed path strings for server requests. HOST is mutable static state
 * shared by every reader, so setTestUrl changes only what is read after it runs.
 */
package app.config;

public class ApiConfig {

    /**
     * Not final, so setTestUrl can switch every later request to the test server. Both come from
     * the back end's setting, app.endpoints2.ApiConfig.SERVER.
     */
    public static String HOST = app.endpoints2.ApiConfig.SERVER + "/lamp";
    /**
     * This is the only path here that starts with "/lamp" rather than "/api".
     */
    public static final String NET_SYNCU = "/lamp/house/syncuserid";

    public static final String NET_WISH_URI = "/api/update";

    public static final String NET_NEW_LAMP_DETAIL = "/api/v2/lamp/detail";

    public static final String NET_MY_LAMP_LISt = "/api/v2/list/user";

    public static final String NET_NEW_GROUP_LAMP_DETAIL = "/api/v2/pack/detail";

    public static final String NET_GROUP = "/api/v2/packs";

    public static final String NET_ALL_LAMP_V2_URI = "/api/v2/lamp/list";

    public static final String NET_ALL_PAY_LAMP_URI = "/api/list/user";

    public static final String NET_CREATE_PAY_LAMP_URI = "/api/v2/user/lamp";

    public static final String NET_CREATE_PAY_LAMPS_URI = "/api/v2/user/lamps";

    public static final String NET_GET_LAMP_PAID_NUMBER = "/api/paid_nums";

    public static final String NET_GONGYI = "/api/v2/activity/public";

    /**
     * Rebuilds HOST from SERVER with "/lamp-test" in place of "/lamp". Repeated calls give the
     * same value, and nothing in this class sets HOST back.
     */
    public static void setTestUrl() {
        HOST = app.endpoints2.ApiConfig.SERVER + "/lamp-test";
    }


}
