/*
 * Copies a Play Billing ProductDetails into a GmProductDetails bean made only of plain fields and
 * lists. The basic fields are copied directly. One-time price fields are copied only when the
 * product has a one-time offer. Each subscription offer is rebuilt with its pricing phases in the
 * same order. Fields with no source keep their defaults: null for objects and 0 for
 * priceAmountMicros.
 */
package com.talvavan.pay;

import com.android.billingclient.api.ProductDetails;
import com.talvavan.pay.bean.GmProductDetails;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsConverter {

    public static GmProductDetails parseProductDetailsToGmProductDetails(ProductDetails details) {
        GmProductDetails pDetails = new GmProductDetails();
        // A null input yields an empty bean rather than null, so callers need no null check but
        // get every field unset.
        if (details == null) {
            return pDetails;
        }
        pDetails.setName(details.getName());
        pDetails.setDescription(details.getDescription());
        pDetails.setProductId(details.getProductId());
        pDetails.setProductType(details.getProductType());
        pDetails.setTitle(details.getTitle());
        pDetails.setPackageName(details.zza());
        pDetails.setExtraInfo(details.zzc());
        // When getOneTimePurchaseOfferDetails() is null this block is skipped, leaving
        // formattedPrice and priceCurrencyCode null and priceAmountMicros at 0.
        if (details.getOneTimePurchaseOfferDetails() != null) {
            pDetails.setFormattedPrice(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
            pDetails.setPriceCurrencyCode(details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            // Micros are millionths of the currency unit, so 2990000 stands for 2.99.
            pDetails.setPriceAmountMicros(details.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
        }

        // With no subscription offers, subscriptionOfferDetailsList stays null rather than empty;
        // otherwise it holds one SubscriptionOffer per source offer, at the same index.
        if (details.getSubscriptionOfferDetails() != null) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.getSubscriptionOfferDetails();
            List<GmProductDetails.SubscriptionOffer> subscriptionOfferDetailsList = new ArrayList<>();
            for (int i = 0; i < offerDetails.size(); i++) {
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = offerDetails.get(i);
                GmProductDetails.SubscriptionOffer subscriptionOffer = new GmProductDetails.SubscriptionOffer();
                subscriptionOffer.setOfferId(subscriptionOfferDetails.getOfferToken());
                subscriptionOffer.setOfferTags(subscriptionOfferDetails.getOfferTags());
                subscriptionOffer.setOfferToken(subscriptionOfferDetails.getOfferToken());
                subscriptionOffer.setBasePlanId(subscriptionOfferDetails.getBasePlanId());
                // An offer whose pricing phases are null is still added to the list, with its
                // pricingPhases left null.
                if (subscriptionOfferDetails.getPricingPhases() != null) {
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                    GmProductDetails.PricingPhases pricingPhases = new GmProductDetails.PricingPhases();
                    List<GmProductDetails.PricingPhase> pricingPhaseList1 = new ArrayList<>();
                    // Each phase keeps its position, so the first entry of pricingPhaseList is the
                    // first phase of the source list.
                    for (int j = 0; j < pricingPhaseList.size(); j++) {
                        ProductDetails.PricingPhase pricingPhase = pricingPhaseList.get(j);
                        GmProductDetails.PricingPhase pricingPhase1 = new GmProductDetails.PricingPhase();
                        pricingPhase1.setBillingPeriod(pricingPhase.getBillingPeriod());
                        pricingPhase1.setBillingCycleCount(pricingPhase.getBillingCycleCount());
                        pricingPhase1.setFormattedPrice(pricingPhase.getFormattedPrice());
                        pricingPhase1.setRecurrenceMode(pricingPhase.getRecurrenceMode());
                        pricingPhase1.setPriceAmountMicros(pricingPhase.getPriceAmountMicros());
                        pricingPhase1.setPriceCurrencyCode(pricingPhase.getPriceCurrencyCode());
                        pricingPhaseList1.add(pricingPhase1);
                    }
                    pricingPhases.setPricingPhaseList(pricingPhaseList1);
                    subscriptionOffer.setPricingPhases(pricingPhases);
                }
                subscriptionOfferDetailsList.add(subscriptionOffer);
            }
            pDetails.setSubscriptionOfferDetailsList(subscriptionOfferDetailsList);
        }
        return pDetails;
    }
}
