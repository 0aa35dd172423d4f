package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * An order of the pay service. status 2 means paid (the same code as the "pay_status" extra of
 * the pay screen's result); any other status is unpaid. payUrls maps a pay method (e.g.
 * "chinatrust", "paypal_app") to the page or SDK data that pays this order with it.
 */
public class PayOrderModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int STATUS_PAID = 2;

    @SerializedName("order_id")
    private String orderId;
    private int status;
    private String subject;
    private String description;
    private Float amount;
    @SerializedName("original_amount")
    private Float originalAmount;
    private String currency;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("paid_at")
    private String paidAt;
    private ResultModel<PayPointModel> products;
    @SerializedName("module")
    private PayModuleModel payModule;
    @SerializedName("pay_urls")
    private Map<String, String> payUrls;
    @SerializedName("record_id")
    private String recordId;

    /** The record (person) the order was bought for, as the pay service returns it. */
    public String getRecordId() {
        return recordId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPay() {
        return status == STATUS_PAID;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(Float originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public ResultModel<PayPointModel> getProducts() {
        return products;
    }

    public void setProducts(ResultModel<PayPointModel> products) {
        this.products = products;
    }

    public PayModuleModel getPayModule() {
        return payModule;
    }

    public void setPayModule(PayModuleModel payModule) {
        this.payModule = payModule;
    }

    public Map<String, String> getPayUrls() {
        return payUrls;
    }

    public void setPayUrls(Map<String, String> payUrls) {
        this.payUrls = payUrls;
    }

    /**
     * The pay page or SDK data of this order for one pay method, or null when the order has none.
     */
    public String getPayUrlByPayMethod(String payMethod) {
        if (payUrls == null || payMethod == null) {
            return null;
        }
        return payUrls.get(payMethod);
    }

    @Override
    public String toString() {
        return "PayOrderModel{orderId='" + orderId + "', status=" + status + ", amount=" + amount + "}";
    }
}
