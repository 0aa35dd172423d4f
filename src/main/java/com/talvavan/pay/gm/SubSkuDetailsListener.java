package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talvavan.pay.R;

import java.util.List;

/**
 * Product details asked for in the pay flow, once the billing connection is up: the product found
 * is bought; without one the payment fails.
 */
public final class SubSkuDetailsListener implements ProductDetailsResponseListener {
    public final BillingClientStateListener owner;

    public SubSkuDetailsListener(BillingClientStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        GmPayManager manager = GmPayManager.getInstance();
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            manager.buy(manager.activity, list.get(0));
        } else if (manager.payCallback != null) {
            manager.payCallback.onFail(manager.activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());
        }
    }
}
