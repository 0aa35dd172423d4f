package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import org.json.JSONException;

/**
 * Helper of the in-app billing v3 service. The v3 service (IInAppBillingService over AIDL) is not
 * available here, so setup reports "billing unavailable" and no purchase can start or be found:
 * every pay through it ends unpaid.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info, String developerPayload);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public boolean mSetupDone = false;
    public boolean mSubscriptionsSupported = false;
    private boolean mDebugLog;
    private final Context mContext;
    private final String mSignatureBase64;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /** Reports that billing v3 is unavailable; setup stays not done. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
            }
        });
    }

    public boolean subscriptionsSupported() {
        return mSubscriptionsSupported;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /** No billing service: the purchase ends as failed at once. */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, final String extraData) {
        if (listener == null) return;
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing service unavailable on device."), null, extraData);
    }

    /** No purchase flow is ever started here, so no result is ours to handle. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Finds no purchases: the v3 service can't be asked. */
    public int queryPurchases(Inventory inv, String itemType) throws JSONException, RemoteException {
        return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."), new Inventory());
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
            }
        });
    }

    public void dispose() {
        mSetupDone = false;
    }
}
