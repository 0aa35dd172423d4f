/*
 * Forwards each product in a product-details response to GmPayFragment.updateSkuDetailInfo, one
 * call per product in list order. The billing result is not checked, so an empty or null list
 * makes no calls, whatever the response code.
 */
package com.talvavan.pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class GmSkuDetailsListener implements ProductDetailsResponseListener {
    private final GmPayFragment fragment;

    public GmSkuDetailsListener(GmPayFragment gmPayFragment) {
        fragment = gmPayFragment;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (ProductDetails productDetail : skuDetailsList) {
                fragment.updateSkuDetailInfo(productDetail);
            }
        }
    }
}
