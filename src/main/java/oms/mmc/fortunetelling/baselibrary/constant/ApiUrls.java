package oms.mmc.fortunetelling.baselibrary.constant;

/**
 * The keys the older modules read when they build request parameters: the manifest meta-data
 * key that names the app's channel (the same key {@code mingpanyunshi.util.Const} reads).
 */
public class ApiUrls {

    public static final String CHANNEL_KEY = "DRAMEVEX_CHANNEL";

    // ---- the older login screens' account services (ForgetPwdEmailFindFragment, ChangeUserPWActivity) ----

    /** Timeout and retries of those requests: the request builder's own defaults. */
    public static final com.velviria.base.http.HttpRequest.Settings DEFAULT_SETTINGS =
            new com.velviria.base.http.HttpRequest.Settings(10000, 1, 1.0f);
    /**
     * The code names these services' paths nowhere: no address, so the request is not sent and
     * ends in the caller's error branch.
     */
    public static final String FIND_PASSWORD_BY_EMAIL = null;
    public static final String CHANGE_PASSWORD = null;
    /** The same services under the names of corelibrary's older account screens (FindPassWord, Regsiter). */
    public static final String findPasswordUrl = FIND_PASSWORD_BY_EMAIL;
    public static final String registerUrl = null;
    /** The parameters every old account request carried: the newer screens send none beyond their own. */
    public static final java.util.Map<String, String> commonParams = java.util.Collections.emptyMap();

    // ---- the older account screens of `login/activity` (email check and unbind, phone bind and unbind) ----
    /** The account service's host, which the relative addresses below are read against: the app's one server setting. */
    public static final String HOST = app.endpoints2.ApiConfig.SERVER;
    /** The code names these services' paths nowhere either: not sent, they end in the caller's error branch. */
    public static final String EMAIL_CHECK_URL = null;
    public static final String UNBIND_EMAIL_URL = null;
    public static final String BIND_PHONE_URL = null;
    public static final String BIND_PHONE_SEND_CODE_URL = null;
    public static final String UNBIND_PHONE_URL = null;
    public static final String UNBIND_PHONE_SEND_CODE_URL = null;
}
