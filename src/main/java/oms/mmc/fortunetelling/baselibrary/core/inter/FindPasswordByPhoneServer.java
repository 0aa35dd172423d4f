package oms.mmc.fortunetelling.baselibrary.core.inter;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

public interface FindPasswordByPhoneServer extends IServer {
    /**
     * 向手机发送验证码
     * @param phone 手机号
     * @param callback 回调
     */
    void requestVerifyCode(String phone, VerifyCodeCallback callback);

    /**
     * 校验验证码
     * @param phone 手机号
     * @param verifyCode 验证码
     * @param callback 回调
     */
    void verifyCode(String phone, String verifyCode, RequestVerifyVerifyCodeCallback callback);


    // ---------------------- 重置密码 验证码回调 ----------------------

    interface VerifyCodeCallback extends IServer.BaseRequestCallback {

        /**
         * Called instead of a send result when the phone has no valid account.
         */
        void onRequestAccountInValid();
    }

    /**
     * Wrong codes go to onVerifyFailCodeNotCorrect. Other failures use the base callbacks.
     */
    interface RequestVerifyVerifyCodeCallback extends IServer.BaseRequestCallback {
        void onVerifySuccess();

        void onVerifyFailCodeNotCorrect();
    }
}
