package com.talvavan.pay.gm;

import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * Holds the query callback and the product-details listener it pairs with; both fields are set
 * once and never reassigned here.
 */
public final class BillingDetailsListener implements ProductDetailsResponseListener {
    public final BillingQueryCallback callback;
    public final ProductDetailsResponseListener delegate;

    public BillingDetailsListener(BillingQueryCallback callback, ProductDetailsResponseListener delegate) {
        this.callback = callback;
        this.delegate = delegate;
    }
}
