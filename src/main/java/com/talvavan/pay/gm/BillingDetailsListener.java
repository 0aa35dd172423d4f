/*
 * Wraps a caller's product-details listener and passes each billing response and product list to
 * it unchanged. The connect callback is only kept in a public field, and the response path here
 * never reads it.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Product details found by a query that waited for the billing connection, passed to the caller's
 * listener.
 */
public final class BillingDetailsListener implements ProductDetailsResponseListener {
    public final GmConnectCallback callback;
    public final ProductDetailsResponseListener delegate;

    public BillingDetailsListener(GmConnectCallback callback, ProductDetailsResponseListener delegate) {
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // With no delegate the response is dropped, so a null listener means the result is never
        // seen.
        if (delegate != null) {
            delegate.onProductDetailsResponse(billingResult, list);
        }
    }
}
