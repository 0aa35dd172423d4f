/*
 * Order recovery contract registered as ORDER_RECOVER_SERVER. One call checks whether an account,
 * identified by username and third name, has orders to sync; the other runs the sync. Each call
 * has its own callback, and each callback has an adapter with empty methods.
 */
package oms.mmc.fortunetelling.baselibrary.core.inter;

import android.content.Context;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.core.base.IServer;

public interface OrderRecoverServer extends IServer {
    void requestUserOrderSync(String username, String thirdName, UserOrderSyncCallback callback);

    /**
     * The answer arrives through onGetAccountOrderInfo as a boolean.
     */
    void checkHasOrderNeedSync(Context context, String username, String thirdName, OrderRecoverCallback callback);

    // 同步订单数据
    interface UserOrderSyncCallback extends IServer.BaseRequestCallback {
        void onSyncSuccess();

        void onSyncError();
    }

    // 是否有订单
    interface OrderRecoverCallback extends IServer.BaseRequestCallback {
        void onGetAccountOrderInfo(boolean isHasOrder);
    }

    /**
     * Every method is empty, so a subclass overrides only onSyncSuccess or onSyncError as needed.
     */
    class SimpleUserOrderSyncCallback implements UserOrderSyncCallback {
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

        @Override
        public void onSyncError() {

        }

        @Override
        public void onSyncSuccess() {

        }
    }

    /**
     * Empty adapter for the check, so a subclass can override just onGetAccountOrderInfo.
     */
    class SimpleOrderRecoverCallback implements OrderRecoverCallback {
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


        @Override
        public void onGetAccountOrderInfo(boolean isHasOrder) {

        }
    }
}
