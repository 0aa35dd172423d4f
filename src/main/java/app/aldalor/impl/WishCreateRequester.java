/*
 * Sends the two requests used when creating a wish and turns their outcomes into callback calls.
 * createWishGenerate submits the wish with the chosen plate's level and payment data. On success
 * it routes by that level: the free level gets its own callback and side effects, the paid levels
 * share one callback, and anything else is reported as a failure. createWishFinish submits an
 * order id with a proof code and returns the converted result tagged with that order id. Both
 * convert response bodies through the shared WishOrderConverter.
 */
package app.aldalor.impl;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpErrorUtil;

import mmc.aldalor.WishRequests;
import app.callback.ApiCallback;
import aldalor.contract.CreateWishModel;
import converter.WishOrderConverter;
import event.FreePlateEvent;
import app.http3.ApiResponse;
import oms.mmc.aldalor.bean.CreateWishFinishBean;
import oms.mmc.aldalor.bean.CreateWishGenerateBean;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import router.facade.LittleMonkFacade;
import app.wish.PlateLevel;

public class WishCreateRequester implements CreateWishModel {
    public final WishOrderConverter converter;

    //Static inner class for singleton implementation
    public static final class WishCreateRequesterHolder {
        public static final WishCreateRequester INSTANCE = new WishCreateRequester();

        public static WishCreateRequester getInstance() {
            return INSTANCE;
        }
    }

    public static WishCreateRequester getInstance() {
        return WishCreateRequesterHolder.getInstance();
    }

    public WishCreateRequester() {
        converter = new WishOrderConverter();
    }

    @Override
    public void createWishFinish(String orderId, String proofCode, CreateWishPayCallback callback) {
        WishRequests.requestCreateWishFinish(new ApiCallback<CreateWishFinishBean>() {
            @Override
            public void onError(ApiResponse<CreateWishFinishBean> response) {
                // Each handler runs the ApiCallback base method first, then forwards only if a
                // callback was given. With a null callback the request still runs but nothing is
                // reported.
                super.onError(response);
                if (callback != null) {
                    callback.onPayError(response.getException());
                }
            }

            @Override
            public void onStart(Request<CreateWishFinishBean, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onPayStart();
                }
            }

            @Override
            public void onSuccess(ApiResponse<CreateWishFinishBean> response) {
                CreateWishFinishBean bean = response.body();
                if (callback != null) {
                    // orderId is the argument captured by this anonymous callback, not a value
                    // read from the response.
                    callback.onPaySuccess(orderId, converter.convertToWrapper(bean));
                }
            }
        }, orderId, proofCode);
    }

    @Override
    public void createWishGenerate(final Activity activity, String wishTitle, String wishContent, final ElveVexTypeWrapper elveVex, final int payWay, long wishUserId, final String payId, final String wishPriceSort, final CreateWishCallback callback) {
        // elveVex must be non-null because its level is read while building the request arguments.
        // wishUserId is sent as its decimal text, e.g. 1234 becomes "1234".
        WishRequests.requestCreateWishGenerate(new ApiCallback<CreateWishGenerateBean>() {
            @Override
            public void onError(ApiResponse<CreateWishGenerateBean> response) {
                super.onError(response);
                if (callback != null) {
                    // Errors here reach the caller as a message string taken from HttpErrorUtil,
                    // not as the exception itself.
                    callback.onPayError(HttpErrorUtil.getErrorInfo(response).getMsg());
                }
            }

            @Override
            public void onStart(Request<CreateWishGenerateBean, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onPayStart();
                }
            }

            @Override
            public void onSuccess(ApiResponse<CreateWishGenerateBean> response) {
                CreateWishGenerateBean bean = response.body();
                // level: 0 = free, 1 = normal, 2 = vip
                if (PlateLevel.isTargetLevel(elveVex.getLevel(), 0)) {
                    if (callback != null) {
                        LittleMonkFacade.task_XuYuan();
                        callback.onCreateFreePlateSuccess(converter.convertToWrapper(bean), payId, wishPriceSort);
                        FreePlateEvent.send(true);
                    }
                } else if (PlateLevel.isTargetLevel(elveVex.getLevel(), 1) ||
                        PlateLevel.isTargetLevel(elveVex.getLevel(), 2)) {
                    if (callback != null) {
                        callback.onCreatePlateSuccess(converter.convertToWrapper(bean), payId, wishPriceSort);
                    }
                } else {
                    if (callback != null) {
                        // A level outside 0 to 2 ends here, with all four arguments null.
                        callback.onPayFail(null, null, null, null);
                    }
                }
            }
        }, wishTitle, wishContent, elveVex.getLevel(), payWay, String.valueOf(wishUserId), payId, wishPriceSort);
    }
}
