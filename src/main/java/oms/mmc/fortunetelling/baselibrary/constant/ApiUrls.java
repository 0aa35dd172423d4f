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
}
