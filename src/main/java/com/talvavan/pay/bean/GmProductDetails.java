package com.talvavan.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This is a serializable snapshot of a billing product, so it can travel in Intents and Bundles.
 * The nested beans are not declared Serializable, so a non-null subscription list prevents
 * serializing it.
 */
public class GmProductDetails implements Serializable {

    private String description;

    private String formattedPrice;

    private String name;

    private String packageName;

    /**
     * The price is in micro-units, 1,000,000 per unit of currency. For example, 2,990,000 means
     * 2.99. It is 0 when there is no one-time offer.
     */
    private long priceAmountMicros;

    private String priceCurrencyCode;

    private String productId;

    private String productType;

    /**
     * This is null for products without subscription offers.
     */
    private List<SubscriptionOffer> subscriptionOfferDetailsList;

    private String title;

    private String extraInfo;


    public String getDescription() {
        return description;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOffer> getSubscriptionOfferDetailsList() {
        return subscriptionOfferDetailsList;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSubscriptionOfferDetailsList(List<SubscriptionOffer> subscriptionOfferDetailsList) {
        this.subscriptionOfferDetailsList = subscriptionOfferDetailsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /*----------------------- other Beans --------------------------*/

    public static class PricingPhase {

        /**
         * Price, in micro-units, where 1,000,000 micro-units is equal to 1.
         */
        public long priceAmountMicros;
        /**
         * Price formatted with the currency symbol, for example, "$2.99".
         */
        public String formattedPrice;
        /**
         * ISO 4217 currency code for price. For example, if price is specified in British pounds sterling,
         * price_currency_code is "GBP".
         */
        public String priceCurrencyCode;
        /**
         * Billing period for which the price applies, specified in ISO 8601 format.
         * For example, "P1W" indicates a duration of 1 week and "P1Y" a duration of 1 year.
         */
        public String billingPeriod;
        /**
         * Number of cycles for which the billing period applies.
         */
        public int billingCycleCount;
        /**
         * Pricing plan recurrence mode. The possible values are as follows:
         * RecurrenceMode.INFINITE_RECURRING (value: 1): The billing plan payment recurs infinitely
         * (until the user cancels the subscription).
         * RecurrenceMode.FINITE_RECURRING (value: 2): The billing plan payment recurs for a fixed number of
         * billing period set in billingCycleCount.
         * RecurrenceMode.NON_RECURRING (value: 3): The billing plan payment is a one time charge that does
         * not repeat.
         */
        public int recurrenceMode;

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }


        public void setBillingCycleCount(int billingCycleCount) {
            this.billingCycleCount = billingCycleCount;
        }

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        public void setFormattedPrice(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public void setPriceAmountMicros(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public void setPriceCurrencyCode(String priceCurrencyCode) {
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public void setRecurrenceMode(int recurrenceMode) {
            this.recurrenceMode = recurrenceMode;
        }
    }


    /**
     * This wraps the ordered list of pricing phases of one subscription offer.
     */
    public static class PricingPhases {
        public List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }

        /*------ Setters ------*/

        public void setPricingPhaseList(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }
    }

    /**
     * This is one subscription offer of a base plan, with its token and pricing phases.
     */
    public static class SubscriptionOffer {

        /**
         * The converter fills this with the offer token.
         */
        public String offerId;
        /**
         * Pricing information for a subscription offer. PricingPhases represents one or more pricing phases.
         */
        public PricingPhases pricingPhases;
        /**
         * The tags that correspond to this subscription offer.
         * If you tag a subscription offer, then you can determine which offer a user purchased from the offer token.
         */
        public List<String> offerTags;
        /**
         * The offer token that corresponds to this subscription offer.
         * Required for subscribing users to subscription offers via BillingFlowParams.
         */
        public String offerToken;

        public String basePlanId;

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferTags(List<String> offerTags) {
            this.offerTags = offerTags;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setPricingPhases(PricingPhases pricingPhases) {
            this.pricingPhases = pricingPhases;
        }
    }
}
