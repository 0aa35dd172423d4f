/*
 * Sends the user's name, header, promise, style and time value to the server and reports the
 * outcome to an UpdateUserInfoCallback. A successful body also triggers WishUserUpdateEvent.
 */
package app.aldalor.impl;

import com.lzy.okgo.request.base.Request;

import mmc.aldalor.WishRequests;
import app.callback.ApiCallback;
import aldalor.contract.UpdateUserInfoModel;
import event.WishUserUpdateEvent;
import app.http3.ApiResponse;
import oms.mmc.aldalor.bean.UserReturnWishBean;

public class WishUserUpdater implements UpdateUserInfoModel {

    //Static inner class for singleton implementation
    public static class WishUserUpdaterHolder {
        public static final WishUserUpdater INSTANCE = new WishUserUpdater();

        public static WishUserUpdater get() {
            return INSTANCE;
        }
    }

    public static WishUserUpdater getInstance() {
        return WishUserUpdaterHolder.get();
    }

    public WishUserUpdater() {
    }

    @Override
    public void updateWishUserInfo(String name, String header, String promise, int style, long traITime, UpdateUserInfoCallback callback) {
        WishRequests.requestUpdateUser(name, header, promise, style, traITime,
                new ApiCallback<UserReturnWishBean>() {
                    @Override
                    public void onError(ApiResponse<UserReturnWishBean> response) {
                        super.onError(response);
                        if (callback != null) {
                            // Request errors pass along the response's exception.
                            callback.onError(response.getException());
                        }
                    }

                    @Override
                    public void onStart(Request<UserReturnWishBean, ? extends Request> request) {
                        super.onStart(request);
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserReturnWishBean> response) {
                        UserReturnWishBean bean = response.body();
                        if (bean != null) {
                            // Posted before the callback and whether or not one exists, so
                            // listeners refresh even for callers that pass null.
                            WishUserUpdateEvent.send();
                            if (callback != null) {
                                callback.onSuccess(bean);
                            }
                        } else {
                            if (callback != null) {
                                // A missing body is reported as onError with a null exception, so
                                // the callback's onError must accept null.
                                callback.onError(null);
                            }
                        }
                    }
                });
    }
}
