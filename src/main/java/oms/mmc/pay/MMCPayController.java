/*
 * Runs one payment at a time through a channel chosen by the static mFlow. goPay stores
 * PayIntentParams, then startPay builds channel order content and asks PayOrderManager for an
 * order id; the answer goes to an OrderResultCallback, which starts the channel payer. Payers are
 * created lazily per controller and all report to one PayResultHandler. That handler turns their
 * raw results into onPaySuccessed, onPayFailture or onPayCancel, using payParams when set or data
 * parsed from the info string otherwise. Those three post to the main looper and pick the
 * four-argument ServiceContentPayListener methods when the listener implements that interface.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alipay.AlipayPayer;
import alipay.AlipayUtils;
import pay.gm.GmPayClient;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.util.LogUtil;
import pay.MMPayHelper;
import pay.MMPayManager;
import paycore.PayCallback;
import payment.PayCodec;
import app.payment.UnionPayHandler;
import app.payment.UnionPayOrders;
import wxpay.WxPay;
import wxpay.WxPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付控制类，集合了支付宝、微信、银联支付
 */
public class MMCPayController {

    /**
     * Log tag, also used by ServiceContent and by OrderResultCallback.
     */
    public static final String TAG = "MMCPayController";

    //++++++++== 支付流程类型（支付方式） ++++++++==
    public static enum MMCPayFlow {
        /**
         * NONE makes goPay return without any callback; every other value selects one branch in
         * startPay and in OrderResultCallback.callback.
         */
        ALIPAY, WECHAT, UNIONPAY, GMPAY, MMPAY, NONE;
    }

    /**
     * Static, so one flow is shared by every controller in the process and must be set before
     * goPay; onActivityResult only forwards while it is UNIONPAY.
     */
    public static MMCPayFlow mFlow = MMCPayFlow.NONE;

    public Context context;
    /**
     * The payer fields are filled only by their getters below, and OrderResultCallback reads these
     * fields directly, so the getter for the current flow must have been called before the order
     * id comes back.
     */
    public WxPay wxPay;
    public UnionPayHandler unionPay;
    public AlipayPayer aliPay;
    public MMPayManager mmPay;
    /**
     * Built in the constructor, before any getter can run, so every payer this controller creates
     * reports to this one handler.
     */
    public PayResultHandler payResultHandler;
    public PayListener payListener;
    /**
     * The constructor registers one entry first, which copies each reported order id into
     * payParams; entries added later follow it in the list.
     */
    public List<OrderCallback> orderCallbacks = new ArrayList<>();
    public PayOrderManager orderIdRequester;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whatever thread a payer
     * reports from.
     */
    public Handler mainHandler;

    /**
     * Replaced by each goPay; while it is null, PayResultHandler falls back to parsing the info
     * string a payer sends.
     */
    public PayIntentParams payParams;

    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_PRIZE_NAME = "prize_name";
    public static final String KEY_APPTYPE = "apptype";
    public static final String KEY_APPID = "appid";
    public static final String KEY_USERID = "userid";
    public static final String KEY_PRODUCTID = "productid";
    public static final String KEY_ORDERID = "orderid";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_PRIZE = "prize";
    public static final String KEY_PRIZERULEID = "prizeruleid";
    public static final String KEY_CONTENT = "content";
    public static final String APP_KEY = "appkey";
    public static final String APPTYPE_ANDROID = "1";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_CHANNEL_META_KEY = "DRAMEVEX_CHANNEL";
    public static final String KEY_PAGE = "page";

    public static final String SHARED_PREF_FILE_WECHAT_SAVE_NAME = "oms.mmc.pay.wechat.save.new";
    public static final String MMC_PAY_LAST_ORDER_ID = "last_order_id";

    // mmpay相关
    public boolean payReady = false;

    /**
     * Set only by PayResultHandler.onInitFinish while mmPay exists; OrderResultCallback checks it
     * to pay an MMPAY order now or defer it.
     */
    public boolean initFinished = false; //mmpay初始化完成

    /**
     * Holds at most one deferred payment: a new deferral replaces it, and it is cleared when it
     * runs or when an order is paid directly.
     */
    public DelayedOrderTask pendingTask;  //延迟支付任务

