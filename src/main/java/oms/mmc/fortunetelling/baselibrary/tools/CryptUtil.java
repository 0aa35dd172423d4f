package oms.mmc.fortunetelling.baselibrary.tools;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;

/**
 * Signed account requests of the old user API.
 */
public class CryptUtil {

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
