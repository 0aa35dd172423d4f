package oms.mmc.thirdLogin;

/**
 * The Sina Weibo and QQ sign-in settings of the old shell (WeiboSina, TencentLogin2,
 * SinaShareActivity, ShareWeibo). The app's own keys are not in the tree: the app key, its
 * callback and the QQ app id are empty, and the account to follow is 0. The three addresses are
 * Weibo's open API (the signed-in user's id, a user's profile, following a user); the Weibo and QQ
 * stand-ins under stubs/ fail every sign-in before any of them is called.
 */
public final class Weiboconfig {
    public static final String SINAAPP_KEY = "";
    public static final String SINAAPP_CALLBACK = "";
    public static final String SINAPP_UID = "0";
    public static final String TENTCENTAPPID = "";
    public static final String SIANAPP_URL_GETUID = "https://api.weibo.com/2/account/get_uid.json";
    public static final String SIANAPP_URL_GETUSER = "https://api.weibo.com/2/users/show.json";
    public static final String SIANAPP_URL_CREATSHIP = "https://api.weibo.com/2/friendships/create.json";

    private Weiboconfig() {
    }
}