    /**
     * The Handler is tied to Looper.getMainLooper(), so construction works from any thread.
     */
    public MMCPayController(Context context, PayListener payListener) {
        this.context = context;
        this.payListener = payListener;
        this.payResultHandler = new PayResultHandler();
        this.orderIdRequester = PayOrderManager.getInstance(this.context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Keeps payParams.orderId in step with the order id the callbacks report, so later
        // success, failure and cancel reports carry it; between payments, with no params, it does
        // nothing.
        this.addOnOrderCallBack(new OrderCallback() {

            @Override
            public void callback(String orderId, int resultCode) {
                if (payParams != null) {
                    payParams.orderId = orderId;
                }
            }
        });
    }

    /**
     * Created on the first call only; later calls return the same payer and ignore the activity
     * passed in, so it stays bound to the first activity.
     */
    public AlipayPayer getAliPay(Activity activity) {
        if (aliPay == null) {
            aliPay = new AlipayPayer(activity, payResultHandler);
        }
        return aliPay;
    }

    /**
     * Same lazy rule: the first activity given is the one kept.
     */
    public WxPay getWXPay(Activity activity) {
        if (wxPay == null) {
            wxPay = new WxPay(activity, payResultHandler);
        }
        return wxPay;
    }

    @Deprecated
    public MMPayManager getMMPay(Activity activity, String appid, String appkey) {
        if (mmPay == null) {
            mmPay = new MMPayManager(activity, appid, appkey, payResultHandler);
        }
        return mmPay;
    }

    /**
     * Same lazy rule as the other getters; onActivityResult forwards to this instance.
     */
    public UnionPayHandler getUnionPay(Activity activity) {
        if (unionPay == null) {
            unionPay = new UnionPayHandler(activity, payResultHandler);
        }
        return unionPay;
    }

    /**
     * 去支付的方法!
     *
     * @param activity 调起支付的Activity
     */
    public void goPay(final Activity activity, PayIntentParams params) {
        // With no flow chosen the request is dropped and the listener hears nothing.
        if (mFlow == MMCPayFlow.NONE) {
            return;
        }
        // Stored before startPay because startPay and the order callback read the parameters from
        // this field, not from the argument.
        payParams = params;
        startPay(activity);
    }

    /**
     * 必须在Activity的方法 onActivityResult 调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the UNIONPAY flow uses activity results; for other flows they are ignored here.
        if (unionPay != null && mFlow == MMCPayFlow.UNIONPAY) {
            unionPay.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 在Activity的onDestroy方法里，调用此方法
     */
    public void onDestroy() {
        // Only the WECHAT payer is released here; the other payers get no teardown call.
        if (wxPay != null) {
            wxPay.onDestroy();
        }
    }

    /**
     * 添加订单服务器回调，选填.
     */
    public void addOnOrderCallBack(OrderCallback orderCallback) {
        // Null is ignored, but duplicates are kept, so the same callback added twice stays in the
        // list twice.
        if (orderCallback != null) {
            orderCallbacks.add(orderCallback);
        }
    }

    /**
     * @deprecated 该方法已经被废弃，请使用{@link #addOnOrderCallBack}方法
     */
    @Deprecated
    public void setOnOrderCallBack(OrderCallback orderCallback) {
        addOnOrderCallBack(orderCallback);
    }

    /**
     * 请求订单号并开始支付
     */
    public final void startPay(Activity activity) {
        // payParams must already be set, as goPay does. With flow NONE no branch matches,
        // orderContent stays null, and the call ends in a failure report.
        String orderContent = null;
        if (mFlow == MMCPayFlow.ALIPAY) {
            orderContent = AlipayUtils.getAlipayOrderContent(activity,
                    payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.productName,
                    payParams.productContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (mFlow == MMCPayFlow.WECHAT) {
            orderContent = WxPayHelper.getWXOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent,
                    payParams.productName, payParams.productContent, payParams.isWxPayV3, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (mFlow == MMCPayFlow.UNIONPAY) {
            orderContent = UnionPayOrders.getUnionOrderContent(activity, payParams.username, payParams.productid, payParams.serverid,
                    payParams.serviceContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (mFlow == MMCPayFlow.GMPAY) {
            orderContent = GmPayClient.getGmpayOrderContent(activity,
                    payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent,
                    payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (mFlow == MMCPayFlow.MMPAY) {
            orderContent = MMPayHelper.getMMOrderContent(activity,
                    payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid);
        }
        // No order content means no order can be requested; the listener gets a failure whose
        // fields are all null, not the product data.
        if (TextUtils.isEmpty(orderContent)) {
            this.onPayFailture(null, null, null, null, null);
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[PAY] [Order] [Add] \u652f\u4ed8\u7b2c\u4e00\u6b65\u8bf7\u6c42\u6dfb\u52a0\u8ba2\u5355\u65f6\u5019\u5f00\u53d1\u8005\u751f\u6210\u7684ServiceContent\u5185\u5bb9:\n");
        sb.append(payParams.serviceContent.getContent());

        // The reply arrives later at a new OrderResultCallback holding this activity and
        // orderContent, so a retry can resend exactly the same content.
        orderIdRequester.asyncRequestOrderId(activity, orderContent, new OrderResultCallback(this, activity, orderContent));
    }

    /**
     * From OrderResultCallback the prizeId argument is the order result code isOK, so the order
     * callbacks get that code with the order id before the MMPAY purchase starts.
     */
    public final void payOrder(Activity activity, MMPayManager mmPay, String orderId,
                               int prizeId, String mmAppCode) {
        PayHelper.orderCallBackHelper(orderCallbacks, orderId, prizeId);
        mmPay.buyAndPay(activity, orderId, mmAppCode, payResultHandler);
    }

    /**
     * 通知支付成功
     *
     * @param productid 产品id
     */
    public void onPaySuccessed(final String orderid, final String productid, final String serverid, final ServiceContent serviceData) {
        // Posted rather than run inline, so the listener always runs on the main thread, after the
        // current call has returned.
        runInUiThread(new Runnable() {

            @Override
            public void run() {
                if (payListener == null) {
                    return;
                }
                // A ServiceContentPayListener also gets the order id; a plain PayListener gets the
                // three-argument form without it.
                if (payListener instanceof ServiceContentPayListener) {
                    ((ServiceContentPayListener) payListener).onPaySuccessed(orderid, productid, serverid, serviceData);
                } else {
                    payListener.onPaySuccessed(productid, serverid, serviceData);
                }
            }
        });
    }

    /**
     * 通知支付失败
     */
    public void onPayFailture(final String orderid, final String productid,
                              final String serverid, final ServiceContent serviceData, final String payType) {
        runInUiThread(new Runnable() {

            @Override
            public void run() {
                if (payListener == null) {
                    return;
                }
                if (payListener instanceof ServiceContentPayListener) {
                    ((ServiceContentPayListener) payListener).onPayFailture(orderid, productid, serverid, serviceData);
                } else {
                    payListener.onPayFailture(productid, serverid, serviceData);
                }
            }
        });
    }

    /**
     * 通知用户支付取消
     */
    public void onPayCancel(final String orderid, final String productid, final String serverid, final ServiceContent serviceData) {
        runInUiThread(new Runnable() {

            @Override
            public void run() {
                if (payListener == null) {
                    return;
                }
                if (payListener instanceof ServiceContentPayListener) {
                    ((ServiceContentPayListener) payListener).onPayCancel(orderid, productid, serverid, serviceData);
                } else {
                    payListener.onPayCancel(productid, serverid, serviceData);
                }
            }
        });
    }

    /**
     * Posts even when already on the main thread, so the runnable is always deferred to a later
     * loop pass.
     */
    public void runInUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Non-static, so each callback reads the controller's payParams as they are when the payer
     * reports, not when the handler was made.
     */
    public class PayResultHandler implements PayCallback {

        @Override
        public void onPaySuccessed(String info) {
            // Without params, success is reported only if info parses through GooglePayExtra; an
            // empty or unparsable info string produces no callback at all.
            if (payParams == null) {
                if (!TextUtils.isEmpty(info)) {
                    GooglePayExtra extra = GooglePayExtra.parseData(info);
                    if (extra != null) {
                        MMCPayController.this.onPaySuccessed(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else {
                // Order id precedence: payParams.orderId, then the id parsed from info, then info
                // itself; for example, an empty orderId and an info string that does not parse
                // send that raw string as the order id.
                String orderID = payParams.orderId;
                if (TextUtils.isEmpty(orderID)) {
                    GooglePayExtra extra = GooglePayExtra.parseData(info);
                    if (extra != null) {
                        info = extra.getOrderId();
                    }
                } else {
                    info = orderID;
                }
                MMCPayController.this.onPaySuccessed(info, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onPayFailture(String info, String errorCode) {
            if (payParams == null) {
                // Without params, an empty info string is reported as a cancel, not a failure.
                if (TextUtils.isEmpty(info)) {
                    MMCPayController.this.onPayCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parseData(info);
                    if (extra == null) {
                        // Unparsable info is passed through as the order id, with every other
                        // field null.
                        MMCPayController.this.onPayFailture(info, null, null, null, null);
                    } else {
                        MMCPayController.this.onPayFailture(extra.getOrderId(), extra.getProductId(), extra.getServiceId(),
                                extra.getServiceContent(), null);
                    }
                }
            } else {
                // With params the info string is ignored and errorCode is passed on as payType.
                MMCPayController.this.onPayFailture(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent, errorCode);
            }

        }

        @Override
        public void onPayCancel(String info) {
            // Same mapping as failure: empty info means a bare cancel, and unparsable info becomes
            // the order id.
            if (payParams == null) {
                if (TextUtils.isEmpty(info)) {
                    MMCPayController.this.onPayCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parseData(info);
                    if (extra == null) {
                        MMCPayController.this.onPayCancel(info, null, null, null);
                    } else {
                        MMCPayController.this.onPayCancel(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else {
                MMCPayController.this.onPayCancel(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onGMPaySuccessed(final String orderId, final int code, final String purchaseData, final String signature) {
            if (payParams == null) {
                orderIdRequester.asyncSendGooglePayResult(orderId, code, purchaseData, signature, null, null);
                onPaySuccessed(orderId);
            } else {
                // 在线订单需等待结果发送成功后再通知
                if (!TextUtils.isEmpty(payParams.onLineOrderId)) {
                    // For an online order, success is reported only after the server accepts the
                    // result; a failed send is reported as a failure with error code "50000".
                    orderIdRequester.asyncSendGooglePayResult(orderId, code, purchaseData, signature, null, new PayOrderManager.SendResultListener() {
                        @Override
                        public void sendResultSuccess(boolean sendResultSuccess) {
                            if (sendResultSuccess) {
                                onPaySuccessed(orderId);
                            } else {
                                onPayFailture(orderId, "50000");
                            }
                        }
                    });
                } else {
                    // Without an online order id, success is reported at once and the send is not
                    // awaited.
                    orderIdRequester.asyncSendGooglePayResult(orderId, code, purchaseData, signature, null, null);
                    onPaySuccessed(orderId);
                }
            }
        }

        /**
         * These callbacks do nothing here; initialization state is tracked in onInitFinish.
         */
        @Override
        public void onInitFinished() {
        }

        @Override
        public void onQueryFinish(String info, HashMap<String, Object> returnDatas) {
        }

        @Override
        public void onUnsubscribeFinish(String info) {
        }

        @Override
        public void onBillingFinish(String info, HashMap<String, Object> returnDatas) {
        }

        @Override
        public void onInitFinish(String info) {
            // Counts only when an MMPAY manager exists. A pending task runs only if its flag is
            // "3", the flag OrderResultCallback uses for deferred MMPAY payments; it starts after
            // 1000 ms and is then dropped so it runs once.
            if (mmPay != null) { //mmpay初始完成
                initFinished = true;
                if (pendingTask != null) {
                    if (pendingTask.isOrderFlag("3")) {
                        pendingTask.runDelayed(1000);
                        pendingTask = null;
                    }
                }
            }
        }

        @Override
        public void onBeforeApply() {
        }

        @Override
        public void onAfterApply() {
        }

        @Override
        public void onBeforeDownload() {
        }

        @Override
        public void onAfterDownload() {
        }
    }

    /**
     * Callbacks without the order id; a listener that also needs the id implements
     * ServiceContentPayListener.
     */
    public static interface PayListener {

        public void onPaySuccessed(String productid, String serverid, ServiceContent data);

        public void onPayFailture(String productid, String serverid, ServiceContent data);

        public void onPayCancel(String productid, String serverid, ServiceContent data);
    }

    /**
     * 根据生成的OrderId的结果，生成不同的回调，<br>
     * 从生成的OrderId结果中，获取的结果码：<br>
     * 目前有三种类型；<br>
     * NOT_NET(0)：联网失败）<br>
     * SUCCESS(1)：联网成功）<br>
     * NOT_ORDER(2)：免费的商品，不获取订单）<br>
     */
    public static interface OrderCallback {

        /**
         * OrderId回调
         *
         * @param orderId    获得订单
         * @param resultCode 联网状态， 是否成功
         */
        public void callback(String orderId, int resultCode);
    }

    //+++++++++++++++++++++++++++ ServiceContent Begin ++++++++++++++++++++++++++++++

    public static class ServiceContent implements Parcelable {

        /**
         * The version is written beside content in both the encoded string form and the Parcel
         * form.
         */
        public int version;
        public String content;

        public ServiceContent(int version, String content) {
            this.version = version;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public int getVersion() {
            return version;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * 获取编码后的内容字符串<br>
         *
         * @return
         */
        public String getContentString() {
            // Builds a JSON object from version and content and encodes its text with PayCodec;
            // for example, version 1 and content "a" give {"version":1,"content":"a"} before
            // encoding. A JSONException is only logged, and the object built so far is still
            // encoded.
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("version", this.version);
                jsonObj.put("content", this.content);
            } catch (JSONException e) {
                LogUtil.e(TAG, "getContentString\u6267\u884c\u51fa\u9519", e);
            }
            return PayCodec.encode(jsonObj.toString());
        }

        public static ServiceContent parseServiceContent(String content) {
            String jsonStr;
            try {
                // The decoded bytes are read as UTF-8; any failure, such as bad input, a missing
                // key or a wrong type, is logged and the method returns null, so callers must
                // check for null.
                jsonStr = new String(PayCodec.decode(content), "UTF-8");
                JSONObject obj = new JSONObject(jsonStr);
                int version = obj.getInt("version");
                String servicecontent = obj.getString("content");
                return new ServiceContent(version, servicecontent);
            } catch (Exception e) {
                LogUtil.e(MMCPayController.TAG, "parseServiceContent\u6267\u884c\u51fa\u9519", e);
            }
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, version then content, must match the read order in the Parcel
            // constructor, or the fields get swapped or corrupted.
            dest.writeInt(version);
            dest.writeString(content);
        }

        public ServiceContent(Parcel parcel) {
            this.version = parcel.readInt();
            this.content = parcel.readString();
        }

        /**
         * Required by Parcelable so the platform can rebuild instances from a Parcel through the
         * constructor above.
         */
        public static final Parcelable.Creator<ServiceContent> CREATOR = new Parcelable
                .Creator<ServiceContent>() {
            public ServiceContent createFromParcel(Parcel parcel) {
                return new ServiceContent(parcel);
            }

            public ServiceContent[] newArray(int size) {
                return new ServiceContent[size];
            }
        };
    }
    //+++++++++++++++++++++++++++ ServiceContent End ++++++++++++++++++++++++++++++++

    /**
     * 延迟任务，用于延迟支付
     */
    public abstract class DelayedOrderTask implements Runnable {

        /**
         * Compared by isOrderFlag; onInitFinish replays only tasks whose flag is "3".
         */
        public String orderFlag;

        public DelayedOrderTask(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        /**
         * A null or empty own flag never matches, not even an empty argument.
         */
        public boolean isOrderFlag(String orderFlag) {
            if (TextUtils.isEmpty(this.orderFlag)) {
                return false;
            }
            return this.orderFlag.equals(orderFlag);
        }

        public void runDelayed(long delay) {
            // new Handler() binds to the calling thread's looper, so runDelayed must be called on
            // a thread that has a Looper, and the task runs on that thread.
            Handler handler = new Handler();
            handler.postDelayed(this, delay);
        }
    }

    /**
     * A listener of this type receives only the four-argument calls from this controller, never
     * the inherited three-argument ones.
     */
    public static interface ServiceContentPayListener extends PayListener {

        public void onPaySuccessed(String orderid, String productid, String serverid, ServiceContent userpayTime);

        public void onPayFailture(String orderid, String productid,
                                  String serverid, ServiceContent userpayTime);

        public void onPayCancel(String orderid, String productid,
                                String serverid, ServiceContent userpayTime);
    }

    /**
     * 空实现的支付监听，方便接入者使用.
     */
    public static class EmptyPayListener implements ServiceContentPayListener {

        /**
         * All six methods are empty, so a subclass overrides only what it needs; as a
         * ServiceContentPayListener, only its four-argument versions are called.
         */
        @Override
        public void onPayCancel(String productid, String serverid, ServiceContent data) {
        }

        @Override
        public void onPayCancel(String orderid, String productid, String serverid, ServiceContent data) {
        }

        @Override
        public void onPayFailture(String productid, String serverid, ServiceContent data) {
        }

        @Override
        public void onPayFailture(String orderid, String productid, String serverid, ServiceContent data) {
        }

        @Override
        public void onPaySuccessed(String productid, String serverid, ServiceContent data) {
        }

        @Override
        public void onPaySuccessed(String orderid, String productid, String serverid, ServiceContent data) {
        }
    }

}
