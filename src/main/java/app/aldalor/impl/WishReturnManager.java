/*
 * Sends a return-wish request for a list id, reports the outcome to a ReturnWishCallback, and
 * broadcasts WishReturnEvent on success.
 */
package app.aldalor.impl;

import com.lzy.okgo.request.base.Request;

import mmc.aldalor.WishRequests;
import app.callback.ApiCallback;
import aldalor.contract.ReturnWishModel;
import event.WishReturnEvent;
import app.http3.ApiResponse;
import oms.mmc.aldalor.bean.UserReturnWishBean;

public class WishReturnManager implements ReturnWishModel {

    //Static inner class for singleton implementation
    public static class WishReturnManagerHolder {
        public static final WishReturnManager INSTANCE = new WishReturnManager();

        public static WishReturnManager get() {
            return INSTANCE;
        }
    }

    public static WishReturnManager getInstance() {
        return WishReturnManagerHolder.get();
    }

    public WishReturnManager() {
    }

    @Override
    public void returnWish(String listId, ReturnWishCallback callback) {
        // listId goes through String.valueOf, so a null id is sent as the text "null".
        WishRequests.requestUserReturnWish(new ApiCallback<UserReturnWishBean>() {
            @Override
            public void onError(ApiResponse<UserReturnWishBean> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onApiError();
                }

            }

            @Override
            public void onStart(Request<UserReturnWishBean, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onApiStart();
                }
            }

            @Override
            public void onSuccess(ApiResponse<UserReturnWishBean> response) {
                UserReturnWishBean bean = response.body();
                // A null body is reported with onApiError, the same call used for request errors,
                // so callers see both as one outcome.
                if (bean != null) {
                    if (callback != null) {
                        callback.onReturnWishSuccess(bean);
                        // Posted only when a callback exists, after onReturnWishSuccess, keyed by
                        // the list id from the response body.
                        WishReturnEvent.send(bean.getList_id(), bean);
                    }
                } else {
                    if (callback != null) {
                        callback.onApiError();
                    }
                }
            }
        }, String.valueOf(listId));
    }


}
