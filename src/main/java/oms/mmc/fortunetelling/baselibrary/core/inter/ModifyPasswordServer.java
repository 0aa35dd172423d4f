/*
 * Password-change contract registered as MODIFY_PASSWORD_SERVER. requestModifyPwd reports its
 * result through RequestModifyPwdCallback.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

/**
 * 功能: 修改密码的服务
 */
public interface ModifyPasswordServer extends IServer {

    void requestModifyPwd(String username, String oldPwd, String newPwd, RequestModifyPwdCallback callback);

    /**
     * Adds four outcomes to the base request callbacks: success, a wrong old password, the daily
     * change limit being exceeded, and a general failure.
     */
    interface RequestModifyPwdCallback extends IServer.BaseRequestCallback {
        void onModifySuccess();

        void onOldPasswordNotCorrect();

        void onOneDayModifyExceedLimitError();

        void onModifyFailure();
    }


    /**
     * Adapter in which every method is empty, so a caller can subclass it and override only the
     * outcomes it handles, for example just onModifySuccess.
     */
    class SimpleRequestModifyPwdCallback implements RequestModifyPwdCallback {
        @Override
        public void onModifySuccess() {

        }

        @Override
        public void onOldPasswordNotCorrect() {

        }

        @Override
        public void onOneDayModifyExceedLimitError() {

        }

        @Override
        public void onModifyFailure() {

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
