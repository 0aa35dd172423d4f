/*
 * Starts payments through several channels and turns their results into callback calls. The
 * instance methods take a JSON parameter string from the server and report empty or malformed
 * input as a failure, adding a text reason when the listener is a PayErrorCallback. Otherwise they
 * hand off to the Alipay SDK on a worker thread, to a browser, or to the WeChat SDK. Alipay
 * results come back through the instance handler, which reads payCallback set by alipay, and
 * WeChat results come back through a callback registered with WxPayManager before the request is
 * sent. Static handle methods read pay_status and JSON extras from a returned Intent and dispatch
 * to success, cancel or fail. setUpPay stores PayRequest settings and a class-wide event handler.
 */
package com.talvavan.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import analysis.AnalysisEventHandler;
import app.invoice.InvoiceDialog;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.MmkvStore;
import app.callback3.ChinaTrustDefaultCallback;
import app.callback3.LoadCallback;
import app.callback3.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

import payment.callback.PayCallback;
import payment.callback.WxPayManager;

public class PayManager2 {
    /**
     * Channel identifiers; judgeShowInvoiceDialog compares against the same text as
     * CHINATRUST_PAY, written inline.
     */
    public static final String ALIPAY = "alipay_app";
    public static final String CHINATRUST_PAY = "chinatrust";
    public static final String GMPAY = "google_iap";
    public static final String HMSPAY = "huawei_iap";
    public static final String ALIPAY_H5 = "alipay_wap";
    public static final String PAYPALPAY = "paypal_app";
    public static final String WXPAY = "wechat_app";
    public static final String WXPAY_H5 = "wechat_h5";
    public static PayEventHandler payEventHandle;
    /**
     * Set only by alipay and read only by handler; the WeChat methods call their own callback
     * argument.
     */
    public PayResultListener payCallback;
    public static AnalysisEventHandler analysisEventHandle;

    /**
     * Whole hours from now until l, truncated toward zero: 90 minutes ahead gives 1, 30 minutes
     * past gives 0, and 2.5 hours past gives -2.
     */
    public static long getHour(long l) {
        long ts = (l - System.currentTimeMillis()) / 1000 / 3600;
        return ts;
    }

    /**
     * The raw offset leaves out daylight saving, and integer division truncates: +5:30 gives 5 and
     * -3:30 gives -3.
     */
    public static int getTimezoneOffset() {
        int tz = TimeZone.getDefault().getRawOffset();
        tz = tz / 3600000;
        return tz;
    }

    public static String getNeedTime(long millis) {
        return getNeedTime("yyyyMMddHHmmss", millis);
    }

    /**
     * Uses the fixed pattern yyyyMMddHHmmss in the default locale and time zone.
     */
    public static long getDate(String dateTime) {
        return getDate("yyyyMMddHHmmss", dateTime);
    }

