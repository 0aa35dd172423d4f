/*
 * Sends a hide request for one item id and turns the converted response into callback calls and
 * app-wide events. A successful HTTP response counts as success only if HideWishConverter yields a
 * wrapper.
 */
package app.aldalor.impl;

import com.lzy.okgo.request.base.Request;

import mmc.aldalor.WishRequests;
import app.callback.ApiCallback;
import aldalor.contract.HideWishModel;
import converter.HideWishConverter;
import event.HideWishEvent;
import event.WishInstallEvent;
import app.http3.ApiResponse;
import oms.mmc.aldalor.bean.HideElveVexBean;
import oms.mmc.WishingTree.wrapper.HideElveVexWrapper;

public class WishHideRequester implements HideWishModel {

    public final HideWishConverter converter;

    //Static inner class for singleton implementation
    public static final class WishHideRequesterHolder {
        public static final WishHideRequester INSTANCE = new WishHideRequester();

        public static WishHideRequester get() {
            return INSTANCE;
        }
    }

    public static WishHideRequester getInstance() {
        return WishHideRequesterHolder.get();
    }

    public WishHideRequester() {
        converter = new HideWishConverter();
    }

    @Override
    public void requestHideWish(long id, HideWishCallback callback) {
        WishRequests.requestHideElveVex(new ApiCallback<HideElveVexBean>() {
            @Override
            public void onError(ApiResponse<HideElveVexBean> response) {
                super.onError(response);
                if (callback != null) {
                    // The response's exception is passed through unchanged.
                    callback.onApiError(response.getException());
                }

            }

            @Override
            public void onStart(Request<HideElveVexBean, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onApiStart();
                }
            }

            @Override
            public void onSuccess(ApiResponse<HideElveVexBean> response) {
                HideElveVexBean resultBean = response.body();
                // A null wrapper is reported through onApiFail even though the request itself
                // succeeded.
                HideElveVexWrapper wrapper = converter.convert(resultBean);
                if (wrapper != null) {
                    if (callback != null) {
                        callback.onApiSuccess(wrapper);
                        // Both events are posted only when a callback exists, after onApiSuccess
                        // returns. HideWishEvent carries the wrapper's list id so listeners can
                        // match the affected entry.
                        HideWishEvent.send(wrapper.getListId(), wrapper);
                        WishInstallEvent.send(true);
                    }
                } else {
                    if (callback != null) {
                        callback.onApiFail();
                    }
                }
            }
        }, id, Integer.valueOf("0"));
    }
}
