/*
 * Relays a product-details response unchanged to another ProductDetailsResponseListener, passing
 * both the billing result and the list so that the receiver can judge the response code itself.
 * When the target listener is null, the response is dropped.
 */
package com.talvavan.pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class ProductDetailsForwarder implements ProductDetailsResponseListener {
    private final GmPayManager manager;
    private final ProductDetailsResponseListener listener;

    public ProductDetailsForwarder(GmPayManager gmPayManager, ProductDetailsResponseListener responseListener) {
        manager = gmPayManager;
        listener = responseListener;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        if (listener != null) {
            listener.onProductDetailsResponse(billingResult, list);
        }
    }
}