    public static String getNeedTime(String pattern, long time) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        String dd = df.format(new Date(time));
        return dd;
    }

    /**
     * Any exception, including a null or malformed dateTime, yields the current time, so callers
     * cannot tell bad input apart from "now".
     */
    public static long getDate(String pattern, String dateTime) {
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        long timeStamp = 0L;

        try {
            timeStamp = formatter.parse(dateTime).getTime();
            return timeStamp;
        } catch (Exception e) {
            e.printStackTrace();
            timeStamp = System.currentTimeMillis();
            return timeStamp;
        }
    }

    public static final int ALIPAY_PAY_FLAG = 1;
    // Receives the Alipay result posted from the background pay thread.
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    // msg.obj is the Map returned by payV2 in alipay.
                    PayResult payResult = new PayResult((Map)msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // "9000" maps to success and "6001" to cancel. Any other status, including
                    // null, counts as failure, since TextUtils.equals handles null.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (PayManager2.this.payCallback != null) {
                            PayManager2.this.payCallback.onPaySuccess();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (PayManager2.this.payCallback != null) {
                            PayManager2.this.payCallback.onPayCancel();
                        }
                    } else if (PayManager2.this.payCallback != null) {
                        PayManager2.this.payCallback.onPayFailture();
                    }
                default:
            }
        }
    };

    /**
     * wxpay passes false for the sign check and true for registration, so the app id is registered
     * before sendReq.
     */
    public static IWXAPI getWxApi(Context context, String appId, boolean withCheckSign, boolean withRegister) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, withCheckSign);
        if (withRegister) {
            wxapi.registerApp(appId);
        }

        return wxapi;
    }

    public static PayEventHandler getPayEventHandle() {
        return payEventHandle;
    }

    /**
     * When resultCode is not -1 or data is null, the callback is not called at all.
     */
    public static void handlePayLauncherResult(int resultCode, Intent data, PayResultCallback callback) {
        if (resultCode == -1 && data != null) {
            handlePayOrderResult(data, callback);
        }

    }

    @Deprecated
    public static void handlePayResult(int requestCode, int resultCode, Intent data, PayResultCallback callback) {
        // Same as handlePayLauncherResult, but it also requires request code 567.
        if (requestCode == 567 && resultCode == -1 && data != null) {
            handlePayOrderResult(data, callback);
        }

    }

    public static void handlePayLauncherResultGM(int resultCode, Intent data, GmPayCallback callback) {
        if (resultCode == -1 && data != null) {
            handleGmPayResult(data, callback);
        }

    }

    /**
     * Returns -1 when the result code is not -1, when data is null, or when the extra is missing.
     */
    public static int getWebGmPayBackPayStatus(int resultCode, Intent data) {
        return resultCode == -1 && data != null?data.getIntExtra("pay_status", -1):-1;
    }

    @Deprecated
    public static void handlePayResultGM(int requestCode, int resultCode, Intent data, GmPayCallback callback) {
        if (requestCode == 567 && resultCode == -1 && data != null) {
            handleGmPayResult(data, callback);
        }

    }

    public static void handlePayLauncherResultGMWithWeb(androidx.fragment.app.FragmentActivity activity, int resultCode, Intent data, GmPayCallback gmCallback, LoadCallback webCallback) {
        if (resultCode == -1 && data != null) {
            handlePayResultInternalGMWithWeb(activity, data, gmCallback, webCallback);
        }

    }

    /**
     * webCallback always gets an outcome, falling back to ChinaTrustDefaultCallback, while
     * gmCallback is optional. On success, orderNo is "" when fromJson returns null for the order
     * JSON.
     */
    public static void handlePayResultInternalGMWithWeb(androidx.fragment.app.FragmentActivity activity, Intent data, GmPayCallback gmCallback, LoadCallback webCallback) {
        if (webCallback == null) {
            webCallback = new ChinaTrustDefaultCallback(activity);
        }

        // pay_status: 2 = paid, 4 = cancelled, anything else = failed
        int payStatus = data.getIntExtra("pay_status", 0);
        String orderNo;
        if (payStatus == 2) {
            String orderDataJson = data.getStringExtra("pay_order_data");
            String skuDataJson = data.getStringExtra("pay_sku_data");
            String purchaseDataJson = data.getStringExtra("pay_purchase_data");
            String weburl = data.getStringExtra("pay_web_data");
            PayOrderModel orderModel = (PayOrderModel) JsonUtils.fromJson(orderDataJson, PayOrderModel.class);
            orderNo = orderModel != null?orderModel.getOrderId():"";
            if (gmCallback != null) {
                gmCallback.onSuccess(orderNo, (Purchase)JsonUtils.fromJson(purchaseDataJson, Purchase.class), (GmProductDetails)JsonUtils.fromJson(skuDataJson, GmProductDetails.class));
            }

            webCallback.onSuccess(orderNo, weburl);
        } else if (payStatus == 4) {
            if (gmCallback != null) {
                gmCallback.onCancel();
            }

            webCallback.onCancel();
        } else {
            if (gmCallback != null) {
                gmCallback.onFail("");
            }

            webCallback.onFail();
        }

    }

    /**
     * Does something only for the chinatrust type with a non-empty orderId. The dialog opens only
     * when the server check succeeds, and failures are silently dropped.
     */
    public static void judgeShowInvoiceDialog(androidx.fragment.app.FragmentActivity activity, String payType, final String orderId) {
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("chinatrust")) {
                if (!TextUtils.isEmpty(orderId)) {
                    PayRequest.reqCheckInvoice(activity, orderId, new SimpleCallback() {
                        @Override
                        public void onSuccess() {
                            InvoiceDialog dialog = new InvoiceDialog(activity, orderId);
                            dialog.show();
                        }

                        @Override
                        public void onFail(String text) {
                        }
                    });
                }

            }
        }
    }

    /**
     * Reports success only, using the default callback when none is given.
     */
    public static void handlePayChinaTrustResult(androidx.fragment.app.FragmentActivity activity, String orderId, String weburl, LoadCallback webCallback) {
        if (webCallback == null) {
            webCallback = new ChinaTrustDefaultCallback(activity);
        }

        ((LoadCallback)webCallback).onSuccess(orderId, weburl);
    }

    /**
     * Any status other than 2, including a cancel, reaches the callback as onPayFail(null). On
     * success, orderModel may be null if the JSON fails to parse.
     */
    public static void handlePayOrderResult(Intent data, PayResultCallback callback) {
        int payStatus = data.getIntExtra("pay_status", 0);
        if (payStatus == 2) {
            String orderDataJson = data.getStringExtra("pay_order_data");
            if (callback != null) {
                PayOrderModel orderModel = (PayOrderModel) JsonUtils.fromJson(orderDataJson, PayOrderModel.class);
                callback.onPaySuccess(orderModel);
            }
        } else if (callback != null) {
            callback.onPayFail((PayOrderModel)null);
        }

    }

    /**
     * Same three-way split as the web variant, but with no web callback.
     */
    public static void handleGmPayResult(Intent data, GmPayCallback callback) {
        int payStatus = data.getIntExtra("pay_status", 0);
        if (payStatus == 2) {
            String orderDataJson = data.getStringExtra("pay_order_data");
            String skuDataJson = data.getStringExtra("pay_sku_data");
            String purchaseDataJson = data.getStringExtra("pay_purchase_data");
            if (callback != null) {
                PayOrderModel orderModel = (PayOrderModel) JsonUtils.fromJson(orderDataJson, PayOrderModel.class);
                String orderNo = orderModel != null?orderModel.getOrderId():"";
                callback.onSuccess(orderNo, (Purchase)JsonUtils.fromJson(purchaseDataJson, Purchase.class), (GmProductDetails)JsonUtils.fromJson(skuDataJson, GmProductDetails.class));
            }
        } else if (payStatus == 4) {
            if (callback != null) {
                callback.onCancel();
            }
        } else if (callback != null) {
            callback.onFail("");
        }

    }

    public static void setPayEventHandle(PayEventHandler handle) {
        payEventHandle = handle;
    }

    /**
     * Passes the test-url flag and the HMAC name and secret into PayRequest's static setters, and
     * replaces payEventHandle.
     */
    public static void setUpPay(boolean isTestUrl, String name, String secret, PayEventHandler handler) {
        PayRequest.setTestUrl(isTestUrl);
        PayRequest.setHmacName(name);
        PayRequest.setHmacSecret(secret);
        payEventHandle = handler;
    }

    public static void setPayPluginAnalysisEventHandle(AnalysisEventHandler analysisEventHandle2) {
        analysisEventHandle = analysisEventHandle2;
    }

    public static AnalysisEventHandler getAnalysisEventHandle() {
        return analysisEventHandle;
    }

    /**
     * payParams is JSON whose "parameters" value is itself a JSON string holding "string", so it
     * is parsed twice. payV2 blocks, so it runs on a new thread and posts its result to handler
     * with what=1.
     */
    public void alipay(final Activity activity, String payParams, PayResultListener callback) {
        payCallback = callback;
        String orderString;
        if (TextUtils.isEmpty(payParams)) {
            if (callback != null) {
                callback.onPayFailture();
                if (callback instanceof PayErrorCallback) {
                    ((PayErrorCallback)callback).onPayFailure("ali pay payString is empty");
                }
            }

        } else {
            try {
                String parameters = (new JSONObject(payParams)).getString("parameters");
                orderString = (new JSONObject(parameters)).getString("string");
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderString, true);
                        result.toString();
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        PayManager2.this.handler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof PayErrorCallback) {
                        ((PayErrorCallback)callback).onPayFailure("ali pay json exception");
                    }
                }
            }

        }
    }

    /**
     * Only failures are reported here. Once the charge_url page opens in the in-app browser, the
     * callback is never told of success or cancel.
     */
    public void alipayH5(Activity activity, String payParams, PayResultListener callback) {
        try {
            if (TextUtils.isEmpty(payParams)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof PayErrorCallback) {
                        ((PayErrorCallback)callback).onPayFailure("ali h5 pay payString is empty");
                    }
                }

                return;
            }

            String url = (new JSONObject(payParams)).getString("charge_url");
            WebBrowserActivity.goBrowser(activity, url, "", "支付订单");
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
                if (callback instanceof PayErrorCallback) {
                    ((PayErrorCallback)callback).onPayFailure("ali h5 pay exception");
                }
            }
        }

    }

    /**
     * Calls WxPayManager.setupWXPayFinish, the counterpart of the setupWXPayCallBack call made in
     * wxpay.
     */
    public void onDestroy() {
        WxPayManager.get().setupWXPayFinish();
    }

    /**
     * The nested "parameters" JSON must hold every key that createPayReq reads. The callback is
     * registered with WxPayManager before sendReq so the result has a receiver. The app id is
     * saved to MmkvStore before sending.
     */
    public void wxpay(Activity activity, String payParams, PayResultListener callback) {
        try {
            if (TextUtils.isEmpty(payParams)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof PayErrorCallback) {
                        ((PayErrorCallback)callback).onPayFailure("wx pay payString is empty");
                    }
                }

                return;
            }

            String Parameters = (new JSONObject(payParams)).getString("parameters");
            PayReq req = this.createPayReq(activity, new JSONObject(Parameters));
            if (req == null) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof PayErrorCallback) {
                        ((PayErrorCallback)callback).onPayFailure("wx pay req is null");
                    }
                }

                return;
            }

            MmkvStore.put(activity, "talvavan_pay_wx_app_id", req.appId);
            IWXAPI api = getWxApi(activity, req.appId, false, true);
            WxPayManager.get().setupWXPayCallBack(activity, new PayCallback() {
                @Override
                public void onInitFinished() {
                }

                @Override
                public void onPayCancel(String message) {
                    if (callback != null) {
                        callback.onPayCancel();
                    }

                }

                @Override
                public void onPayFailture(String message, String code) {
                    if (callback != null) {
                        callback.onPayFailture();
                        if (callback instanceof PayErrorCallback) {
                            ((PayErrorCallback)callback).onPayFailure("wx pay code:" + code);
                        }
                    }

                }

                @Override
                public void onPaySuccessed(String message) {
                    if (callback != null) {
                        callback.onPaySuccess();
                    }

                }
            });
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }

    }

    /**
     * Opens charge_url in an outside app with a VIEW intent. If no app can handle it, the
     * RuntimeException is caught and reported as a failure.
     */
    public void wxpayH5(Activity activity, String payParams, PayResultListener callback) {
        try {
            if (TextUtils.isEmpty(payParams)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof PayErrorCallback) {
                        ((PayErrorCallback)callback).onPayFailure("wx h5 pay payString is empty");
                    }
                }

                return;
            }

            String url = (new JSONObject(payParams)).getString("charge_url");

            Intent action = new Intent("android.intent.action.VIEW");
            action.setData(Uri.parse(url));
            action.addFlags(268435456);
            activity.startActivity(action);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
                if (callback instanceof PayErrorCallback) {
                    ((PayErrorCallback)callback).onPayFailure("wx h5 pay exception");
                }
            }
        }

    }

    /**
     * All seven keys are required: getString throws on any missing one, and the method then
     * returns null.
     */
    public final PayReq createPayReq(Context ct, JSONObject data) {
        try {
            PayReq req = new PayReq();
            req.appId = data.getString("appid");
            req.partnerId = data.getString("partnerid");
            req.prepayId = data.getString("prepayid");
            req.nonceStr = data.getString("noncestr");
            req.timeStamp = data.getString("timestamp");
            req.packageValue = data.getString("package");
            req.sign = data.getString("sign");
            return req;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null context counts as finishing. A Context that is not an Activity always gives false.
     */
    public static boolean isFinishing(Context activity) {
        if (activity == null) {
            return true;
        } else {
            boolean result = false;
            if (activity instanceof Activity && ((Activity)activity).isFinishing()) {
                result = true;
            }

            if (activity instanceof Activity && ((Activity)activity).isDestroyed()) {
                result = true;
            }

            return result;
        }
    }

    /**
     * Looks up the package by name; the exception PackageManager throws for a missing package is
     * caught, leaving false.
     */
    public static boolean isInstallWeixin(Context context) {
        if (context == null) {
            return false;
        } else {
            boolean isInstalled = false;

            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    return false;
                }

                PackageInfo pi = pm.getPackageInfo("com.tencent.mm", 0);
                if (pi != null) {
                    isInstalled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return isInstalled;
        }
    }

    /**
     * Converts milliseconds to HH:mm:ss, for example 3,725,000 ms is 3725 s, which gives
     * "01:02:05". %02d sets a minimum width, so 100 hours or more prints three digits.
     */
    public static String formatLongToTimeStr(long l) {
        String timeStr = null;
        long hour = 0L;
        long minute = 0L;
        long second = 0L;
        second = l / 1000L;
        if (second < 60L) {
            second = l / 1000L;
        } else if (second < 3600L) {
            minute = second / 60L;
            second %= 60L;
        } else {
            hour = second / 3600L;
            minute = second / 60L % 60L;
            second = second % 3600L % 60L;
        }

        timeStr = String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
        return timeStr;
    }

    /**
     * Converts milliseconds to mm:ss: 125,000 ms gives "02:05". At 3600 s or more, minutes are
     * taken modulo 60, so 3,725,000 ms also gives "02:05".
     */
    public static String formatLongToTimeStr2(long l) {
        String timeStr = null;
        long minute = 0L;
        long second = 0L;
        second = l / 1000L;
        if (second < 60L) {
            second = l / 1000L;
        } else if (second < 3600L) {
            minute = second / 60L;
            second %= 60L;
        } else {
            minute = second / 60L % 60L;
            second = second % 3600L % 60L;
        }

        timeStr = String.format("%02d", minute) + ":" + String.format("%02d", second);
        return timeStr;
    }
}
