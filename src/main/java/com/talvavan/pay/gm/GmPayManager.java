/*
 * Runs Google Play Billing purchases for one-time products and subscriptions through one shared
 * instance. A pay or subPay call stores the order fields on the instance, builds the BillingClient
 * if needed and connects. It then takes product details from a cache or a query and launches the
 * billing flow. The purchases listener set in initBillingClient uploads each purchase to the
 * backend and consumes or acknowledges it. It then starts server verification, whose failure opens
 * a retry or skip dialog. Every call overwrites shared fields such as activity, orderId and
 * payCallback, so callbacks still pending read the values of the latest call.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonObject;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayEventHandler;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.ProductDetailsConverter;
import com.talvavan.pay.R;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.utils.HttpErrorUtil;

import analytics2.EventTracker;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import oms.mmc.util.MmkvStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Payment state lives in public instance fields rather than in per-call objects, so every billing
 * and HTTP callback below reads whatever the most recent pay or query call stored.
 */
public class GmPayManager {
    /**
     * Event id under which every analytics step of this payment flow is sent to
     * EventTracker.onEvent.
     */
    public static final String UMENG_EVENT = "mmc_gm_pay_info";

    /**
     * The app's own backend order number, written into the account JSON in buy and sent during
     * verification; verifyOrder and verifySubOrder have a parameter also named orderId holding the
     * Play order id, so they reach this field as this.orderId or GmPayManager.this.orderId.
     */
    public String orderId;
    public String productId;
    /**
     * Set only on the subscription path; when both this and oldPurchaseToken are non-null, buy
     * queries existing subscriptions through PurchaseFlowListener instead of attaching the account
     * and profile JSON.
     */
    public String oldProductId;
    public String oldPurchaseToken;
    public String channelId;
    public String paymentId;
    /**
     * Chooses the variant of showRetryDialog: true offers refresh and customer service only, false
     * adds a retry button.
     */
    public boolean skipVerify;
    /**
     * Selects the whole branch after a purchase: true means acknowledge then startSubVerify, false
     * means consume then startVerify; it also picks "subs" or "inapp" when product details must be
     * queried.
     */
    public boolean isSubscription = false;

    public final String payScene = "gmPay";

    public Activity activity;
    public GmPayCallback payCallback;
    /**
     * One-shot callback for query-only connections; startConnection runs its onConnectSuccess once
     * and then clears it so a later connection does not repeat the query.
     */
    public GmConnectCallback connectListener;
    /**
     * Product last passed to buy; the verification callbacks convert it to GmProductDetails for
     * payCallback.onSuccess, so it must be set before verification succeeds.
     */
    public ProductDetails productDetails;

    /**
     * Created lazily by initBillingClient; whether it is null decides if the query methods connect
     * first or call the client directly.
     */
    public BillingClient billingClient;

    /**
     * Storage key for the purchase token most recently passed to consumePurchase, read back on
     * each payment connection so that a consume interrupted earlier is attempted again.
     */
    public final String PURCHASETOKEN_KEY = "PURCHASETOKEN_KEY";
    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * single instance is created lazily and exactly once.
     */
    public static class SingletonHolder {
        public static final GmPayManager instance = new GmPayManager();
    }

    /**
     * 获取Manager
     */
    public static GmPayManager getInstance() {
        return GmPayManager.SingletonHolder.instance;
    }

    /**
     * 支付
     * 非订购请勿使用
     * @param activity    activity
     * @param orderId     自己的后台订单号
     * @param productId   谷歌后台设置的商品ID
     * @param channelId   支付渠道ID
     * @param paymentId   支付ID
     * @param payCallback 支付回调
     */
    public void pay(Activity activity, String orderId, String productId,  String channelId, String paymentId, GmPayCallback payCallback) {
        // Shortcut for a one-time purchase with skipVerify false, so a failed verification shows
        // the retry dialog.
        pay(activity, orderId, productId,  channelId, paymentId, false, payCallback);
    }

    /**
     * 支付
     * 非订购请勿使用
     * @param activity    activity
     * @param orderId     自己的后台订单号
     * @param productId   谷歌后台设置的商品ID
     * @param channelId   支付渠道ID
     * @param paymentId   支付ID
     * @param skipVerify  校验失败时使用跳过验证弹框
     * @param payCallback 支付回调
     *
     */
    public void pay(Activity activity, String orderId, String productId,  String channelId, String paymentId, boolean skipVerify, GmPayCallback payCallback) {
        // Passing null for both old values and false for isSubscription sends buy into the branch
        // that attaches the account and profile JSON.
        pay(activity, orderId, productId,null, null,  channelId, paymentId, skipVerify, false, payCallback);
    }

