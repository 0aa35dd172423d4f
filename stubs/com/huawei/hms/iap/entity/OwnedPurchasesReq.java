// Stand-in for Huawei HMS IAP (not served): owned-purchase query.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public int getPriceType() { return priceType; }
    public void setPriceType(int priceType) { this.priceType = priceType; }
}
