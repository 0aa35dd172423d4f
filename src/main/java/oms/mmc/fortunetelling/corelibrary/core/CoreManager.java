package oms.mmc.fortunetelling.corelibrary.core;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The core's view of the session: the signed-in user of the login SDK (MsgHandler) in the
 * core's UserInfo terms, with the account's numeric id.
 */
public class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when no one is signed in (the older UserService's name). */
    public UserInfo getLocalUserInfo() {
        return getUserInfo();
    }

    /** The signed-in user, or null when no one is signed in. */
    public UserInfo getUserInfo() {
        MsgHandler handler = MsgHandler.getMsgHandler();
        TalvavanUserInFo info = handler.getUserInFo();
        if (!handler.isLogin() || info == null) {
            return null;
        }
        UserInfo user = ActivityInitializer.toUserInfo(info);
        try {
            user.setId(Long.parseLong(info.getUserId()));
        } catch (NumberFormatException e) {
            // an id that is not a number stays 0
        }
        return user;
    }
}