    /**
     * 支付
     * 订阅/续订
     * @param activity            activity
     * @param orderId             自己的后台订单号
     * @param productId           谷歌后台设置的商品ID
     * @param oldProductId         老的商品产品Id
     * @param oldPurchaseToken     老的交易token
     * @param channelId           支付渠道ID
     * @param paymentId           支付ID
     * @param payCallback         支付回调
     *
     */
    public void subPay(Activity activity, String orderId, String productId, String oldProductId, String oldPurchaseToken, String channelId, String paymentId, GmPayCallback payCallback) {
        // Subscription shortcut with skipVerify false.
        subPay(activity, orderId, productId, oldProductId, oldPurchaseToken, channelId, paymentId, false, payCallback);
    }

    /**
     * 支付
     * 订阅/续订
     * @param activity            activity
     * @param orderId             自己的后台订单号
     * @param productId           谷歌后台设置的商品ID
     * @param oldProductId         老的商品产品Id
     * @param oldPurchaseToken     老的交易token
     * @param channelId           支付渠道ID
     * @param paymentId           支付ID
     * @param skipVerify          校验失败时使用跳过验证弹框
     * @param payCallback         支付回调
     */
    public void subPay(Activity activity, String orderId, String productId, String oldProductId, String oldPurchaseToken, String channelId, String paymentId, boolean skipVerify, GmPayCallback payCallback) {
        // Same pay entry point with isSubscription true; the old product id and token turn the
        // purchase into a replacement of an existing subscription when both are non-null.
        pay(activity, orderId, productId, oldProductId, oldPurchaseToken,  channelId, paymentId, skipVerify, true, payCallback);
    }


