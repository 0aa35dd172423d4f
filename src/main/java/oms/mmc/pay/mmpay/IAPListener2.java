package oms.mmc.pay.mmpay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

/** Passes the MM purchase SDK's init, billing and query results on to MMpay2's listener. */
public class IAPListener2 implements OnPurchaseListener {

    private final MMpay2.OnPayListeners listener;

    public IAPListener2(MMpay2.OnPayListeners listener) {
        this.listener = listener;
    }

    @Override
    public void onInitFinish(int statusCode) {
        listener.onInitFinish(statusCode);
    }

    @Override
    public void onBillingFinish(int code, HashMap info) {
        listener.BillingFinish(code, info);
    }

    @Override
    public void onQueryFinish(int code, HashMap info) {
        listener.onQueryFinish(code, info);
    }
}
