/*
 * Phone-and-password login contract looked up as LOGIN_BY_PHONE_SERVER. The callback separates a
 * wrong password, an unknown account, and success with username and third name.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

public interface LoginByPhoneServer extends IServer {
    void loginByPhoneAndPwd(Context context, String phone, String password, boolean loadOrder, LoginByPhoneCallback callback);
    interface LoginByPhoneCallback extends IServer.BaseRequestCallback {
        void onPwdInCorrectError();
        void onAccountNotExist();
        void onLoginSuccess(String username, String thirdName);
    }
}
