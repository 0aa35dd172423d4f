/*
 * Keeps a process-wide list of Google Play ProductDetails, deduplicated by product id, that
 * lookups scan by id. preFetchSkuInfo chains two queries: the in-app query carries a callback that
 * starts the subscription query. onProductDetailsResponse caches each result before invoking such
 * a callback.
 */
package com.talvavan.pay.gm;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.talvavan.pay.PayCallback;

import java.util.ArrayList;
import java.util.List;

public class SkuInfoCache {
    /**
     * It grows with each distinct product id and is never pruned; adds and lookups are linear
     * scans.
     */
    private List<ProductDetails> skuDetailsCache = new ArrayList<>();

    private SkuInfoCache() {
    }

    private static class Holder {
        private static final SkuInfoCache INSTANCE = new SkuInfoCache();
    }

    public static SkuInfoCache getInstance() {
        return Holder.INSTANCE;
    }

    public void addSkuInfoToCache(ProductDetails skuDetails) {
        boolean isExist = false;
        for (ProductDetails details : skuDetailsCache) {
            // The scan continues after a match; the first details stored for an id are kept and
            // later ones are ignored, e.g. refreshed details for a cached id are not stored.
            if (skuDetails.getProductId().equals(details.getProductId())) {
                isExist = true;
            }
        }
        if (!isExist) {
            skuDetailsCache.add(skuDetails);
        }
    }

    public ProductDetails getSkuInfoFromCache(String skuId) {
        for (ProductDetails details : skuDetailsCache) {
            // equals is called on the cached id, so a null skuId simply yields null.
            if (details.getProductId().equals(skuId)) {
                return details;
            }
        }
        return null;
    }

    public void preFetchSkuInfo(Activity activity, List<String> inAppSKUs, List<String> subSKUs) {
        // in-app products first, then subscriptions
        querySkuDetails(activity, inAppSKUs, BillingClient.ProductType.INAPP, new PayCallback<Void>() {
            @Override
            public void onCallBack(Void result) {
                // A null callback ends the chain once the subscription results are cached.
                querySkuDetails(activity, subSKUs, BillingClient.ProductType.SUBS, null);
            }
        });
    }

    /** Keeps the product details found, then tells the caller the query is done. */
    public void onProductDetailsResponse(PayCallback<Void> callback, BillingResult billingResult, List<ProductDetails> list) {
        // The callback runs even for a null list or a failed result, so the subscription query
        // still follows a failed in-app query.
        if (list != null) {
            for (ProductDetails details : list) {
                addSkuInfoToCache(details);
            }
        }
        if (callback != null) {
            callback.onCallBack(null);
        }
    }

    private void querySkuDetails(Activity activity, List<String> skuList, String skuType, final PayCallback<Void> callback) {
        GmPayManager.getInstance().querySkuDetailInfo(activity, skuList, skuType, new SkuDetailsListener(SkuInfoCache.this, callback));
    }
}
