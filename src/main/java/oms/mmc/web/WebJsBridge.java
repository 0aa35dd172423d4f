/*
 * Bridges a WebView page and the native app. postMessage parses a JSON message and dispatches it
 * by reflection to a public method of the same name, picking the overload from whether params and
 * a callback id are present. Each info getter builds a JSON object from the activity and
 * intentParams, returns it, and also sends it to a named page function through callJs.
 * MMCOnlinePay picks Google, Huawei, intent-based or platform payment from the pay version and
 * flags. All of these read the shared activity, webView, intentParams and resultClass, so the
 * constructor or setData must fill them before the page calls in.
 */
package oms.mmc.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.gm.GmPayProcessor;
import com.talvavan.pay.model.PayParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import pay.hms.HmsPayHelper;
import pay.hms.PayCallback;

import app.http.callback.FileCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.R;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.ApkInstaller;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.NotificationUtils2;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.PhoneInfoUtils;

import app.order.OnlineUserStore;
import app.order.OrderRecover;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge implements JsCallJavaCallBack, JsMessageCallBack {

    /**
     * Activity class passed unchanged as the result target to PayIntentParams.startPay and
     * PayParams.startPay.
     */
    public Class<?> resultClass;
    /**
     * Page that receives the scripts built by callJs; scripts are posted to it so they run on its
     * own thread.
     */
    public WebView webView;
    /**
     * Supplies product, user, payment switches, pay version and the nweb version that selects the
     * callJs script form; most methods dereference it without a null check.
     */
    public WebIntentParams intentParams;

    /**
     * Leaves every field null, so setData has to run before any bridge method is called.
     */
    public WebJsBridge() {
    }

    public WebJsBridge(FragmentActivity activity, Class<?> resultClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.resultClass = resultClass;
        this.webView = webView;
        this.intentParams = intentParams;
    }

    /**
     * The two %s slots take the function name and the JSON text, each inside single quotes; used
     * only when nweb_ver is non-empty.
     */
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:MMCWKEventWeb.callJsFunc('%s', '%s');";

    /**
     * The data string is stored as a JSON string, not parsed, so the page gets it escaped: data
     * {"a":1} arrives as "data":"{\"a\":1}".
     */
    public static void callJs(WebView webView, String functionName, int status, String data, String nweb_ver) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJs(webView, functionName, jsonObject, nweb_ver);
    }

    /**
     * A JSONObject or JSONArray passed here is nested as structure rather than as an escaped
     * string; a String argument resolves to the overload above.
     */
    public static void callJs(WebView webView, String functionName, int status, Object data, String nweb_ver) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callJs(webView, functionName, jsonObject, nweb_ver);
    }

    /**
     * Does nothing when functionName is null or empty, which is how the one-argument interface
     * methods, passing a null callback, only return their value without calling back.
     */
    public static void callJs(WebView webView, String functionName, JSONObject data, String nweb_ver) {
        if (!TextUtils.isEmpty(functionName)) {
            final String script;
            if (!TextUtils.isEmpty(nweb_ver)) {
                // The whole payload sits inside a single-quoted JS literal, so backslashes are
                // decoded once by JavaScript before the page parses the JSON.
                String format = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, functionName, data.toString());
                // Already doubly escaped quotes are parked under a placeholder first so the next
                // replace does not escape them a second time.
                format = format.replace("\\\\\\\"", "##########");
                // Each \" becomes \\\", which the JS literal decodes back to \"; for example, data
                // whose "data" field holds {\"a\":1} still parses as the string {"a":1}.
                format = format.replace("\\\"", "\\\\\\\"");
                // Parked quotes get seven backslashes, which the JS literal reduces to the \\\"
                // they started as.
                format = format.replace("##########", "\\\\\\\\\\\\\\\"");
                script = format;
            } else {
                // Calls the function directly with the JSON text as one single-quoted argument,
                // without the re-escaping done in the versioned form.
                script = "javascript:" + functionName + "('" + data.toString() + "')";
            }
            // A page's bridge call comes in on the JavaBridge thread; the WebView takes calls only on its own.
            webView.post(() -> webView.loadUrl(script));
        }
    }

    @Override
    public void MMCLogout() {
        Toast.makeText(activity, "请退出登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postMessage(String params) {
        try {
            // getString throws when methodName is missing, and the catch below drops the message;
            // optString gives "" for an absent params or callBackID.
            JSONObject jsonObject = new JSONObject(params);
            String methodName = jsonObject.getString("methodName");
            String paramsStr = jsonObject.optString("params");
            String callBackID = jsonObject.optString("callBackID");

            // An empty object "{}" counts as no params, so the lookup omits the params argument.
            boolean hasParams = !TextUtils.isEmpty(paramsStr) && !"{}".equals(paramsStr);
            boolean hasCallBack = !TextUtils.isEmpty(callBackID);

            // Overload choice: params and callback give (String, String); exactly one of them
            // gives (String) receiving whichever is present; neither gives no arguments. For
            // example, {"methodName":"getAppInfo","callBackID":"cb1"} calls getAppInfo("cb1").
            Method method = null;
            if (hasParams) { // 含有参数
                if (hasCallBack) {
                    method = loopToGetMethod(getClass(), methodName, String.class, String.class);
                } else {
                    method = loopToGetMethod(getClass(), methodName, String.class);
                }
            } else { // 没有参数
                if (hasCallBack) {
                    method = loopToGetMethod(getClass(), methodName, String.class);
                } else {
                    method = loopToGetMethod(getClass(), methodName);
                }
            }

            // With no matching method the message is ignored without any reply to the page.
            if (method != null) {
                method.setAccessible(true);
                if (hasParams) { // 含有参数
                    if (hasCallBack) {
                        method.invoke(this, new Object[]{paramsStr, callBackID});
                    } else {
                        method.invoke(this, new Object[]{paramsStr});
                    }
                } else { // 没有参数
                    if (hasCallBack) {
                        method.invoke(this, new Object[]{callBackID});
                    } else {
                        // A null argument array means no arguments, matching the no-arg lookup.
                        method.invoke(this, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Class.getMethod matches only public methods, inherited ones included; the walk ends past
     * Object and yields null instead of throwing when nothing matches.
     */
    public Method loopToGetMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            if (clazz.getSuperclass() != null) {
                method = loopToGetMethod(clazz.getSuperclass(), name, parameterTypes);
            }
        }
        return method;
    }

    // 以下部分是通过javascript接口的回调

    @Override
    public String MMCGetCommonParams() {
        // These one-argument forms pass a null callback, so callJs sends nothing and the caller
        // gets only the returned JSON.
        return MMCGetCommonParams(null);
    }

    @Override
    public String getAppInfo() {
        return getAppInfo(null);
    }

    @Override
    public String getDeviceInfo() {
        return getDeviceInfo(null);
    }

    @Override
    public String getUserInfo() {
        return getUserInfo(null);
    }

    @Override
    public String getLastUserInfoFromApp() {
        return getLastUserInfoFromApp(null);
    }

    @Override
    public String MMCOnlineGetUserInfo(String params) {
        return MMCOnlineGetUserInfo(params, null);
    }

    @Override
    public void MMCOnlineUserInfo(String params) {
        MMCOnlineUserInfo(params, null);
    }

    @Override
    public void MMCOnlinePay(String params) {
        MMCOnlinePay(params, null);
    }

    @Override
    public void MMCDownLoadApp(String downLoadUrl) {
        // Saves to app.apk in the parent of the external cache directory; onSuccess rebuilds that
        // same path to hand to the installer.
        MMCHttp.<File>get(downLoadUrl).execute(new FileCallback(activity.getExternalCacheDir().getParent(), "app.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                Toast.makeText(activity, "开始下载", Toast.LENGTH_LONG).show();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs 0 to 1 and is scaled and truncated, e.g. 0.425 gives 42%; id 10086
                // is the one both cancel calls below remove.
                NotificationUtils2.showNotificationProgress(activity.getApplicationContext(), "正在下载", (int) (progress.fraction * 100) + "%", 10086, "dramevex", (int) (progress.fraction * 100), 100);
            }

            @Override
            public void onSuccess(ApiResponse<File> response) {
                NotificationUtils2.cancleNotification(activity.getApplicationContext(), 10086);
                // The path is rebuilt from the application context and matches the directory and
                // name given to FileCallback.
                ApkInstaller.installApk(activity.getApplicationContext(), new File(activity.getApplicationContext().getExternalCacheDir().getParent(), "app.apk"));
            }


            @Override
            public void onError(ApiResponse<File> response) {
                NotificationUtils2.cancleNotification(activity.getApplicationContext(), 10086);
            }
        });
    }

    /* 以下是关于页面的接口 */
    @Override
    public String MMCGetCommonParams(final String callBack) {
        JSONObject jsonObject = getCommonJson();
        // The result goes both to the page callback, if one is named, and back as the return
        // value.
        callJs(webView, callBack, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }

    @Override
    public void MMCCloseWindow() {
        MMCCloseWindow(null);
    }

    @Override
    public void MMCShare(String shareInfo) {
        MMCShare(shareInfo, null);
    }


    @Override
    public void MMCOpenWindow(String url) {
        MMCOpenWindow(url, null);
    }


    @Override
    public void MMCComment() {
        MMCComment(null);
    }

    @Override
    public void MMCRegist() {
        MMCRegist(null);
    }

    @Override
    public void QimingAskForWechat(String params) {
        QimingAskForWechat(params, null);
    }

    @Override
    public void MMCGoto(String page) {
        MMCGoto(page, null);
    }

    @Override
    public void showAd() {
        // Only debug builds react, by toasting and calling the page's showAdCallback; release
        // builds do nothing.
        if (LogUtil.Debug) {
            Toast.makeText(activity, "弹出广告,覆写盖方法然后处理回调", Toast.LENGTH_SHORT).show();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:showAdCallback()");
                }
            });
        }
    }

    @Override
    public void MMCLocalNotification(String info) {
        MMCLocalNotification(info, null);
    }

    @Override
    public void MMCLogin() {
        MMCLogin(null);
    }

    @Override
    public void QimingDashiMsg(String content) {
        QimingDashiMsg(content, null);
    }

    @Override
    public void QimingShowPaidTipsDialog(String content) {
        QimingShowPaidTipsDialog(content, null);
    }

    @Override
    public void MMCDailySign(String sign) {
        MMCDailySign(sign, null);
    }

    @Override
    public void MMCCloseWindow(String params) {

    }

    @Override
    public void MMCComment(String params) {
    }

    @Override
    public void MMCGoto(String page, String callback) {

    }

    @Override
    public void MMCLogin(String params) {
    }

    @Override
    public void MMCOpenWindow(String url, String params) {

    }

    @Override
    public void MMCRegist(String params) {
    }

    @Override
    public void MMCDailySign(String params, String callBack) {

    }

    @Override
    public void QimingAskForWechat(String params, String callBack) {
    }

    @Override
    public void QimingDashiMsg(String params, String callBack) {

    }

    @Override
    public void QimingShowPaidTipsDialog(String params, String callBack) {
    }


    @Override
    public void MMCShare(String shareInfo, String callback) {

    }


    @Override
    public void MMCLocalNotification(String info, String callback) {

    }

    /**
     * Replaces all four shared fields and returns this so it can be chained after the no-arg
     * constructor.
     */
    public WebJsBridge setData(FragmentActivity activity, Class<?> resultClass, WebView webView, WebIntentParams params) {
        this.activity = activity;
        this.resultClass = resultClass;
        this.webView = webView;
        this.intentParams = params;
        return this;
    }

    @Override
    public String MMCOnlineGetUserInfo(String params, String callback) {
        JSONObject jsonObject = getOnlineUserJson(params);
        // A parse failure in getOnlineUserJson still reaches the callback, as an empty object.
        callJs(webView, callback, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }

    @Override
    public void MMCOnlineUserInfo(String params, String callback) {
        // Stores the raw params string through OnlineUserStore; nothing is sent back to the page.
        OnlineUserStore.getInstance(activity.getApplicationContext()).insertUserData(params);
    }

    @Override
    public void MMCOnlinePay(String params, String callback) {

        if (LogUtil.Debug) {
            Toast.makeText(activity, "请求支付数据：" + params, Toast.LENGTH_SHORT).show();
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(params);
            // A missing order_id throws and lands in the catch with a debug toast; an empty one
            // shows a toast and stops.
            String orderId = jsonObject.getString("order_id");
            if (TextUtils.isEmpty(orderId)) {
                Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
                return;
            }

            if (intentParams.getPayVersion() == 1) { // 支付版本号
                // 调用支付
                PayIntentParams intentParams = new PayIntentParams();
                intentParams.productid = this.intentParams.getProductId();
                intentParams.onLineParamsKey = "web_payment";
                intentParams.isWxPayV3 = this.intentParams.isWxV3();
                intentParams.onLineOrderId = orderId;
                // pay_point is required in this branch; if it is missing the exception aborts the
                // payment through the catch below.
                intentParams.onLineServerId = jsonObject.getString("pay_point");
                String orderPlatformId = jsonObject.optString("order_platform_id");
                // A non-numeric order_platform_id is ignored and orderPlatformid keeps its
                // default.
                if (!TextUtils.isEmpty(orderPlatformId)) {
                    try {
                        intentParams.orderPlatformid = Integer.parseInt(orderPlatformId);
                    } catch (Exception e) {

                    }
                }
                // In GM mode only Google and Ali payment stay enabled, whatever the WeChat and
                // UnionPay settings say.
                if (this.intentParams.isgm()) {
                    intentParams.enableAliPay = this.intentParams.isEnableAliPay();
                    intentParams.enabGmPay = true;
                    intentParams.enabWxPay = false;
                    intentParams.enabUnionPay = false;
                } else {
                    intentParams.enableAliPay = this.intentParams.isEnableAliPay();
                    intentParams.enabWxPay = this.intentParams.isEnabWxPay();
                    intentParams.enabUnionPay = this.intentParams.isEnabUnionPay();
                    intentParams.enabGmPay = false;
                }
                intentParams.hiddenPrice = this.intentParams.isHiddenPrice();
                intentParams.useAndroidM = this.intentParams.isUseAndroidM();

                // 服务特权内容
                intentParams.serviceContent = OrderRecover.generateOnlinesc(activity, intentParams.onLineOrderId);

                // The consumable SKU uses the same "online_" scheme as payByGmPay and
                // payByHuaweiPay, e.g. pay_point 1001 gives online_1001.
                intentParams.consumableSkus = new String[]{"online_" + intentParams.onLineServerId};

                PayIntentParams.startPay(activity, intentParams, resultClass);

            } else if (intentParams.getPayVersion() == 3) { // 支付版本3

                // In version 3, GM takes precedence over Huawei; both need a non-empty pay_point,
                // and an empty one returns with a toast shown only in debug builds.
                if (this.intentParams.isgm()) {
                    String pay_point = jsonObject.getString("pay_point");
                    if (TextUtils.isEmpty(pay_point)) {
                        if (LogUtil.Debug) {
                            Toast.makeText(activity, "请传递带有pay_point的正确的Json", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    payByGmPay(orderId, pay_point);
                } else if (this.intentParams.isEnableHuaweiPay()) {
                    String pay_point = jsonObject.getString("pay_point");
                    if (TextUtils.isEmpty(pay_point)) {
                        if (LogUtil.Debug) {
                            Toast.makeText(activity, "请传递带有pay_point的正确的Json", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    payByHuaweiPay(orderId, pay_point);
                } else {
                    payByPlatform(orderId, jsonObject);
                }

            } else { // 默认多平台支付
                // Any pay version other than 1 or 3 goes to the platform flow.
                payByPlatform(orderId, jsonObject);
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (LogUtil.Debug) {
                Toast.makeText(activity, "请传递带有order_id的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sets the user id only when it is non-empty; the outcome is shown only as a toast and is not
     * sent back to the page.
     */
    public void payByGmPay(String orderId, String pay_point) {
        PayParams payParams = PayParams.genPayParams(this.intentParams.getProductId(), orderId);
        if (!TextUtils.isEmpty(this.intentParams.getUserId())) {
            payParams.setUserId(this.intentParams.getUserId());
        }
        String goodsId = "online_" + pay_point;
        payParams.setOrderId(orderId);// 订单号
        payParams.setSku(goodsId);// SKU ID
        GmPayProcessor.getInstance().startPay(activity, payParams, new GmPayCallback() {
            @Override
            public void onSuccess(String outTradeNo, Purchase purchase, GmProductDetails goods) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors payByGmPay with the Huawei helper, reporting the result only by toast.
     */
    public void payByHuaweiPay(String orderId, String pay_point) {
        PayParams payParams = PayParams.genPayParams(this.intentParams.getProductId(), orderId);
        if (!TextUtils.isEmpty(this.intentParams.getUserId())) {
            payParams.setUserId(this.intentParams.getUserId());
        }
        String goodsId = "online_" + pay_point;
        payParams.setOrderId(orderId);// 订单号
        payParams.setSku(goodsId);// SKU ID
        HmsPayHelper.getInstance().startPay(activity, payParams, new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void payByPlatform(String orderId, JSONObject jsonObject) {
        PayParams payParams = PayParams.genPayParams(this.intentParams.getProductId(), orderId);
        if (!TextUtils.isEmpty(this.intentParams.getUserId())) {
            payParams.setUserId(this.intentParams.getUserId());
        }
        String orderPlatformId = jsonObject.optString("order_platform_id");
        // coupons apply unless a valid platform id other than 1 is given
        boolean isMmc = true;
        if (!TextUtils.isEmpty(orderPlatformId)) {
            try {
                int xx = Integer.parseInt(orderPlatformId);
                if (xx != 1) {
                    isMmc = false;
                }
            } catch (Exception e) {
                // malformed id: keep coupon settings
            }
        }
        if (isMmc) {
            // Coupon fields are set only when the business id and user id are both non-empty, so
            // even platform 1 may pay without a coupon.
            if (!TextUtils.isEmpty(this.intentParams.getBussinessId()) && !TextUtils.isEmpty(this.intentParams.getUserId())) {
                payParams.setUseCoupon(true);
                payParams.setCouponAppId(this.intentParams.getBussinessId());
                payParams.setCouponRule(this.intentParams.getRuleId());
                payParams.setCouponExtend("");
                payParams.setCouponExtend2("");
            }
        }
        // Hands off with resultClass as the result target, unlike the GM and Huawei paths, which
        // report by toast.
        PayParams.startPay(activity, payParams, resultClass);
    }


    /* 以下是关于用户账号相关的接口、登录相关接口 */
    @Override
    public String getAppInfo(String callback) {
        // Same pattern as MMCGetCommonParams: send to the named callback and also return the JSON.
        JSONObject jsonObject = getAppJson();
        callJs(webView, callback, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }


    @Override
    public String getDeviceInfo(String callback) {
        JSONObject jsonObject = getDeviceJson();
        callJs(webView, callback, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }

    @Override
    public String getUserInfo(String callback) {
        JSONObject jsonObject = getUserJson();
        callJs(webView, callback, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }

    @Override
    public String getLastUserInfoFromApp(String callback) {
        JSONObject jsonObject = getLastUserJson();
        callJs(webView, callback, 1, jsonObject.toString(), intentParams.getNwVersion());
        return jsonObject.toString();
    }

    /**
     * Used for toasts, dialogs, package and device queries, downloads and launching payment, so it
     * must outlive any pending bridge call.
     */
    public FragmentActivity activity;

    public JSONObject getCommonJson() {
        JSONObject commonResultJson = new JSONObject();
        try {
            commonResultJson.put("appversion", PackageUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonResultJson;
    }

    public JSONObject getAppJson() {
        JSONObject appInfoJson = new JSONObject();
        try {
            appInfoJson.put("pluginid", intentParams.getProductId() + "@" + activity.getPackageName());
            appInfoJson.put("appname", PackageUtils.getAppName(activity));
            appInfoJson.put("appversion", PackageUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfoJson;
    }


    public JSONObject getDeviceJson() {
        JSONObject deviceInfoJson = new JSONObject();
        try {
            deviceInfoJson.put("pluginid", intentParams.getProductId() + "@" + activity.getPackageName());
            deviceInfoJson.put("udid", CommonUtils.getUUID(activity));
            // udid and deviceid carry the same UUID value.
            deviceInfoJson.put("deviceid", CommonUtils.getUUID(activity));
            deviceInfoJson.put("module", Build.MODEL);
            deviceInfoJson.put("language", PhoneInfoUtils.getDeviceLanguage(activity));
            deviceInfoJson.put("area", PhoneInfoUtils.getDeviceCountry(activity));
            deviceInfoJson.put("systemversion", Build.VERSION.RELEASE);
            deviceInfoJson.put("platform", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfoJson;
    }

    public JSONObject getUserJson() {
        JSONObject userInfoJson = new JSONObject();
        try {
            userInfoJson.put("name", intentParams.getUserName() == null ? "" : intentParams.getUserName());
            // Birthday is held in milliseconds and sent in seconds, e.g. 1500000 becomes 1500; 0
            // stays 0.
            userInfoJson.put("birthday", intentParams.getBirthday() == 0 ? 0 : intentParams.getBirthday() / 1000);
            userInfoJson.put("sex", intentParams.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfoJson;
    }

    public JSONObject getLastUserJson() {
        JSONObject userInfoJson = new JSONObject();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        try {
            userInfoJson.put("name", intentParams.getUserName() == null ? "" : intentParams.getUserName());
            // Unlike getUserJson, birthday here is a formatted string in the default time zone, or
            // the string "0" rather than the number 0.
            userInfoJson.put("birthday", intentParams.getBirthday() == 0 ? "0" : simpleDateFormat.format(new Date(intentParams.getBirthday())));
            userInfoJson.put("sex", intentParams.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfoJson;
    }

    public JSONObject getOnlineUserJson(String params) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(params);
            // Absent keys fall back to 0 and "", and those defaults are still passed to the store.
            int userType = jsonObject.optInt("userType");
            String calravioName = jsonObject.optString("calravioName");
            String calravioType = jsonObject.optString("calravioType");
            return OnlineUserStore.getInstance(activity.getApplicationContext()).getUserStrFromdb(userType, calravioName, calravioType);
        } catch (Exception e) {
            // A malformed params string or a store failure shows a debug-only dialog and yields an
            // empty object.
            showDebugDialog("调用MMCOnlineGetUserInfo方法", "参数有错误:" + params);
        }
        return new JSONObject();
    }

    public final void showDebugDialog(String title, String message) {
        // Release builds return at once, so the dialog appears only in debug builds.
        if (!LogUtil.Debug) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

}
