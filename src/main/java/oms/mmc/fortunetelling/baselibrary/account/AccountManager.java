package oms.mmc.fortunetelling.baselibrary.account;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login.MsgHandler;
import app.login2.LoginHelper;
import app.login2.LoginUtils;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;

/**
 * The signed-in user's account: profile updates go to the login SDK's user-info request
 * (LoginHelper.modifiedUserInFo), which signs them with the session token.
 */
public class AccountManager {

    /** The app key the old account requests carry: the same key as every other request (AppInfo). */
    public static String getAppKey() {
        return oms.mmc.fortunetelling.baselibrary.net.AppInfo.getAppKey();
    }

    /**
     * Sends the whole profile as the old profile screen holds it: sex 0 is male and 1 female (the
     * login SDK's gender is 1 for male, 0 for female), work and love are passed on as they are,
     * and birthday, when not empty, is the birth time in seconds. userId and password name the
     * account of the old API; the login SDK's token stands for them now. Without a signed-in
     * user, the callback gets a failure and nothing is sent.
     */
    public static void updateUserInfo(Context context, String userId, String password, String name,
                                      String sex, String work, String love, String birthday,
                                      final RequestCallback<RequestResult> callback) {
        TalvavanUserInFo current = MsgHandler.getMsgHandler().getUserInFo();
        if (current == null || !MsgHandler.getMsgHandler().isLogin()) {
            if (callback != null) {
                callback.onResult(new RequestResult(false, "not logged in"));
            }
            return;
        }
        TalvavanUserInFo info;
        try {
            info = current.clone();
        } catch (CloneNotSupportedException e) {
            info = current;
        }
        if (!TextUtils.isEmpty(name)) {
            info.setNickName(name);
        }
        if ("0".equals(sex)) {
            info.setGender(1);
        } else if ("1".equals(sex)) {
            info.setGender(0);
        }
        if (!TextUtils.isEmpty(work) && TextUtils.isDigitsOnly(work)) {
            info.setWorkStatus(Integer.parseInt(work));
        }
        if (!TextUtils.isEmpty(love) && TextUtils.isDigitsOnly(love)) {
            info.setMarried(Integer.parseInt(love));
        }
        if (!TextUtils.isEmpty(birthday) && TextUtils.isDigitsOnly(birthday)) {
            info.setBirthday(Long.parseLong(birthday));
            info.setTimezone(LoginUtils.getTimezoneOffset());
        }
        new LoginHelper().modifiedUserInFo(context, info, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo userInFo) {
                if (callback != null) {
                    callback.onResult(new RequestResult(userInFo != null, null));
                }
            }

            @Override
            public void onModifyFail() {
                if (callback != null) {
                    callback.onResult(new RequestResult(false, null));
                }
            }
        });
    }
}