    /**
     * 查询交易状态
     * @param activity Activity
     * @param purchasesResultCallback 回调
     */
    public void queryPurchases(Activity activity, PurchasesResultCallback purchasesResultCallback) {
        // Stored before anything else because initBillingClient builds the client with this
        // activity.
        this.activity = activity;
        // Only subscription purchases are queried here; one-time products are not included.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();


        // Without a client, the query is deferred: a connectListener is registered, then the
        // client is built and connected with queryOnly true, so startConnection runs the query
        // instead of starting a payment; a failed connection does nothing because onConnectFail is
        // empty.
        if (billingClient == null) {
            connectListener = new GmConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    // Inside this anonymous class, this refers to the GmConnectCallback object,
                    // not to the manager, so BillingQueryListener receives the callback.
                    billingClient.queryPurchasesAsync(queryPurchasesParams, new BillingQueryListener(this, purchasesResultCallback));
                }

                @Override
                public void onConnectFail() {}
            };
            initBillingClient();
            startConnection(true);
        } else {
            // An existing client is used as is, without reconnecting; here the result goes through
            // BillingPurchasesListener with the manager as this.
            billingClient.queryPurchasesAsync(queryPurchasesParams, new BillingPurchasesListener(this, purchasesResultCallback));
        }
    }

    /**
     * 查询商品信息
     * @param activity Activity
     * @param skuList  skuId
     * @param type  类型 inapp-单次支付，subs-订阅
     * @param listener 回调
     */
    public void querySkuDetailInfo(Activity activity, List<String> skuList, String type, ProductDetailsResponseListener listener) {
        this.activity = activity;
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();

        // One Product entry per id, all with the same type; for example ["a","b"] with "subs"
        // yields two subscription entries.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(skuList.size());
        for (String sku:skuList) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)   //商品Id
                    .setProductType(type)   //subs-订阅; inapp单次支付
                    .build();
            productList.add(product);
        }
        params.setProductList(productList);

        // Same deferred pattern as queryPurchases: register a one-shot callback, build the client,
        // connect with queryOnly true.
        if (billingClient == null) {
            connectListener = new GmConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    // Here this is the anonymous GmConnectCallback, and BillingDetailsListener
                    // wraps it together with the caller's listener.
                    billingClient.queryProductDetailsAsync(params.build(), new BillingDetailsListener(this, listener));
                }

                @Override
                public void onConnectFail() {}
            };
            initBillingClient();
            startConnection(true);
        } else {
            // With a client already present, this is the manager and the result goes through
            // ProductDetailsForwarder.
            billingClient.queryProductDetailsAsync(params.build(), new ProductDetailsForwarder(this, listener));
        }

    }

    /**
     * Full entry point: every field is overwritten, so state left by an earlier unfinished call is
     * replaced before connecting.
     */
    public void pay(Activity activity, String orderId, String productId, String oldProductId, String oldPurchaseToken, String channelId, String paymentId, boolean skipVerify, boolean isSubscription, GmPayCallback payCallback) {
        this.activity = activity;
        this.productId = productId;
        this.oldProductId = oldProductId;
        this.oldPurchaseToken = oldPurchaseToken;
        this.orderId = orderId;
        this.channelId = channelId;
        this.paymentId = paymentId;
        this.skipVerify = skipVerify;
        this.isSubscription = isSubscription;
        this.payCallback = payCallback;

        // An existing client is reused, so its purchases listener keeps reading these newly
        // written fields.
        if (billingClient == null) {
            initBillingClient();
        }

        // queryOnly false makes a successful connection continue into consuming any stored token
        // and buying.
        startConnection(false);
    }

    /**
     * Connects the client and, depending on queryOnly, either runs the pending connectListener or
     * continues the payment stored in the fields.
     */
    public final void startConnection(boolean queryOnly) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Query-only connections never reach the purchase path; the listener is nulled
                    // even when it was already null.
                    if (queryOnly) {
                        if (connectListener != null) {
                            connectListener.onConnectSuccess();
                        }
                        connectListener = null;
                        return;
                    }
                    // A token left in storage by an earlier consumePurchase is consumed again
                    // here; consumePurchase writes the same token back before the request.
                    String purchaseToken = (String) MmkvStore.get(activity, PURCHASETOKEN_KEY, "");
                    if (!TextUtils.isEmpty(purchaseToken)) {
                        consumePurchase(purchaseToken);
                    }
                    // A cached ProductDetails for productId skips the network query and goes
                    // straight to buy.
                    ProductDetails skuDetails = SkuInfoCache.getInstance().getSkuInfoFromCache(productId);
                    if(skuDetails != null) {
                        buy(activity, skuDetails);
                    } else {
                        List<String> skuIds = new ArrayList<>();
                        skuIds.add(productId);
                        // These strings equal the values of BillingClient.ProductType.SUBS and
                        // INAPP.
                        String filter = isSubscription ? "subs" : "inapp";
                        // The client already exists at this point, so querySkuDetailInfo takes its
                        // direct branch; this here is the anonymous BillingClientStateListener,
                        // which is what SubSkuDetailsListener receives.
                        querySkuDetailInfo(activity, skuIds, filter, new SubSkuDetailsListener(this));
                    }
                } else {
                    // A failed setup notifies both the query callback and the payment callback,
                    // whichever are set.
                    if (connectListener != null) {
                        connectListener.onConnectFail();
                    }
                    if (payCallback != null) {
                        payCallback.onFail(activity.getString(R.string.pay_gm_pay_connet_fail));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (payCallback != null) {
                    payCallback.onFail(activity.getString(R.string.pay_gm_pay_connet_fail));
                }
                if (connectListener != null) {
                    connectListener.onConnectFail();
                }
            }
        });
    }

    /**
     * Builds the client from the current activity with pending purchases enabled; the lambda is
     * the single receiver of purchase updates for this client.
     */
    public final void initBillingClient() {
        billingClient = BillingClient
                .newBuilder(activity)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // Uploading happens for every returned purchase before the response code is
                    // checked, so purchases arriving with a non-OK code are still uploaded.
                    if (null != purchases) {
                        for (Purchase purchase : purchases) {
                            // The subscription upload passes an empty token in the third argument
                            // and sends the token and product id in the last two; the one-time
                            // upload sends the token third and empty strings at the end.
                            if (GmPayManager.this.isSubscription) {
                                //订阅/续订的上传
                                PayRequest.reqUploadGooglePayOrderMessage(activity, "subscribe", "", "", channelId, orderId, paymentId, purchase.getOrderId(), productId, purchase.getPurchaseToken(), productId);
                            } else {
                                //单笔支付的上传
                                PayRequest.reqUploadGooglePayOrderMessage(activity, "one_time", "normal", purchase.getPurchaseToken(), channelId, orderId, paymentId, purchase.getOrderId(), productId, "", "");
                            }
                        }
                    }

                    int responseCode = billingResult.getResponseCode();
                    // Only OK with a non-null list grants anything: subscriptions are acknowledged
                    // then verified after a delay, one-time products are consumed then verified
                    // with isNew true.
                    if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (isSubscription) {
                                acknowledgePurchase(purchase);
                                startSubVerify(purchase.getPurchaseToken(), purchase.getOrderId(), purchase);
                            } else {
                                consumePurchase(purchase.getPurchaseToken());
                                startVerify(purchase.getPurchaseToken(), purchase.getOrderId(), purchase, true);
                            }

                        }
                    } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        if (payCallback != null)
                            payCallback.onCancel();
                    } else {
                        // Every other code, or OK with a null list, fails with the localized
                        // message followed by the library's debug message.
                        if (payCallback != null)
                            payCallback.onFail(activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());

                    }
                }).build();
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // Pending or other non-purchased states are skipped, and an already acknowledged purchase
        // is not acknowledged twice.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge purchase and grant the entitlement to the user.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(this));
            }
        }
    }

    /**
     * The token is saved before the consume request, so if the process ends before completion the
     * next payment connection consumes it again.
     */
    public final void consumePurchase(String purchaseToken) {
        MmkvStore.put(activity, PURCHASETOKEN_KEY, purchaseToken);
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        billingClient.consumeAsync(consumeParams, new ConsumeListener(this));
    }

    /**
     * Stores the product for later conversion in onSuccess, then assembles the flow parameters
     * from the current order fields.
     */
    public void buy(Activity activity, ProductDetails productDetails) {
        this.productDetails = productDetails;
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();

        // Backend environment label taken from PayRequest.isCurrentTest, sent inside the profile
        // JSON.
        String environment = PayRequest.isCurrentTest() ? "sandbox" : "production";
        // The account JSON carries the backend order and channel, for example
        // {"orderId":"A1","channelId":"c2"}; the profile JSON carries paymentId and environment.
        JsonObject accountObject = new JsonObject();
        accountObject.addProperty("orderId",orderId);
        accountObject.addProperty("channelId",channelId);
        String accountStr = accountObject.toString();

        JsonObject profileObject = new JsonObject();
        profileObject.addProperty("paymentId",paymentId);
        profileObject.addProperty("environment",environment);
        String profileStr = profileObject.toString();

        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);

        // 订阅商品使用第一个优惠的offerToken
        if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
            productDetailsParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        }

        billingFlowParamsBuilder.setProductDetailsParamsList(
                Collections.singletonList(productDetailsParamsBuilder.build()));

        // Replacement path: existing subscriptions are queried, and PurchaseFlowListener receives
        // the same builder and activity; the account and profile JSON are not attached on this
        // path.
        if (oldProductId != null && oldPurchaseToken != null) {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchaseFlowListener(this, billingFlowParamsBuilder, activity));

        } else {
            //一次性支付/新订阅 设置ObfuscatedAccountId和ObfuscatedProfileId
            billingFlowParamsBuilder.setObfuscatedAccountId(accountStr);
            billingFlowParamsBuilder.setObfuscatedProfileId(profileStr);

        }
        // The flow is launched right after queryPurchasesAsync is issued, not from its callback,
        // using the builder as it stands at this moment.
        launchBillingFlow(activity, billingFlowParamsBuilder);
    }
    public final void launchBillingFlow(Activity activity, BillingFlowParams.Builder params) {
        billingClient.launchBillingFlow(activity, params.build());
    }

    /**
     * Returns without any callback if the activity is gone or finishing. Otherwise it shows a
     * non-cancelable loading dialog that the verification callbacks dismiss.
     */
    public final void startVerify(String purchaseToken, String orderId, Purchase purchase, boolean isNew) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        dialog.show();

        // New purchases wait 1000 ms on the main looper before verifying; retries from the dialog
        // pass isNew false and verify immediately.
        if (isNew) {
            // 新购买时延迟一秒再校验订单
            new Handler(Looper.getMainLooper()).postDelayed(() -> verifyOrderDelayed(dialog, purchaseToken, orderId, purchase), 1000);
        } else {
            verifyOrder(dialog, purchaseToken, orderId, purchase);
        }
    }

    /**
     * Unlike startVerify, only a null activity stops it, and every call waits 1000 ms, retries
     * included.
     */
    public final void startSubVerify(String purchaseToken, String orderId, Purchase purchase) {
        if (activity == null) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        dialog.show();

        // 延迟一秒再校验订阅订单
        new Handler(Looper.getMainLooper()).postDelayed(() -> verifySubOrder(purchaseToken, orderId, dialog, purchase), 1000);
    }

    public final void verifyOrderDelayed(LoadingDialog dialog, String purchaseToken, String orderId, Purchase purchase) {
        verifyOrder(dialog, purchaseToken, orderId, purchase);
    }

    /**
     * Sends the Play token and order id together with the stored backend order fields; productId
     * and paymentId come from the fields, not from the purchase.
     */
    public final void verifyOrder(Dialog dialog, String purchaseToken, String orderId, Purchase purchase) {
        EventTracker.onEvent(activity, UMENG_EVENT, "请求校验订单");

        PayRequest.reqVerifyOrder(activity, purchaseToken, channelId, productId, this.orderId, paymentId, orderId, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // When PayManager2.isFinishing reports the activity finishing, nothing further
                // runs: the dialog stays and no callback fires.
                if (PayManager2.isFinishing(activity)) {
                    return;
                }
                if (activity != null) {
                    dialog.dismiss();
                }

                try {
                    // The body must be JSON with a string "result": {"result":"success"} calls
                    // onSuccess, any other value opens the retry dialog, and a missing key or
                    // malformed body throws and also opens it.
                    JSONObject json = new JSONObject(response.body());
                    String result = json.getString("result");
                    if (("success").equals(result)) {
                        if (payCallback != null) {
                            // Reports the backend order number, not the Play order id held by the
                            // parameter.
                            payCallback.onSuccess(GmPayManager.this.orderId, purchase, ProductDetailsConverter.parseProductDetailsToGmProductDetails(productDetails));
                        }
                        EventTracker.onEvent(activity, UMENG_EVENT, "校验订单成功");
                    } else {
                        showRetryDialog(purchaseToken, orderId, purchase);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRetryDialog(purchaseToken, orderId, purchase);
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(activity)) {
                    return;
                }
                if (activity != null) {
                    dialog.dismiss();
                }
                showRetryDialog(purchaseToken, orderId, purchase);
                // The event text joins the HTTP error message with the backend order number.
                EventTracker.onEvent(activity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg() + " " + GmPayManager.this.orderId);
            }
        });
    }



    /**
     * Same flow and result handling as verifyOrder, but sent through the subscription verification
     * request.
     */
    public final void verifySubOrder(String purchaseToken, String orderId, LoadingDialog dialog, Purchase purchase) {
        EventTracker.onEvent(activity, UMENG_EVENT, "请求校验订单");

        PayRequest.reqVerifyGoogleSubOrder(activity, purchaseToken, channelId, productId, this.orderId, paymentId, orderId, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(activity)) {
                    return;
                }
                if (activity != null) {
                    dialog.dismiss();
                }

                try {
                    JSONObject json = new JSONObject(response.body());
                    String result = json.getString("result");
                    // Only the exact string "success" counts; for example "SUCCESS" opens the
                    // retry dialog.
                    if (("success").equals(result)) {
                        if (payCallback != null) {
                            payCallback.onSuccess(GmPayManager.this.orderId, purchase, ProductDetailsConverter.parseProductDetailsToGmProductDetails(productDetails));
                        }
                        EventTracker.onEvent(activity, UMENG_EVENT, "校验订单成功");
                    } else {
                        showRetryDialog(purchaseToken, orderId, purchase);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRetryDialog(purchaseToken, orderId, purchase);
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(activity)) {
                    return;
                }
                if (activity != null) {
                    dialog.dismiss();
                }
                showRetryDialog(purchaseToken, orderId, purchase);
                EventTracker.onEvent(activity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg() + " " + GmPayManager.this.orderId);
            }
        });
    }

    /**
     *  校验订单失败时弹出重试/跳过验证弹框
     */
    public final void showRetryDialog(String purchaseToken, String orderId, Purchase purchase) {
        // Logs which dialog variant is about to be shown.
        if (skipVerify) {
            EventTracker.onEvent(activity, UMENG_EVENT, "跳过验证弹框");
        } else {
            EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));

        // The skip variant has no retry: its refresh button reports verification failure to
        // payCallback, and the neutral button opens feedback through PayManager2's handler if one
        // is set.
        if (skipVerify) {
            builder.setMessage(activity.getString(R.string.pay_gm_skip_verify_dialog_msg));
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh), (dialog, which) -> {
                if (payCallback != null) {
                    payCallback.onFail(activity.getString(R.string.pay_gm_verify_order_fail));
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击刷新");
            });
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), (dialog, which) -> {
                PayEventHandler payEventHandler = PayManager2.getPayEventHandle();
                if (payEventHandler != null) {
                    payEventHandler.onHandleFeedBack(activity);
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击联系客服");
            });
        } else {
            builder.setMessage(activity.getString(R.string.pay_gm_retry_dialog_msg));
            builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), (dialog, which) -> {
                // Subscriptions retry with the token and order id read from the purchase, while
                // one-time products reuse the passed values; both read isSubscription as it is
                // now, not as it was at purchase time.
                if (isSubscription) {
                    startSubVerify(purchase.getPurchaseToken(), purchase.getOrderId(), purchase);
                } else {
                    startVerify(purchaseToken, orderId, purchase, false);
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击重试");
            });
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), (dialog, which) -> {
                if (payCallback != null) {
                    payCallback.onFail(activity.getString(R.string.pay_gm_verify_order_fail));
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击取消");
            });
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), (dialog, which) -> {
                PayEventHandler payEventHandler = PayManager2.getPayEventHandle();
                if (payEventHandler != null) {
                    payEventHandler.onHandleFeedBack(activity);
                }
                EventTracker.onEvent(activity, UMENG_EVENT, "重试弹框--点击联系客服");
            });
        }
        // Not cancelable, so the user must choose a button; a back press cannot leave payCallback
        // without a result.
        builder.setCancelable(false);
        builder.show();
    }

    /** The Play Billing response code as a message, for the upload below. */
    public final String getBillingResponse(int code) {
        // Maps library response codes to their constant names; any other value, for example 99,
        // yields "UNKNOWN(99)".
        switch (code) {
            case BillingClient.BillingResponseCode.OK:
                return "OK";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR:
                return "ERROR";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "ITEM_NOT_OWNED";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "SERVICE_DISCONNECTED";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "FEATURE_NOT_SUPPORTED";
            default:
                return "UNKNOWN(" + code + ")";
        }
    }

    /** Reports a step of the Google Play payment (with the order) to analytics. */
    public final void uploadPayGooglePlayInfo(String message) {
        uploadPayGooglePlayInfo(message, null);
    }

    /**
     * Returns when no activity is set. The text is message, space, backend orderId, then the map's
     * toString when it is non-empty, for example "start A1 {step=2}".
     */
    public final void uploadPayGooglePlayInfo(String message, HashMap<String, String> extra) {
        if (activity == null) {
            return;
        }
        String text = message + " " + orderId + (extra == null || extra.isEmpty() ? "" : " " + extra);
        EventTracker.onEvent(activity, UMENG_EVENT, text);
    }

    /**
     * Returns the currency code and price in micros from the first pricing phase of the first
     * subscription offer, or from the one-time offer; without an offer or phase it returns ("",
     * 0). For example 1990000 micros in USD is 1.99 USD.
     */
    public static Pair<String, Long> getProductDetailPriceInfo(ProductDetails productDetails) {
        String currencyCode = "";
        long price = 0;
        if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetailsList.get(0).getPricingPhases();
                if (pricingPhases.getPricingPhaseList().size() > 0) {
                    price =  pricingPhases.getPricingPhaseList().get(0).getPriceAmountMicros();
                    currencyCode = pricingPhases.getPricingPhaseList().get(0).getPriceCurrencyCode();
                }
            }
        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (oneTimePurchaseOfferDetails != null) {
                price = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                currencyCode = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
            }
        }
        return new Pair<>(currencyCode, price);
    }

    /**
     * Same extraction from GmProductDetails, except non-subscription products read the price and
     * currency straight from the object instead of from a nested offer.
     */
    public static Pair<String, Long> getGmProductDetailPriceInfo(GmProductDetails productDetails) {
        String currencyCode = "";
        long price = 0;
        if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
            List<GmProductDetails.SubscriptionOffer> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetailsList();
            if (subscriptionOfferDetailsList != null && subscriptionOfferDetailsList.size() > 0) {
                GmProductDetails.PricingPhases pricingPhases = subscriptionOfferDetailsList.get(0).getPricingPhases();
                if (pricingPhases.getPricingPhaseList().size() > 0) {
                    price =  pricingPhases.getPricingPhaseList().get(0).getPriceAmountMicros();
                    currencyCode = pricingPhases.getPricingPhaseList().get(0).getPriceCurrencyCode();
                }
            }
        } else {
            price = productDetails.getPriceAmountMicros();
            currencyCode = productDetails.getPriceCurrencyCode();
        }
        return new Pair<>(currencyCode, price);
    }
}
