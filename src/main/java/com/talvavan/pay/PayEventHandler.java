package com.talvavan.pay;

import android.app.Activity;

/**
 * App hooks of the pay SDK, set with PayManager2.setUpPay or setPayEventHandle.
 */
public interface PayEventHandler {

    /**
     * The user asked for help with a payment (e.g. a Play purchase that could not be verified):
     * the app opens its feedback page.
     */
    void onHandleFeedBack(Activity activity);

    /** The user tapped the VIP banner on the pay page: the app opens its VIP introduction. */
    void onHandleVipClick(Activity activity);
}
