/*
 * Implements PayPalWebPayCallback with an empty body, so calling it neither opens the pay URL nor
 * invokes the result function.
 */
package com.talvavan.pay.paypal;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public class EmptyPayPalWebPayCallback implements PayPalWebPayCallback {

    @Override
    public void goWebPayForResult(androidx.fragment.app.FragmentActivity activity, String payUrl,
                                  Function2<Integer, Intent, Unit> handleActivityResultFunc) {

    }
}
