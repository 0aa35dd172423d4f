/*
 * Contract for hiding an item by numeric id; its callback separates a reply that did not succeed
 * from a thrown error.
 */
package aldalor.contract;

import oms.mmc.WishingTree.wrapper.HideElveVexWrapper;

public interface HideWishModel {

    interface HideWishCallback {

        // "正在请求隐藏许愿池接口"
        void onApiStart();

        // "隐藏成功"
        void onApiSuccess(HideElveVexWrapper elveVexWrapper);

        // 隐藏请求未成功
        void onApiFail();

        // "隐藏许愿池时遇到问题"
        void onApiError(Throwable throwable);
    }

    void requestHideWish(long elveVexId, HideWishCallback callback);
}
