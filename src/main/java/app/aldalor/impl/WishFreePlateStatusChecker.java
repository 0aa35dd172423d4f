/*
 * Queries the free-plate receive status for one wish id and reports it to a CheckStatusCallback as
 * a boolean. Start and error notifications are forwarded too. Each handler runs the ApiCallback
 * base method before notifying the caller.
 */
package app.aldalor.impl;

import com.lzy.okgo.request.base.Request;

import mmc.aldalor.WishRequests;
import app.callback.ApiCallback;
import aldalor.contract.CheckStatusModel;
import app.http3.ApiResponse;
import oms.mmc.aldalor.bean.TodayFreePlateReceiveStatusBean;
import app.wish.ReceiveState;

public class WishFreePlateStatusChecker implements CheckStatusModel {

    //Static inner class for singleton implementation
    public static final class WishFreePlateStatusCheckerHolder {
        public static final WishFreePlateStatusChecker INSTANCE = new WishFreePlateStatusChecker();

        public static WishFreePlateStatusChecker get() {
            return INSTANCE;
        }
    }

    /**
     * Returns the holder's instance, created when the holder class is first initialized.
     */
    public static WishFreePlateStatusChecker getInstance() {
        return WishFreePlateStatusCheckerHolder.get();
    }

    public WishFreePlateStatusChecker() {
    }

    @Override
    public void checkStatus(String wishId, CheckStatusCallback callback) {
        WishRequests.requestTodayFreePlateReceiveStatus(wishId,
                new ApiCallback<TodayFreePlateReceiveStatusBean>() {
                    @Override
                    public void onError(ApiResponse<TodayFreePlateReceiveStatusBean> response) {
                        // The callback is optional; when it is null, all three notifications are
                        // dropped.
                        super.onError(response);
                        if (callback != null) {
                            // The raw exception is passed on, which may be null depending on how
                            // the request failed.
                            callback.onCheckApiError(response.getException());
                        }
                    }

                    @Override
                    public void onStart(Request<TodayFreePlateReceiveStatusBean, ? extends Request> request) {
                        super.onStart(request);
                        if (callback != null) {
                            callback.onCheckApiStart();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<TodayFreePlateReceiveStatusBean> response) {
                        // An empty success response counts as a "no" result. The result is true only when
                        // the status matches "yes".
                        TodayFreePlateReceiveStatusBean body = response.body();
                        boolean result = body != null && ReceiveState.isTargetStatus(body.getStatus(), "yes");
                        if (callback != null) {
                            callback.onCheckResult(result);
                        }
                    }
                });

    }
}
