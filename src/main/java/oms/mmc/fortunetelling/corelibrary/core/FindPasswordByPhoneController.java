/*
 * Sends the two server calls of password recovery by phone: requestVerifyCode posts the phone
 * number so a code is sent, and verifyCode posts the phone, the code and the app key. Each method
 * tells the caller the request has begun, wraps the callback in a listener that also holds this
 * controller, then queues the built request on the shared HttpRequestManager. Results arrive later
 * through that listener, not as a return value.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.inter.FindPasswordByPhoneServer;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;

/**
 * 通过手机号找回密码
 */
public class FindPasswordByPhoneController implements FindPasswordByPhoneServer {
    private final AppInfo requestManager;

    private FindPasswordByPhoneController() {
        requestManager = AppInfo.Holder.getInstance();
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     * @param callback 回调
     */
    @Override
    public void requestVerifyCode(String phone, final VerifyCodeCallback callback) {
        // A null callback is allowed; the start notice is skipped and the listener below is built
        // with null.
        if (callback != null) {
            callback.onRequestStart();
        }

        RequestVerifyCodeListener onHttpRequestListener = new RequestVerifyCodeListener(this, callback);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.FIND_PWD_SEND_CODE);

        builder.method = 1;

        builder.addParam("phone", phone);
        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }

    @Override
    public void verifyCode(String phone, String code, final RequestVerifyVerifyCodeCallback callback) {
        if (callback != null) {
            callback.onRequestStart();
        }

        VerifyCodeListener onHttpRequestListener = new VerifyCodeListener(this, callback);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.FIND_PWD_VERIFY_CODE);

        builder.method = 1;
        // Unlike the code request, this one sets the crypt mode and adds the app key, as the login
        // and register requests also do.
        builder.crypt = ApiUrls.CRYPT;
        builder.addParam("phone", phone);
        builder.addParam("code", code);
        builder.addParam("appkey", AppInfo.getAppKey());

        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }
}
