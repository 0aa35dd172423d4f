// Stand-in for Huawei HMS IAP (not served): one purchase, read from its JSON text.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String purchaseToken;
    private final String orderID;
    private final String productId;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        purchaseToken = o.optString("purchaseToken");
        orderID = o.optString("orderId");
        productId = o.optString("productId");
    }

    public String getPurchaseToken() { return purchaseToken; }
    public String getOrderID() { return orderID; }
    public String getProductId() { return productId; }
}
