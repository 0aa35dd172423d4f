package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pay channel that the pay service offers for an app. mark names the channel kind
 * ("alipay_app", "wechat_app", "google_iap", ...), id is what an order is charged through.
 * payTip is an optional badge and text; adjustment an optional price change of the channel
 * (type "random", "discount" with amount on a 0-100 scale, or "save").
 */
public class PayChannelModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String mark;
    private String name;
    private String description;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("pay_tip")
    private Tip payTip;
    private PriceAdjustment adjustment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Tip getPayTip() {
        return payTip;
    }

    public void setPayTip(Tip payTip) {
        this.payTip = payTip;
    }

    public PriceAdjustment getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(PriceAdjustment adjustment) {
        this.adjustment = adjustment;
    }

    public static class Tip implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;
        private String info;

        public Tip() {
        }

        public Tip(String title, String info) {
            this.title = title;
            this.info = info;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }

    public static class PriceAdjustment implements Serializable {
        private static final long serialVersionUID = 1L;

        private String type;
        private float amount;

        public PriceAdjustment() {
        }

        public PriceAdjustment(String type, float amount) {
            this.type = type;
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public float getAmount() {
            return amount;
        }
    }
}
