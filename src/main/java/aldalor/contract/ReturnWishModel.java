/*
 * Takes a wish id as a string and reports start, the returned bean on success, or an error with no
 * cause attached.
 */
package aldalor.contract;

import oms.mmc.aldalor.bean.UserReturnWishBean;

/**
 * 实时返愿接口
 */
public interface ReturnWishModel {

    interface ReturnWishCallback {

        // "正在请求返予接口"
        void onApiStart();

        // "返予成功"
        void onReturnWishSuccess(UserReturnWishBean returnWishData);

        // "返予失败"
        void onApiError();
    }

    void returnWish(String wishId, ReturnWishCallback callback);
}
