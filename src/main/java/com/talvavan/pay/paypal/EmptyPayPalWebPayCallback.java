package com.talvavan.pay.paypal;

import android.content.Intent;

import kotlin.Unit;

import xd.o_2;

/**
 * No-op implementation: opening the web payment does nothing and the result handler is never
 * called.
 */
public class EmptyPayPalWebPayCallback implements PayPalWebPayCallback {

    @Override
    public void goWebPayForResult(androidx.fragment.app.c_2 activity, String payUrl,
                                  o_2<Integer, Intent, Unit> handleActivityResultFunc) {

    }
}
