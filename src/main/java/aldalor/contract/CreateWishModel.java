/*
 * Contract for creating a wish through two calls: createWishGenerate takes the wish name, type,
 * address, price, channel and ids along with an Activity, and createWishFinish completes creation
 * from a content id and order id. Each call reports through its own callback. The generate
 * callback hands the wish name, content, content id and service content back on cancel or failure,
 * so the caller keeps what it needs to retry.
 */
package aldalor.contract;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.WishingTree.wrapper.ElveVexCreateInfoWrapper;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

public interface CreateWishModel {

    /**
     * Callbacks for createWishGenerate; free and paid creation have separate success methods, and
     * errors carry only the order id.
     */
    interface CreateWishCallback {

        // "正在请求预生成接口..."
        void onPayStart();

        // "创建愿望池失败 "
        void onPayError(String orderId);

        // "支付成功，创建愿望池成功"
        void onCreatePlateSuccess(ElveVexCreateInfoWrapper elveVexCreateInfoWrapper, String contentId,
                                  String orderId);

        // "支付取消"
        void onPayCancel(String wishName, String content, String contentId,
                         MMCPayController.ServiceContent serviceContent);

        // 支付失败
        void onPayFail(String wishName, String content, String contentId, MMCPayController.ServiceContent serviceContent);

        // 免费愿望池创建成功
        void onCreateFreePlateSuccess(ElveVexCreateInfoWrapper elveVexCreateInfoWrapper,
                                      String orderId, String content);
    }

    /**
     * Callbacks for createWishFinish, which report errors as a Throwable rather than an order id.
     */
    interface CreateWishPayCallback {

        // 支付开始
        void onPayStart();

        // "创建愿望池失败 "
        void onPayError(Throwable throwable);

        // "支付成功，创建愿望池成功"
        void onPaySuccess(String contentId, ElveVexCreateInfoWrapper elveVexCreateInfo);

        // "支付取消"
        void onPayCancel();

        // 支付失败
        void onPayFail();
    }


    void createWishGenerate(Activity activity, String addressId, String wishName, ElveVexTypeWrapper plateTypeWrapper,
                            int payPrice, long payChannel, String OpenId, String contentId, CreateWishCallback callback);

    void createWishFinish(String contentId, String orderId, CreateWishPayCallback callback);
}
