/*
 * Registration contract registered as REGISTER_ACCOUNT_SERVER. One call sends an auth code to a
 * phone; the other registers with phone, password, invite code, auth code and extra info. Each
 * call has a callback interface with its own outcomes on top of the base request callbacks, plus
 * an adapter with empty methods.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import android.content.Context;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

/**
 * 功能: 注册联网服务
 */
public interface RegisterAccountServer extends IServer {
    // 注册
    void requestRegister(Context context, String phoneNum, String userPass, String inviteCode, String authCode, String extraInfo, RequestRegisterCallback callback);

    // 获取注册手机的验证码
    void requestSendRegisterAuthCode(String phone, RequestAuthCodeCallback callback);

    /**
     * Distinguishes an existing user, an existing email, the onLoginByTencent case, an invalid
     * auth code, a phone already in use, and a free-text error.
     */
    interface RequestRegisterCallback extends IServer.BaseRequestCallback {
        void onRegisterErrorUserExist();

        void onRegisterErrorEmailExist();

        void onLoginByTencent();

        void onAuthCodeInvalid();

        void onError(String errorMsg);

        void onRegisterPhoneInUse();
    }

    /**
     * Every method is empty, so a subclass overrides only the outcomes it handles.
     */
    class SimpleRequestRegisterCallback implements RequestRegisterCallback {
        @Override
        public void onRegisterErrorUserExist() {

        }

        @Override
        public void onRegisterErrorEmailExist() {

        }

        @Override
        public void onLoginByTencent() {

        }

        @Override
        public void onAuthCodeInvalid() {

        }

        @Override
        public void onError(String errorMsg) {

        }

        @Override
        public void onRegisterPhoneInUse() {

        }

        @Override
        public void onRequestError(HttpError requestError) {

        }

        @Override
        public void onRequestReturnErrorMsg(String errorMsg) {

        }

        @Override
        public void onRequestReturnNullErrorMsg() {

        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestSuccess() {

        }
    }

    /**
     * Either the phone is already registered or the code was sent; request errors and start or
     * success come through the base callbacks.
     */
    interface RequestAuthCodeCallback extends IServer.BaseRequestCallback {
        void onRegisterPhoneIsExist();

        void onRequestSendAuthCodeSuccess();
    }

    /**
     * Empty adapter for the auth code request, used the same way as SimpleRequestRegisterCallback.
     */
    class SimpleRequestAuthCodeCallback implements RequestAuthCodeCallback {


        @Override
        public void onRegisterPhoneIsExist() {

        }

        @Override
        public void onRequestSendAuthCodeSuccess() {

        }

        @Override
        public void onRequestError(HttpError requestError) {

        }

        @Override
        public void onRequestReturnErrorMsg(String errorMsg) {

        }

        @Override
        public void onRequestReturnNullErrorMsg() {

        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestSuccess() {

        }
    }
}
