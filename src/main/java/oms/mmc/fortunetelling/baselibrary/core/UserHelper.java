package oms.mmc.fortunetelling.baselibrary.core;

import android.content.Context;

import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import org.json.JSONObject;

import app.account.AccountApi;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.net.data.OnDataCallBack;
import oms.mmc.fortunetelling.corelibrary.core.CoreManager;
import oms.mmc.fortunetelling.corelibrary.data.parse.UserInfoParser;

/**
 * The user layer's requests. The user's profile comes from the login session's server (the
 * account API's user-info request with the session's token; the session keeps the answer), given
 * in the older layer's terms: status 1 with the profile as JSON (UserInfoParser's keys), else
 * status 0 (not the session's user, not signed in, or the request failed).
 */
public final class UserHelper {
    private UserHelper() {
    }

    public static void requestUserInfo(final String userId, final OnDataCallBack<ParseResult> callback) {
        final MsgHandler session = MsgHandler.getMsgHandler();
        if (userId == null || userId.isEmpty() || !session.isLogin() || !userId.equals(session.getUserId())) {
            callback.onCallBack(new ParseResult(0, "not signed in", null, null));
            return;
        }
        final Context context = BaseLingJiApplication.getContext();
        AccountApi.reqUserInFo(context, session.getToken(), new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                UserInfo user = null;
                try {
                    String data = new JSONObject(response.body()).getString("data");
                    TalvavanUserInFo info = LoginJsonConverter.convertToTalvavanUser(data);
                    if (info != null) {
                        session.saveUserInFo(context, data, info);
                        user = CoreManager.getInstance().getUserInfo();
                    }
                } catch (Exception e) {
                    // not a profile
                }
                if (user == null) {
                    callback.onCallBack(new ParseResult(0, "no user info", null, null));
                } else {
                    String json = UserInfoParser.toJson(user);
                    callback.onCallBack(new ParseResult(1, null, json, json));
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                callback.onCallBack(new ParseResult(0, "request failed", null, null));
            }
        });
    }
}
