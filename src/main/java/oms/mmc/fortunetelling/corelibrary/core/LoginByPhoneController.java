/*
 * Logs a user in with phone number and password. loginByPhoneAndPwd reads the channel from
 * UserSettings, tells the callback the request has begun, then queues a crypt-mode request
 * carrying channel, app version, phone as userId, password and app key. The response goes to a
 * LoginByPhoneListener that is given the phone, password and context along with the callback. The
 * two constants label codes for an unknown user and a wrong password.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.core.inter.LoginByPhoneServer;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.util.AppUtil;
/**
 * 手机号登录
 * <p>
 */
public class LoginByPhoneController implements LoginByPhoneServer {
    public static final int ERROR_USERNOT_EXIST = -24; // 用户不存在
    public static final int ERROR_PASSWORD = -25; // 密码错误
    private final AppInfo requestManager;

    private LoginByPhoneController() {
        requestManager = AppInfo.Holder.getInstance();
    }



    /**
     * 手机号登录
     *
     * @param context  上下文
     * @param phone    手机号
     * @param pwd      登录密码
     * @param aBoolean 此处暂且不用
     * @param callback 登录回调
     */
    @Override
    public void loginByPhoneAndPwd(final Context context, final String phone, final String pwd, boolean aBoolean, final LoginByPhoneCallback callback) {
        // Read on every call, so a changed channel applies to the next login; unlike registration,
        // no custom channel replaces it here.
        String channel = UserSettings.getInstance().channel;//后台需要的渠道号

        if (callback != null) {
            callback.onRequestStart();
        }

        LoginByPhoneListener onHttpRequestListener = new LoginByPhoneListener(this, callback, phone, context, pwd);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.LOGIN);

        builder.method = 1;
        builder.crypt = ApiUrls.CRYPT;

        builder.addParam("channel", channel);
        builder.addParam("app_version", AppUtil.getVersionCode(BaseLingJiApplication.getContext()));
        // The phone number is sent as userId and the password as passed in, without the
        // UserHelper.encryptPassword step that registration applies.
        builder.addParam("userId", phone);
        builder.addParam("userPW", pwd);
        builder.addParam("appkey", AppInfo.getAppKey());

        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }
}
