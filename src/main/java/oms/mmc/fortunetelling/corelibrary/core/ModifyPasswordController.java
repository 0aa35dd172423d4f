/*
 * Asks the server to change a password. requestModifyPwd tells the callback the request has begun,
 * builds a crypt-mode request with the account, old password, new password and app key, and queues
 * it. A ModifyPasswordListener receives the phone number and both passwords along with the
 * callback for when the server answers.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.inter.ModifyPasswordServer;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;

/**
 * 修改密码
 */
public class ModifyPasswordController implements ModifyPasswordServer {
    private final AppInfo requestManager;

    private ModifyPasswordController() {
        requestManager = AppInfo.Holder.getInstance();
    }

    /**
     * 获取修改密码接口
     *
     * @param phoneNumber             注册手机号
     * @param oldPassword             旧密码
     * @param newPassword             新密码
     * @param RequestModifyPwdCallback 请求修改密码回调
     */
    @Override
    public void requestModifyPwd(String phoneNumber, String oldPassword, String newPassword,
                                 final RequestModifyPwdCallback RequestModifyPwdCallback) {
        if (RequestModifyPwdCallback != null) {
            RequestModifyPwdCallback.onRequestStart();
        }

        // Watch the argument order: newPassword comes before oldPassword here, the reverse of this
        // method's own parameters.
        ModifyPasswordListener onHttpRequestListener = new ModifyPasswordListener(this, RequestModifyPwdCallback, phoneNumber, newPassword, oldPassword);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.MODIFY_PASSWORD);

        builder.method = 1;

        builder.crypt = ApiUrls.CRYPT;

        // The server field names differ from the parameters: userId is the phone number, userPW
        // the old password, newPW the new one.
        builder.addParam("userId", phoneNumber);
        builder.addParam("userPW", oldPassword);
        builder.addParam("newPW", newPassword);
        builder.addParam("appkey", AppInfo.getAppKey());
        HttpRequest request = builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getContext())
                .addRequest(request, onHttpRequestListener);
    }
}
