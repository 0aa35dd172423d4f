package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A pay point: one product with its price. amount is the price to pay, originAmount the price
 * before any adjustment; with priceAdjustment set, priceAdjustmentE names the adjustment shown.
 * iapList holds the store product ids (type "google" for Play) and iapPayBean the store price.
 */
public class PayPointModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private Float amount;
    @SerializedName("origin_amount")
    private Float originAmount;
    private String currency;
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;
    @SerializedName("price_adjustment_e")
    private String priceAdjustmentE;
    @SerializedName("iap_list")
    private List<IapBean> iapList;
    @SerializedName("iap_pay")
    private IapPayBean iapPayBean;
    private PayModuleModel module;
    private PivotModel pivot;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Float getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(Float originAmount) {
        this.originAmount = originAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }

    public String getPriceAdjustmentE() {
        return priceAdjustmentE;
    }

    public List<IapBean> getIapList() {
        return iapList;
    }

    public void setIapList(List<IapBean> iapList) {
        this.iapList = iapList;
    }

    public IapPayBean getIapPayBean() {
        return iapPayBean;
    }

    public void setIapPayBean(IapPayBean iapPayBean) {
        this.iapPayBean = iapPayBean;
    }

    public PayModuleModel getModule() {
        return module;
    }

    public PivotModel getPivot() {
        return pivot;
    }

    public void setPivot(PivotModel pivot) {
        this.pivot = pivot;
    }

    /** One store product id of the point: type is the store ("google", "huawei"), iap its id. */
    public static class IapBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String type;
        private String iap;

        public IapBean() {
        }

        public IapBean(String type, String iap) {
            this.type = type;
            this.iap = iap;
        }

        public String getType() {
            return type;
        }

        public String getIap() {
            return iap;
        }
    }

    /** The price that the store charges for the point. */
    public static class IapPayBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private Double amount;
        private String currency;

        public IapPayBean() {
        }

        public IapPayBean(Double amount, String currency) {
            this.amount = amount;
            this.currency = currency;
        }

        public Double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
