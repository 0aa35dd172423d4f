package analysis;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;

/**
 * Analytics hooks of the pay screens, set with PayManager2.setPayPluginAnalysisEventHandle.
 * productIds is the comma-joined list of the product ids being paid for.
 */
public interface AnalysisEventHandler {

    void onEnterPayPage(String productIds);

    void onGetPayInfoError(String productIds, String msg);

    void onClickPayWay(String productIds, String payWay);

    void onAddOrder(String productIds);

    void onPaySuccess(String productIds);

    void onPaySuccessGMSpecial(String productIds, String orderId, Purchase purchase, GmProductDetails productDetails);

    void onPayFailure(String productIds, String err);

    void onPayCancel(String productIds);
}
