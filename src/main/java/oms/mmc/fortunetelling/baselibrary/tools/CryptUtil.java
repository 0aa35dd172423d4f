package oms.mmc.fortunetelling.baselibrary.tools;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;

/**
 * Signed account requests of the old user API.
 */
public class CryptUtil {

    /** A password as the account requests send it: the app's parameter cipher (app.account.AuthUtils). */
    public static String encrypt(String plain) {
        return app.account.AuthUtils.encrypt(plain);
    }

    /**
     * Binds a QQ / Sina sign-in to a new account id (LoginGetUserIdActivity). The code names no address
     * for either anywhere, so nothing is sent and the callback gets a failure.
     */
    public static void bindQqAccount(String userId, String password, String token, String openId, String nickName,
                                     String country, String province, String city, String icon,
                                     RequestCallback<RequestResult> callback) {
        noAddress(callback);
    }

    public static void bindSinaAccount(String userId, String password, String token, String openId, String secret,
                                       String nickName, String country, String province, String city, String icon,
                                       RequestCallback<RequestResult> callback) {
        noAddress(callback);
    }

    private static void noAddress(RequestCallback<RequestResult> callback) {
        if (callback != null) {
            callback.onResult(new RequestResult(false, null));
        }
    }

    /**
     * The avatar upload: the code names no address for it anywhere, so nothing is sent and the
     * callback gets a failure (as the README's no-path requests do).
     */
    public static void uploadAvatar(String userId, String password, File avatar,
                                    RequestCallback<RequestResult> callback) {
        if (callback != null) {
            callback.onResult(new RequestResult(false, null));
        }
    }
}
