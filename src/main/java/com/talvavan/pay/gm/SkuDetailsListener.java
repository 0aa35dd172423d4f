/*
 * Forwards a Play Billing product-details response to a SkuInfoCache together with the PayCallback
 * fixed at construction, so the cache handles the result and can report status through that
 * callback; it holds no state beyond these two final references.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talvavan.pay.PayCallback;

import java.util.List;

public final class SkuDetailsListener implements ProductDetailsResponseListener {

    public final SkuInfoCache handler;
    public final PayCallback statusCallback;

    public SkuDetailsListener(SkuInfoCache handler, PayCallback statusCallback) {
        this.handler = handler;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        handler.onProductDetailsResponse(statusCallback, billingResult, list);
    }

}
