package app.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.TokenModel;

import java.io.File;

import app.login2.LoginPrefs;

/**
 * The login SDK's singleton: the signed-in user and token (kept in LoginPrefs as the JSON the
 * server sent), the login state, the token refresh, and the app's login handler (msgClick, a
 * LoginHost that the Application hands over through init or setMsgClick).
 */
public class MsgHandler {

    /**
     * Broadcast sent when the login state changes; talvavan_login_type is 1 for login, 2 for logout.
     */
    public static final String ACTION_LOGIN = "mmc.talvavan.login.action";

    /**
     * A token is refreshed once less than this much of its life is left.
     */
    public static final long REFRESH_MARGIN_MILLIS = 24L * 60 * 60 * 1000;

    public static final MsgHandler msgHandler = new MsgHandler();

    private Context appContext;
    private LoginHost msgClick;

    private String tokenJson;
    private TokenModel tokenModel;
    private String userJson;
    private TalvavanUserInFo userInFo;

    public interface RefreshCallback {
        void onRefreshFinish(boolean success);
    }

    public static MsgHandler getMsgHandler() {
        return msgHandler;
    }

    /**
     * Country list for the login screen's area-code picker; none is configured, so callers use
     * their default.
     */
    public static LoginCountryConfig getLoginCountryConfig() {
        return null;
    }

    public void init(Context context, LoginHost msgClick) {
        this.appContext = context.getApplicationContext();
        this.msgClick = msgClick;
    }

    public LoginHost getMsgClick() {
        return msgClick;
    }

    public void setMsgClick(LoginHost msgClick) {
        this.msgClick = msgClick;
    }

    /**
     * Keeps the application's context that init was given (or, before init, the first caller's),
     * the one store that reads and writes use.
     */
    private void remember(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public synchronized TokenModel getTokenModel() {
        if (appContext == null) {
            return tokenModel;
        }
        String json = LoginPrefs.getLoginProfile(appContext);
        if (!TextUtils.equals(json, tokenJson)) {
            tokenJson = json;
            tokenModel = LoginJsonConverter.convertToToken(json);
        }
        return tokenModel;
    }

    public String getToken() {
        TokenModel model = getTokenModel();
        return model == null ? null : model.getAccessToken();
    }

    public synchronized TalvavanUserInFo getUserInFo() {
        if (appContext == null) {
            return userInFo;
        }
        String json = LoginPrefs.getUserProfile(appContext);
        if (!TextUtils.equals(json, userJson)) {
            userJson = json;
            userInFo = TextUtils.isEmpty(json) ? null : LoginJsonConverter.convertToTalvavanUser(json);
        }
        return userInFo;
    }

    public String getUserString(Context context) {
        remember(context);
        return LoginPrefs.getUserProfile(context);
    }

    public String getTokenString(Context context) {
        remember(context);
        return LoginPrefs.getLoginProfile(context);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && getUserInFo() != null;
    }

    /**
     * Whether a signed-in user is stored here (checked before taking a login from another app).
     */
    public boolean hasInfo() {
        return isLogin();
    }

    public String getUserId() {
        TalvavanUserInFo info = getUserInFo();
        return info == null ? null : info.getUserId();
    }

    public String getPhone() {
        TalvavanUserInFo info = getUserInFo();
        return info == null ? null : info.getPhone();
    }

    public synchronized void saveTokenModel(Context context, String json, TokenModel model) {
        remember(context);
        LoginPrefs.saveLoginProfile(context, json);
        tokenJson = json;
        tokenModel = model;
    }

    public synchronized void saveUserInFo(Context context, String json, TalvavanUserInFo info) {
        remember(context);
        LoginPrefs.saveUserProfile(context, json);
        userJson = json;
        userInFo = info;
    }

    /**
     * Clears the stored token and user; sends nothing.
     */
    public synchronized void quit(Context context) {
        remember(context);
        LoginPrefs.saveLoginProfile(context, "");
        LoginPrefs.saveUserProfile(context, "");
        tokenJson = "";
        tokenModel = null;
        userJson = "";
        userInFo = null;
    }

    /**
     * Signs the user out: tells the app (logout broadcast) when someone was signed in, then clears
     * the stored token and user.
     */
    public void logout(Context context) {
        remember(context);
        if (!TextUtils.isEmpty(getToken())) {
            Intent intent = new Intent(ACTION_LOGIN);
            intent.putExtra("talvavan_login_pkg", context.getPackageName());
            intent.putExtra("talvavan_login_type", 2);
            context.sendBroadcast(intent);
        }
        quit(context);
    }

    public void handleRefreshToken(Context context) {
        handleRefreshToken(context, null);
    }

    /**
     * Refreshes the token through the login handler when it is near its end. The callback gets
     * true when nothing needed refreshing (no one signed in, or the token is still good) or the
     * refresh worked, false when the refresh failed or could not be asked for. Without a
     * callback, the handler's own failure path (goRelogin) runs.
     */
    public void handleRefreshToken(Context context, RefreshCallback callback) {
        remember(context);
        TokenModel model = getTokenModel();
        if (model == null || TextUtils.isEmpty(model.getAccessToken())) {
            if (callback != null) {
                callback.onRefreshFinish(true);
            }
            return;
        }
        if (System.currentTimeMillis() < model.getExpireAt() - REFRESH_MARGIN_MILLIS) {
            if (callback != null) {
                callback.onRefreshFinish(true);
            }
            return;
        }
        LoginHost host = msgClick;
        if (host == null) {
            if (callback != null) {
                callback.onRefreshFinish(false);
            }
            return;
        }
        if (callback == null) {
            host.refreshToken(context, model.getAccessToken(), model.getRefreshToken());
        } else {
            host.refreshToken(context, model.getAccessToken(), model.getRefreshToken(), callback);
        }
    }

    /**
     * Folder for avatar pictures taken or cropped during profile editing.
     */
    public File getUserImgTmpDir() {
        File base = appContext.getExternalCacheDir();
        if (base == null) {
            base = appContext.getCacheDir();
        }
        File dir = new File(base, "talvavan_user_img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
