/*
 * Registers a new account, sends the registration code by phone, and can award points through a
 * score service. requestRegister chooses the channel, encrypts the password, signals the start and
 * queues a crypt-mode request; its RegisterListener keeps the context, account and encrypted
 * password for the response. requestSendRegisterAuthCode posts only the phone number. addScroce is
 * package-private and final, looks up server 259 from ServerManager and reports through an
 * AddScoreListener built with this controller and the context.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.UserHelper;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.core.base.ServerManager;
import oms.mmc.fortunetelling.baselibrary.core.inter.RegisterAccountServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.ScroceActionServer;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;

/**
 * 注册账号
 * <p>
 */
public class RegisterAccountController implements RegisterAccountServer {
    private final AppInfo requestManager;

    private RegisterAccountController() {
        requestManager = AppInfo.Holder.getInstance();
    }

    /**
     * 注册账号
     * <p>
     *
     * @param account              注册用户名
     * @param pwd                  注册密码
     * @param email                注册邮箱号。
     * @param code                 验证码
     * @param type                 类型
     * @param requestRegisterCallback 注册回调
     */
    @Override
    public void requestRegister(final Context context, final String account, final String pwd,
                                String email, String code, String type,
                                final RequestRegisterCallback requestRegisterCallback) {
        UserSettings userSettings = UserSettings.getInstance();
        String channel = userSettings.channel;//后台需要的渠道号
        // 满足条件时改用自定义的渠道号
        if (userSettings.useCustomChannel()) {
            channel = userSettings.customChannel;
        }

        // The password is encrypted once, and that one value is both sent as userPW and handed to
        // the listener, so the two match.
        String encrypt = UserHelper.encryptPassword(pwd);
        if (requestRegisterCallback != null) {
            requestRegisterCallback.onRequestStart();
        }

        RegisterListener onHttpRequestListener = new RegisterListener(this, requestRegisterCallback, context, account, encrypt);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.REGISTER);

        builder.method = 1;
        builder.crypt = ApiUrls.CRYPT;

        builder.addParam("channel", channel);
        builder.addParam("userId", account);
        builder.addParam("userPW", encrypt);
        builder.addParam("email", email);
        builder.addParam("appkey", AppInfo.getAppKey());
        builder.addParam("code", code);
        builder.addParam("type", type);
        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }

    /**
     * 发送注册验证码
     *
     * @param phoneNumber 注册用户
     * @param callback    验证码回调
     */
    @Override
    public void requestSendRegisterAuthCode(String phoneNumber, final RequestAuthCodeCallback callback) {
        // A null callback only skips the start notice; the listener is still created with it.
        if (callback != null) {
            callback.onRequestStart();
        }

        RegisterAuthCodeListener onHttpRequestListener = new RegisterAuthCodeListener(this, callback);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.REGISTER_SEND_CODE);

        // No crypt mode and no app key are set for sending the code, in contrast to the register
        // request.
        builder.method = 1;
        builder.addParam("phone", phoneNumber);
        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }

    /**
     * 增加积分
     *
     * @param context 上下文
     * @param userId  用户id
     * @param type    类型
     * @param balance 增加积分
     */
    final void addScroce(Context context, String userId, String type, String balance) {
        // 获取积分服务（259），请求积分处理
        ScroceActionServer scroceActionServer = (ScroceActionServer) ServerManager.getInstance().getServer(259);
        // The cast expects server 259 to be a ScroceActionServer; a null result throws
        // NullPointerException here and another type throws ClassCastException. The default
        // channel is sent, not the custom one registration may use.
        scroceActionServer.requestScoreHandle(UserSettings.getInstance().channel, userId, type, balance, new AddScoreListener(this, context));
    }
}
