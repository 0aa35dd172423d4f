/*
 * Drives Google Play Billing through one shared singleton, whose fields hold the activity, order
 * and callbacks of the latest call. pay stores the order state, builds a fresh BillingClient and
 * connects. On a successful connection it first consumes any token left from an unfinished
 * consume, then queries the product, and SkuDetailsListener launches the purchase screen. Results
 * return through the PurchasesUpdatedListener set in initBillingClient, which reports success to
 * payCallback and then acknowledges subscriptions or consumes one-time products. Query methods
 * reuse an existing client or, with none yet, connect with isStatic true and run the query from
 * connectCallback.
 */
package pay.gm;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talvavan.pay.R;
import com.talvavan.pay.gm.GmConnectCallback;
import com.talvavan.pay.gm.PurchasesResultCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import analytics2.EventTracker;
import channel.ChannelConfig;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.MmkvStore;

public class GmPayClient {
    /**
     * Passed into the order content by getGmpayOrderContent.
     */
    public static final String GMPAY_FLAG = "5";

    /**
     * Null until the first pay or query, and query methods use that to decide whether to connect
     * first. Each pay call replaces it with a new client.
     */
    public BillingClient billingClient;

    public final String payType = "gmPay";

    /**
     * MmkvStore key for a purchase token whose consume has not yet reported OK; an empty value
     * means none is pending.
     */
    public final String tokenKey = "PURCHASETOKEN_KEY";

    /**
     * Set by every pay and query call, and used as the BillingClient context, for string resources
     * and for the store.
     */
    public Activity activity;
    public String orderId;
    public String productId;
    public String payContent;
    public String serviceTag;
    /**
     * Chooses acknowledge (true) or consume (false) for successful purchases, and SUBS or INAPP
     * for the product query.
     */
    public boolean isSubscription;

    /**
     * Receives the results of the latest pay call. It is also told of failed or dropped
     * connections, including those started by queries.
     */
    public GmPayCallback payCallback;

    /**
     * Run once by startConnection when a query-started connection succeeds, then cleared. On
     * failure or disconnect it is told but not cleared.
     */
    public GmConnectCallback connectCallback;

    /**
     * Lazy holder idiom: the instance is created when SingletonHolder is first loaded.
     */
    public static GmPayClient getInstance() {
        return GmPayClient.SingletonHolder.INSTANCE;
    }

    /**
     * 支付
     */
    public void pay(Activity activity, String orderId, String productId, GmPayCallback paycallback) {
        // Defaults to a one-time (INAPP) product with no content or tag.
        pay(activity, orderId, productId, null, null,false, paycallback);
    }

    /**
     * The fields must be set first: initBillingClient reads activity, and the connection callback
     * later reads productId and isSubscription.
     */
    public void pay(Activity activity, String orderId, String productId, String payContent, String serviceTag, boolean isSubscription, GmPayCallback paycallback) {
        this.activity = activity;
        this.orderId = orderId;
        this.productId = productId;
        this.payContent = payContent;
        this.serviceTag = serviceTag;
        this.isSubscription = isSubscription;
        this.payCallback = paycallback;

        // The client is built before connecting because startConnection calls it; false selects
        // the payment path instead of connectCallback.
        initBillingClient();
        startConnection(false);
    }

    public void subPay(Activity activity, String orderId, String productId, String payContent, String serviceTag, GmPayCallback gmPayCallback) {
        // Same as pay with isSubscription true, so the product is queried as SUBS and the purchase
        // is acknowledged rather than consumed.
        pay(activity, orderId, productId, payContent, serviceTag,true, gmPayCallback);
    }

    public static String getGmpayOrderContent(Activity context, String uniqueId, String orderId, String serviceContent, MMCPayController.ServiceContent serviceContentStatic, String serviceTag, String serviceGroupName, int clientType) {
        // The device id and channel from ChannelConfig join fixed values and GMPAY_FLAG in the
        // JSON. serviceContentStatic must be non-null, since its content string is read.
        String deviceUniqueId = ChannelConfig.getUniqueId(context);
        String sourceApw = ChannelConfig.getChannel(context);
        JSONObject jsonObject = PayOrderManager.getOrderContentJsonObject(
                "1",
                orderId,
                serviceContent,
                serviceContentStatic.getContentString(),
                sourceApw,
                GMPAY_FLAG,
                uniqueId,
                deviceUniqueId,
                "CN",
                serviceTag,
                serviceGroupName,
                clientType);
        String orderContent = jsonObject.toString();
        return orderContent;
    }

    /**
     * 查询非订阅商品
     */
    public void queryInAppSkuDetails(Activity activity, List<String> inappSkuList, ProductDetailsResponseListener listener) {
        querySkuDetailInfo(activity, inappSkuList, BillingClient.ProductType.INAPP, listener);
    }

    /**
     * 查询商品信息 订阅商品
     */
    public void querySubSkuDetails(
            Activity activity, List<String> subSkuList, ProductDetailsResponseListener listener) {
        querySkuDetailInfo(activity, subSkuList, BillingClient.ProductType.SUBS, listener);
    }

    /**
     * 查询商品信息
     */
    public void querySkuDetailInfo(
            Activity activity, List<String> skuList,
            String type, ProductDetailsResponseListener listener) {
        // Replaces the shared activity, so a query made during a payment changes the activity that
        // later payment callbacks use.
        this.activity = activity;
        final QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        // One Product per id, all of the same type; for example, ids a and b with SUBS give two
        // SUBS products in one request.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(skuList.size());
        QueryProductDetailsParams.Product product;
        for (String productStr : skuList) {
            //创建指定productId和类型的product
            product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productStr)
                    .setProductType(type)
                    .build();
            productList.add(product);
        }
        params.setProductList(productList);

