// Stand-in for Huawei HMS IAP (not served): one product.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;
    private String price;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
