/*
 * Declares the user account service. It opens the login and profile-edit screens and saves account
 * credentials, reporting the outcome through a callback. It also loads and reads the cached user
 * profile and its identifiers, reports login state, registers and unregisters receivers for user
 * changes, and stores string and boolean values by key. Results come back either as return values
 * or through UserServiceCallback, whose adapter lets callers override only the hooks they need.
 */
package oms.mmc.fortunetelling.baselibrary.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

public interface UserService extends IServer {

    /**
     * 跳转到登陆界面
     *
     * @param context Login 的上下文
     */
    void launchLogin(Context context);

    /**
     * 跳转到修改用户信息界面
     *
     * @param context Login 的上下文
     */
    void launchModifyUserInfo(Context context);

    /**
     * 保存设备的用户帐号信息
     *
     * @param context     context Login 的上下文
     * @param username    用户帐号
     * @param password    用户密码
     * @param saveCallback 保存结果回调
     */
    void saveAccounts(Context context, String username, String password, UserServiceCallback saveCallback);

    /**
     * 获取用户信息
     */
    void loadUserInfo();

    /**
     * 获取用户信息
     */
    UserInfo getLocalUserInfo();



    /**
     * 获取用户的ID
     */
    String getUserId();

    /**
     * 获取用户的AccessToken
     */
    String getUserAccessToken();

    String getUserPassword();

    boolean isLogin();

    /**
     * 获取UserID
     */
    long getUniqueUserId();

    /**
     * 获取用户头像路径
     */
    String getUserAvaterPath();

    /**
     * 启动一个登陆界面
     *
     * @param activity    启动其页面的Activity
     * @param requestCode requstCode
     */
    void launchLogin(Activity activity, int requestCode);


    /**
     * Each register overload has an unregister twin with the same parameters, one with a Context
     * and one without; when adding a receiver, use the matching pair.
     */
    void registerUserChanger(BroadcastReceiver broadcastReceiver);

    void registerUserChanger(Context context, BroadcastReceiver broadcastReceiver);

    void unregisterUserChanger(BroadcastReceiver broadcastReceiver);

    void unregisterUserChanger(Context context, BroadcastReceiver broadcastReceiver);


    /**
     * Extends BaseRequestCallback with onStart, and with onResult, which delivers the parsed
     * response as a ParseResult.
     */
    interface UserServiceCallback extends BaseRequestCallback {
        void onStart();

        void onResult(ParseResult parseResult);

    }

    /**
     * Implements every callback with an empty body, so a subclass overrides only what it needs.
     * onStart is final, so subclasses of this adapter cannot react to it.
     */
    class UserServiceCallbackAdapter implements UserServiceCallback {

        @Override
        public final void onStart() {
        }

        @Override
        public void onResult(ParseResult parseResult) {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestError(HttpError err) {
        }

        @Override
        public void onRequestReturnNullErrorMsg() {
        }

        @Override
        public void onRequestReturnErrorMsg(String errMsg) {
        }

        @Override
        public void onRequestSuccess() {
        }
    }

    void setLastUserData(String key, String value);

    void setUserData(String key, String value);

    /**
     * Key-value accessors for strings and booleans, declared separately from the setLastUserData
     * and setUserData writers above.
     */
    String getString(String key);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key);
}