        // With no client yet, the query waits in connectCallback until startConnection(true)
        // succeeds. If the connection fails, onConnectFail does nothing and listener hears
        // nothing.
        if (billingClient == null) {
            connectCallback = new GmConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    // Inside the anonymous callback, this is the GmConnectCallback, which
                    // SkuDetailsRelayListener keeps as owner.
                    billingClient.queryProductDetailsAsync(
                            params.build(),
                            new SkuDetailsRelayListener(this, listener));
                }

                @Override
                public void onConnectFail() {
                }
            };
            initBillingClient();
            startConnection(true);
        } else {
            // Reuses the existing client directly. On the payment path from startConnection this
            // branch runs, and SkuDetailsListener receives the details.
            billingClient.queryProductDetailsAsync(params.build(), new ProductDetailsQueryListener(this, listener));
        }
    }

    public void queryPurchases(Activity activity, final PurchasesResultCallback callback) {
        this.activity = activity;

        // Always asks for SUBS purchases, whichever branch below runs.
        final QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();

        // Same connect-then-query pattern as querySkuDetailInfo. The result reaches callback
        // through PurchasesListener after a new connection, or through PurchasesQueryListener
        // otherwise.
        if (billingClient == null) {
            connectCallback = new GmConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    billingClient.queryPurchasesAsync(queryParams, new PurchasesListener(this, callback));
                }

                @Override
                public void onConnectFail() {
                }
            };
            initBillingClient();
            startConnection(true);
        } else {
            billingClient.queryPurchasesAsync(queryParams, new PurchasesQueryListener(this, callback));
        }
    }

    public final void initBillingClient() {

        // The client is bound to activity with pending purchases enabled. The listener reads
        // orderId, isSubscription and payCallback only when results arrive, so it sees whatever
        // the latest call stored.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                int code = billingResult.getResponseCode();
                String content = billingResult.getDebugMessage();

                // Only OK with a non-null list counts as success. Each purchase is reported and
                // then acknowledged or consumed, so two purchases give two onGMPaySuccessed calls.
                if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        String orderContent = purchase.getOriginalJson();
                        String sign = purchase.getSignature();
                        if (payCallback != null) {
                            // The second argument is passed as 0, and orderId comes from the
                            // stored field rather than from the purchase.
                            payCallback.onGMPaySuccessed(orderId, 0, orderContent, sign);
                        }
                        //处理商品
                        if (isSubscription) {
                            //处理订阅商品
                            acknowledgePurchase(purchase);
                        } else {
                            //处理消耗型商品
                            consumePurchase(purchase.getPurchaseToken());
                        }
                    }
                } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    //用户取消
                    if (payCallback != null) {
                        // Cancel and failure reports carry an empty order id.
                        payCallback.onPayCancel("");
                    }
                } else {
                    if (payCallback != null) {
                        // Any other code, or OK with a null list, ends here with the fail string
                        // followed by the debug message.
                        payCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_fail) + content);
                    }
                }
            }
        }).build();
    }

    /**
     * 消耗购买（消耗型商品）
     */
    public final void consumePurchase(String token) {
        // The token is saved before consuming. If the consume never reports OK, the next payment
        // connection finds it and consumes it again.
        MmkvStore.put(activity, tokenKey, token);
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Cleared only on OK; any other code keeps the token and logs an event with
                    // the code and message.
                    MmkvStore.put(activity, tokenKey, "");
                } else {
                    EventTracker.onEvent(activity, "mmc_gm_pay_info", "消耗商品失败" + " Code:" + billingResult.getResponseCode() + " Message:" + billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * 确认订阅购买（订阅型商品）
     */
    public final void acknowledgePurchase(Purchase purchase) {
        // Only purchased, unacknowledged items are acknowledged; pending or already acknowledged
        // purchases are left alone.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            int code = billingResult.getResponseCode();
                        }
                    });
        }
    }

    public final void startConnection(boolean isStatic) {
        // isStatic true means a query is waiting in connectCallback; false runs the payment path.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int code = billingResult.getResponseCode();

                if (code == BillingClient.BillingResponseCode.OK) {//代表连接建立成功
                    if (isStatic) {
                        if (connectCallback != null) {
                            connectCallback.onConnectSuccess();
                        }
                        // Cleared after use so a later connection does not rerun the same query.
                        connectCallback = null;
                        return;
                    }

                    // Payment path: a token left from an earlier unfinished consume is consumed
                    // before the new purchase starts.
                    String purchaseToken = (String) MmkvStore.get(activity, tokenKey, "");

                    if (!TextUtils.isEmpty(purchaseToken)) {
                        //消耗消费型商品
                        consumePurchase(purchaseToken);
                    }

                    // A one-item list with the stored productId, typed by isSubscription.
                    // billingClient is already set, so querySkuDetailInfo takes its direct branch
                    // and hands the result to SkuDetailsListener.
                    List<String> skuList = new ArrayList<>();
                    skuList.add(productId);
                    //商品类型
                    String type = isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
                    querySkuDetailInfo(activity, skuList, type, new SkuDetailsListener(this));
                } else {
                    //代表连接建立失败
                    if (connectCallback != null) {
                        connectCallback.onConnectFail();
                    }
                    // A failed setup is reported to both payCallback and connectCallback,
                    // whichever one started the connection.
                    if (payCallback != null) {
                        payCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is reported the same way as a failed setup, and connectCallback is
                // not cleared here.
                if (payCallback != null) {
                    payCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                }
                if (connectCallback != null) {
                    connectCallback.onConnectFail();
                }
            }
        });
    }

    public static class SingletonHolder {
        public static final GmPayClient INSTANCE = new GmPayClient();
    }
}
