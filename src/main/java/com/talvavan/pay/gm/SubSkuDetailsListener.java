package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Passes Play Billing product detail responses straight to the given callback, unchanged.
 */
public final class SubSkuDetailsListener implements ProductDetailsResponseListener {

    public final GmPayManager.SkuDetailsCallback callback;

    public SubSkuDetailsListener(GmPayManager.SkuDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        callback.onProductDetailsResponse(billingResult, list);
    }

}
