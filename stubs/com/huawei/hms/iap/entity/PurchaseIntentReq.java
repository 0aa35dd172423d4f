// Stand-in for Huawei HMS IAP (not served): purchase request.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private int priceType;
    private String productId;
    private String developerPayload;

    public int getPriceType() { return priceType; }
    public void setPriceType(int priceType) { this.priceType = priceType; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getDeveloperPayload() { return developerPayload; }
    public void setDeveloperPayload(String developerPayload) { this.developerPayload = developerPayload; }
}
