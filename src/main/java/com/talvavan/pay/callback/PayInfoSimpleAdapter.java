package com.talvavan.pay.callback;

import com.talvavan.pay.model.PayCallbackModel;

/**
 * A PayInfoCallback that does nothing, so that callers override only the hooks they need.
 */
public class PayInfoSimpleAdapter implements PayInfoCallback {
    private static final long serialVersionUID = 1L;

    @Override
    public void onPayViewCreated(PayCallbackModel payCallback) {
    }

    @Override
    public void onPayBtnClick(PayCallbackModel payCallback) {
    }

    @Override
    public void onPaySuccess(PayCallbackModel payCallback) {
    }

    @Override
    public void onPayViewDestroy(PayCallbackModel payCallback) {
    }
}
