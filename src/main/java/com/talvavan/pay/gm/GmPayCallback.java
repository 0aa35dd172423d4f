package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;

/**
 * Outcome of a Google Play payment: onSuccess with the pay service's order number, the Play
 * purchase and the product bought; onCancel when the user backed out; onFail with a reason.
 */
public interface GmPayCallback {

    void onSuccess(String outTradeNo, Purchase purchase, GmProductDetails productDetails);

    void onCancel();

    void onFail(String reason);
}
