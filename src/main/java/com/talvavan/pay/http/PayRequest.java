/*
 * Builds and sends the signed HTTP requests of a payment client: device registration, pay
 * channels, modules, point products, coupons, orders and order status, charge and store-purchase
 * verification, invoices, and stored records. Most endpoints come as a pair. A getXxxReq builder
 * forms the URL from the static host and test-mode state, adds HMAC-signed headers from
 * genDefaultHeads and app/device headers from genOtherHeaders, and passes its parameters through
 * PayHttpParams.encryptionForHttpParams. A reqXxx method executes that request and maps the reply
 * onto a callback. The HMAC name and secret must be set first, or every builder throws.
 */
package com.talvavan.pay.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.bean.GooglePayUploadBean;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.InstallationDataInfoModel;
import com.talvavan.pay.model.InstallationModel;
import com.talvavan.pay.model.MultiPoints;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayModuleModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordGroupModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.UpLoadRecordModel;
import com.talvavan.pay.model.UploadOrderModel;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.utils.MMCHostManage;

import com.lzy.okgo.adapter.Call;
import analytics2.EventTracker;
import app.http.callback.JsonCallback;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import codec.BytesEncoder;
import app.http.convert.StringConverter;
import app.callback3.SimpleCallback;
import app.http3.ApiResponse;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import oms.mmc.util.AppUtil;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.DeviceIdUtils;
import oms.mmc.util.JsonUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MmkvStore;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.TrackingIdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayRequest {
    public static boolean testMode;

    /**
     * Only flips testMode and changes no host value, so a sandbox host set through setAppHostUrl
     * takes effect only while test mode is on.
     */
    public static void setTestUrl(boolean isTest) {
        testMode = isTest;
    }

    public static boolean isCurrentTest() {
        return testMode;
    }

    /**
     * HMAC user name and secret read by getAuthHeaderStr(method, dateStr, api). Both must be
     * non-empty before any request builder runs, because genDefaultHeads throws
     * IllegalArgumentException otherwise.
     */
    public static String hmacName;
    public static String hmacSecret;
    /**
     * Channel id sent as the X-Talvavan-App-Store header. genOtherHeaders resolves it lazily on
     * first use and then keeps it in this static field for the life of the process, so later
     * changes to app properties or meta-data are not picked up.
     */
    public static String marketId;
    /**
     * MmkvStore keys for the registered installation id and the app version name it was obtained
     * under. Readers reuse the id only while the stored version name equals the current one, so an
     * app update forces a new registration before the id is used again.
     */
    public static final String TALVAVAN_PAY_INSTALLED_ID = "talvavan_pay_installed_id";
    public static final String TALVAVAN_PAY_VERSION_ID = "talvavan_pay_version_id";
    /**
     * MmkvStore keys that reqUserIp fills with the area and region_code fields of its reply.
     */
    public static final String USER_IP_AREA = "user_ip_area";
    public static final String USER_IP_AREA_CODE = "user_ip_area_code";
    public static final String TALVAVAN_PAY_WX_ID = "talvavan_pay_wx_app_id";

    /**
     * Default hosts; each sandbox twin is used while testMode is true. The app hosts serve the
     * /order_app, /order_oversea and /auth paths, and the online hosts are used only by the
     * price-adjust call in getChangePriceReq.
     */
    public static String sandboxAppHost = "sandbox-api.payhost.example";

    public static String appHost = "api.payhost.example";

    public static String sandboxOnlineHost = "sandbox-online.payhost.example";

    public static String onlineHost = "online.payhost.example";

    /**
     * An empty or null argument leaves the current value in place, so a caller can replace just
     * the production host or just the sandbox host.
     */
    public static void setAppHostUrl(String appHostUrl, String sandboxAppHostUrl) {
        if (!TextUtils.isEmpty(appHostUrl)) {
            appHost = appHostUrl;
        }
        if (!TextUtils.isEmpty(sandboxAppHostUrl)) {
            sandboxAppHost = sandboxAppHostUrl;
        }
    }

    /**
     * Same partial-update rule as setAppHostUrl, applied to the online host pair.
     */
    public static void setOnlineHostUrl(String onlineHostUrl, String sandboxOnlineHostUrl) {
        if (!TextUtils.isEmpty(onlineHostUrl)) {
            onlineHost = onlineHostUrl;
        }
        if (!TextUtils.isEmpty(sandboxOnlineHostUrl)) {
            sandboxOnlineHost = sandboxOnlineHostUrl;
        }
    }

    public static String getOnlineHost() {
        String host;
        if (testMode) {
            host = sandboxOnlineHost;
        } else {
            host = onlineHost;
        }
        return host;
    }

    public static String getAppHost() {
        String host;
        if (testMode) {
            host = sandboxAppHost;
        } else {
            host = appHost;
        }
        return host;
    }

    /**
     * Defaults to the app host. Only getChangePriceReq targets the online host, and it uses the
     * two-argument form.
     */
    public static String genUrl(String api) {
        return genUrl(api, getAppHost());
    }

    public static String genUrl(String api, String host) {
        String protocol;
        if (testMode) {
            protocol = "http://";
        } else {
            protocol = "https://";
        }
        return protocol + host + api;
    }

    // ************设置hmac相关信息*****************
    public static void setHmacName(String name) {
        hmacName = name;
    }

    public static void setHmacSecret(String secret) {
        hmacSecret = secret;
    }
    // ************设置hmac相关信息*****************

    /**
     * 生成基本的公共请求头
     *
     * @return Headers对象
     */
    public static
    @NonNull
    HttpHeaders genDefaultHeads(String host, String method, String api) {
        HttpHeaders headers = new HttpHeaders();
        // Computes the Date value once and uses it for both the Date header and the signed text,
        // so the two always agree. The signature covers only the method, the api path and
        // HTTP/1.1, not the host or the query, so parameters attached after this call do not
        // change it. The host passes through MMCHostManage.checkMMCHost before it becomes the Host
        // header.
        if (!TextUtils.isEmpty(hmacName) && !TextUtils.isEmpty(hmacSecret)) {
            host = MMCHostManage.getInstance().checkMMCHost(host);
            headers.put("Host", host);
            String dateStr = getDateGMTString();
            headers.put("Date", dateStr);
            String authorization = getAuthHeaderStr(method, dateStr, api);
            headers.put("Authorization", authorization);

            new StringBuilder().append("Header Host===>").append(host);
            new StringBuilder().append("Header Date===>").append(dateStr);
            new StringBuilder().append("Header Authorization===>").append(authorization);
        } else {
            throw new IllegalArgumentException("请设置hmac的相关信息");
        }
        return headers;
    }

    public static HttpHeaders genOtherHeaders(Context context) {
        // Fallback order for marketId: the MARKET_ID app property, then the MARKET_ID integer from
        // manifest meta-data with 2 as its default, and finally the literal "2". A missing
        // meta-data bundle or a failed package lookup throws inside the try and is swallowed,
        // which leads to the "2" fallback.
        if (TextUtils.isEmpty(marketId)) {
            marketId = AppUtil.getAppProperties(context, "MARKET_ID");
            if (TextUtils.isEmpty(marketId)) {
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    marketId = String.valueOf(info.metaData.getInt("MARKET_ID", 2));
                } catch (Exception ignored) {
                }
                if (TextUtils.isEmpty(marketId)) {
                    marketId = "2";
                }
            }
        }
        // Builds a new header set on each call with the version name, the cached marketId and the
        // device id. Builders add it after the signed headers from genDefaultHeads.
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Talvavan-App-Version", PackageUtils.getVersionName(context));//版本号
        headers.put("X-Talvavan-App-Store", marketId);//渠道号
        headers.put("X-Talvavan-App-DeviceId", DeviceIdUtils.getUniqueId(context));//设备号
        return headers;
    }


    /**
     * 生成接口验证的信息
     *
     * @param username hmac的用户名
     * @param method   请求的方法
     * @param api      请求的api
     * @param schema   请求的协议
     * @param secret   hmac的密钥
     * @param dateStr  GMT格式的时间字符串
     * @return 生成的Authorization字符串
     */
    public static String getAuthHeaderStr(String username, String method, String api, String schema, String secret, String dateStr) {
        // The signed text is the date line, a newline, then the request line. Example: method GET,
        // api /order_app/coupons, schema HTTP/1.1 and date D give "date: D", a newline, then "GET
        // /order_app/coupons HTTP/1.1". The headers="date request-line" field of the result names
        // exactly these two parts in this order.
        String hmacTemplate = "date: %1$s\n%2$s %3$s %4$s";
        String encryptHeader = String.format(hmacTemplate, dateStr, method, api, schema);
        new StringBuilder().append("EncryptHeader===>").append(encryptHeader);
        try {
            byte[] hmacData = hmacSHA1Encrypt(encryptHeader, secret);
            String authTemplate = "hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"";
            return String.format(authTemplate, username, "hmac-sha1", "date request-line", BytesEncoder.encode(hmacData));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Short form that uses the static hmacName and hmacSecret and the fixed schema HTTP/1.1. Its
     * argument order is method, dateStr, api, unlike the six-argument form.
     */
    public static String getAuthHeaderStr(String method, String dateStr, String api) {
        return getAuthHeaderStr(hmacName, method, api, "HTTP/1.1", hmacSecret, dateStr);
    }

    /**
     * 使用HMAC-SHA1签名方法对对encryptText进行签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     * @return
     * @throws Exception
     */
    public static byte[] hmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        // The key is the UTF-8 bytes of the secret, and the result is the raw 20-byte HMAC-SHA1
        // digest. getAuthHeaderStr encodes it with BytesEncoder before putting it in the header.
        byte[] data = encryptKey.getBytes("UTF-8");
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, "HmacSHA1");
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        // 完成 Mac 操作
        return mac.doFinal(encryptText.getBytes("UTF-8"));
    }

    public static String getDateGMTString() {
        // Creates a new SimpleDateFormat on each call, so no instance is shared across request
        // threads; SimpleDateFormat is not thread-safe. Locale.US keeps the day and month names in
        // English whatever the device language, and the GMT zone makes the value independent of
        // the device time zone.
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US); //注意格式化的表达式
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
    // ************加密规则*****************

    // ************1. 设备相关*****************

    /**
     * 生成addInstall请求对象
     *
     * @return
     */
    public static
    @NonNull
    <T> PostRequest<T> getInstallAppReq(Context context, String tag) {
        // The registration body carries the OS and its version, brand, model, manufacturer, the
        // CommonUtils UUID as device_sn, and the country, language and default time zone id. The
        // id field of the reply becomes the installation id that reqInstallApp and
        // reqInstallAppSync cache.
        String api = "/order_app/installations";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        // The tag groups this request with others that share it, so OkGo can cancel them together.
        post.tag(tag);
        // The method string is read from the request itself, so the signed request line matches
        // the verb actually sent. api is the path without the host, the same path genUrl appended.
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));//头信息
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("system", "Android");
        params.put("system_version", Build.VERSION.RELEASE);
        params.put("device_brand", Build.BRAND);
        params.put("device_model", Build.MODEL);
        params.put("device_sn", CommonUtils.getUUID(context));
        params.put("device_name", Build.MANUFACTURER);
        Locale locale = context.getResources().getConfiguration().locale;
        params.put("region", locale.getCountry());
        params.put("language", locale.getLanguage());
        TimeZone tz = TimeZone.getDefault();
        params.put("timezone", tz.getID());
        // Every builder that sends parameters passes them through
        // PayHttpParams.encryptionForHttpParams with true before attaching them, except the
        // store-order upload in reqUploadGooglePayOrderMessage.
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 请求addInstall
     *
     * @param context
     */
    public static void reqInstallApp(final Context context, String tag, final PayCallback<String> callback) {
        // Registers the device asynchronously. On success the id field is stored with the current
        // version name, which lets the cached-id checks elsewhere reuse it until the app version
        // changes. A body without an id, a non-JSON body or an HTTP error all lead to
        // onCallBack(null). When the context is finishing, neither branch calls back at all, so
        // flows chained on this callback stop without a result.
        PostRequest<String> installAppReq = getInstallAppReq(context, tag);
        installAppReq.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                try {
                    String id = new JSONObject(response.body()).getString("id");
                    // The version name is stored next to the id so later readers can tell whether
                    // the id was obtained by this app version.
                    MmkvStore.put(context, TALVAVAN_PAY_INSTALLED_ID, id);
                    MmkvStore.put(context, TALVAVAN_PAY_VERSION_ID, PackageUtils.getVersionName(context));
                    if (callback != null) {
                        callback.onCallBack(id);
                        // Returns here so the null fallback below does not also fire after a
                        // successful callback.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
            }
        });
    }

    /**
     * 请求addinstallsync
     *
     * @param context
     */
    public static String reqInstallAppSync(final Context context, String tag) {
        // The cached id counts only when the stored version name equals the current one. Example:
        // stored "1.2" and current "1.3" set installId to null and force a new POST. Stored and
        // current both "1.3" with a non-empty id return that id without any network call.
        String installId;
        if (((String) MmkvStore.get(context, TALVAVAN_PAY_VERSION_ID, "")).equals(PackageUtils.getVersionName(context))) {
            installId = (String) MmkvStore.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
        } else {
            installId = null;
        }

        if (!TextUtils.isEmpty(installId)) {
            return installId;
        }

        // Runs the request synchronously through the adapted Call, so the calling thread blocks
        // until the reply arrives. On Android that thread must not be the main thread, where
        // network access is refused.
        PostRequest<String> installAppReq = getInstallAppReq(context, tag);
        installAppReq.converter(new StringConverter());
        Call<String> call = installAppReq.adapt();
        try {
            ApiResponse<String> response = call.execute();
            String id = new JSONObject(response.body()).getString("id");
            if (!TextUtils.isEmpty(id)) {
                MmkvStore.put(context, TALVAVAN_PAY_INSTALLED_ID, id);
                MmkvStore.put(context, TALVAVAN_PAY_VERSION_ID, PackageUtils.getVersionName(context));
            } else {
                return null;
            }
            return id;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据设备id请求获取设备的第一次的相关数据
     *
     * @param context
     * @param tag
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getDeviceFirstInstallationInfoReq(Context context, String tag) {
        // Looks the device up by the same CommonUtils UUID that getInstallAppReq sends as
        // device_sn.
        String api = "/order_app/installation/first";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("device_sn", CommonUtils.getUUID(context));
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * 根据设备号获取设备第一次的基础信息请求
     *
     * @param context
     * @param tag
     * @param listener
     */
    public static void reqDeviceFirstInstallInfo(final Context context, String tag, final PayCallback<InstallationDataInfoModel> listener) {
        // Unwraps InstallationModel: the listener gets getData() of the body, or null on an error
        // or an empty body.
        GetRequest<InstallationModel> deviceFirstInstallInfoReq = getDeviceFirstInstallationInfoReq(context, tag);
        deviceFirstInstallInfoReq.execute(new ParsedResponseCallback<InstallationModel>() {
            @Override
            public void onError(ApiResponse<InstallationModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<InstallationModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    InstallationModel body = response.body();
                    if (body != null) {
                        listener.onCallBack(body.getData());
                    } else {
                        listener.onCallBack(null);
                    }
                }
            }
        });
    }

    // ************2. 应用相关*****************

    /**
     * 获取当前app支持的支付方式的请求对象
     *
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getPayListReq(Context context, String tag, String appId) {
        // appId is put into the path as given. Because it is part of api, it is also part of the
        // signed request line.
        String api = "/order_app/apps/" + appId + "/channels";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        return get;
    }

    /**
     * 请求app支持的支付方式接口
     *
     * @param context
     * @param tag
     * @param listener
     */
    public static void reqPayList(final Context context, String tag, String appId, final PayCallback<ResultModel<PayChannelModel>> listener) {
        GetRequest<ResultModel<PayChannelModel>> payListReq = getPayListReq(context, tag, appId);
        // On error the listener still receives response.body(), which may be null or whatever the
        // callback parsed, and the failure is logged through countError. On success the listener
        // gets the parsed body.
        payListReq.execute(new ParsedResponseCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayChannelModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
                countError(context, payListReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayChannelModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 获取当前app的的所有模块接口
     *
     * @param context
     * @param tag
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getAppModulesReq(Context context, String tag, String appId) {
        String api = "/order_app/apps/" + appId + "/modules";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        return get;
    }

    /**
     * 请求接口
     *
     * @param context
     * @param tag
     * @param listener*
     */
    public static void reqAppModules(final Context context, String tag, String appId, final PayCallback<ResultModel<PayModuleModel>> listener) {
        GetRequest<ResultModel<PayModuleModel>> appModulesReq = getAppModulesReq(context, tag, appId);
        // Maps results the same way as reqPayList, except that a failure is not logged through
        // countError.
        appModulesReq.execute(new ParsedResponseCallback<ResultModel<PayModuleModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayModuleModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayModuleModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }
    // ************2. 应用相关*****************

    // ************3. 点数相关*****************

    /**
     * 获取当前app的所有点数列表的请求对象
     *
     * @param context
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getPointsReq(Context context, String tag, MultiPoints multiPointsReq) {
        String api = "/order_app/products";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        // The id filter is sent only for a non-empty point list, as a JSON array string. Example:
        // points "a" and "b" send id=["a","b"]. With null or empty points no parameters are
        // attached at all, and the encryption step is skipped.
        if (multiPointsReq != null && multiPointsReq.getPoints() != null && !multiPointsReq.getPoints().isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String id : multiPointsReq.getPoints()) {
                jsonArray.put(id);
            }
            String encryptionForHttpParams = jsonArray.toString();
            params.put("id", encryptionForHttpParams);
            get.params(PayHttpParams.encryptionForHttpParams(params, true));
        }
        return get;
    }

    /**
     * 请求接口
     *
     * @param context
     * @param tag
     * @param listener*
     */
    public static void reqPoints(final Context context, String tag, MultiPoints multiPointsReq, final PayCallback<ResultModel<PayPointModel>> listener) {
        GetRequest<ResultModel<PayPointModel>> pointsReq = getPointsReq(context, tag, multiPointsReq);
        // Builds the full generic type with a TypeToken and passes it to the callback, unlike most
        // calls here, which use the no-argument ParsedResponseCallback.
        Type type = new TypeToken<ResultModel<PayPointModel>>() {
        }.getType();
        pointsReq.execute(new ParsedResponseCallback<ResultModel<PayPointModel>>(type) {
            @Override
            public void onError(ApiResponse<ResultModel<PayPointModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
                countError(context, pointsReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayPointModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 获取所有点数接口
     */
    public static
    @NonNull
    <T> GetRequest<T> getModulesPointsReq(Context context, String tag, String moduleId) {
        // moduleId goes into the path and no query parameters are sent. reqModulesPoints delivers
        // the body on both outcomes and does not log failures.
        String api = "/order_app/modules/" + moduleId + "/products";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        return get;
    }

    /**
     * 请求接口
     *
     * @param context
     * @param tag
     * @param listener*
     */
    public static void reqModulesPoints(final Context context, String tag, String moduleId,
                                        final PayCallback<ResultModel<PayPointModel>> listener) {
        GetRequest<ResultModel<PayPointModel>> modulesPointsReq = getModulesPointsReq(context, tag, moduleId);
        modulesPointsReq.execute(new ParsedResponseCallback<ResultModel<PayPointModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayPointModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayPointModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }
    // ************4. 点数相关*****************

    // ************5. 优惠券相关*****************

    public static
    @NonNull
    <T> GetRequest<T> getCouponReq(Context context, String tag, String userId, String appId, String prizeRules, String extend1, String extend2) {
        // Delegates with an empty adhibition. The full form skips it because TextUtils.isEmpty is
        // true for it.
        return getCouponReq(context, tag, userId, appId, prizeRules, extend1, extend2, "");
    }

    /**
     * 获取优惠券请求对象
     *
     * @param userId     用户id
     * @param appId      app的对应的id
     * @param prizeRules 规则
     * @param extend1
     * @param extend2
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getCouponReq(Context context, String tag, String userId, String appId, String prizeRules, String extend1, String extend2, String adhibition) {
        String api = "/order_app/coupons";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        // user_id and app_id are always put, even when null or empty. The optional filters below
        // are added only when non-empty.
        params.put("user_id", userId);
        params.put("app_id", appId);
        if (!TextUtils.isEmpty(prizeRules)) {
            params.put("prizerule", prizeRules);
        }
        if (!TextUtils.isEmpty(extend1)) {
            params.put("extend1", extend1);
        }
        if (!TextUtils.isEmpty(extend2)) {
            params.put("extend2", extend2);
        }

        if (!TextUtils.isEmpty(adhibition)) {
            params.put("adhibition_id", adhibition);
        }

        // Fixed ordering: results are requested sorted by expired_at in ascending order.
        params.put("order_by", "expired_at");
        params.put("sort", "asc");
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * 获取优惠券请求
     *
     * @param context
     * @param tag
     * @param userId     用户id
     * @param appId      app的对应的id
     * @param prizeRules 规则
     * @param extend1
     * @param extend2
     */
    public static void reqCoupon(final Context context, String tag, String userId, String appId, String prizeRules, String extend1,
                                 String extend2, final PayCallback<List<CouponModel>> listener) {
        reqCoupon(context, tag, userId, appId, prizeRules, extend1, extend2, "", listener);
    }

    /**
     * 获取优惠券请求
     *
     * @param context
     * @param tag
     * @param userId     用户id
     * @param appId      app的对应的id
     * @param prizeRules 规则
     * @param extend1
     * @param extend2
     */
    public static void reqCoupon(final Context context, String tag, String userId, String appId, String prizeRules, String extend1,
                                 String extend2, String adhibition, final PayCallback<List<CouponModel>> listener) {
        // Unlike several other calls, an error gives the listener null rather than the error body,
        // and nothing is logged through countError.
        Type type = new TypeToken<List<CouponModel>>() {
        }.getType();

        GetRequest<List<CouponModel>> couponReq = getCouponReq(context, tag, userId, appId, prizeRules, extend1, extend2, adhibition);
        couponReq.execute(new ParsedResponseCallback<List<CouponModel>>(type) {
            @Override
            public void onError(ApiResponse<List<CouponModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<CouponModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }

    // ************5. 优惠券相关*****************

    // ************6. 产品及其价格相关*****************
    public static void getPriceReq(Context context, String tag, StringCallback callback) {
        // Short form with caching off, so every call goes to the network.
        getPriceReq(context, tag, callback, false);
    }

    // ************6. 产品及其价格相关*****************

    // ************7. 订单相关*****************

    /**
     * 获取添加订单的请求对象
     *
     * @param context
     * @param tag
     * @param params
     */
    public static
    @NonNull
    <T> PostRequest<T> getAddOrderReq(Context context, String tag, PayParams params) {
        // Order creation posts to the app host. The installation id is always sent, so reqAddOrder
        // makes sure one is set before this builder runs.
        String api = "/order_app/orders";
        PostRequest<T> postRequest = MMCHttp.post(genUrl(api));
        postRequest.tag(tag);
        postRequest.headers(genDefaultHeads(getAppHost(), postRequest.getMethod().toString(), api));
        postRequest.headers(genOtherHeaders(context));//头信息
        HttpParams httpParams = new HttpParams();
        httpParams.put("installation_id", params.getInstallationId());

        // productString is parsed back into PayParams.Products. Each product becomes a JSON object
        // with its id and, only when present, its parameters as a string, and the whole array is
        // sent as one products string. Example: two products, the second with parameters, give a
        // two-element array in which only the second object has a parameters field.
        Type type = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        List<PayParams.Products> productsList = com.talvavan.pay.http.JsonUtils.fromJson(params.getProductString(), type);
        JsonArray products = new JsonArray();
        for (PayParams.Products tmp : productsList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", tmp.getId());
            if (tmp.getParameters() != null) {
                jsonObject.addProperty("parameters", tmp.getParameters().toString());
            }
            products.add(jsonObject);
        }
        httpParams.put("products", products.toString());
        // An existing record is referenced by record_id alone. Otherwise entity_name and the JSON
        // of the entity attributes describe a new entity inline, so the two sets are never sent
        // together.
        if (!TextUtils.isEmpty(params.getRecordId())) {
            //已有记录
            httpParams.put("record_id", params.getRecordId());
        } else {
            httpParams.put("entity_name", params.getEntityName());
            httpParams.put("entity_attributes", com.talvavan.pay.http.JsonUtils.toJson(params.getEntityAttributes()));
        }
        httpParams.put("module", params.getModule());

        // user_id is sent when known. The tracking visitor id is sent only when user_id is empty,
        // so one request never carries both.
        if (!TextUtils.isEmpty(params.getUserId())) {
            httpParams.put("user_id", params.getUserId());
        }

        if (TextUtils.isEmpty(params.getUserId()) && !TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
            httpParams.put("visitor_id", TrackingIdManager.getInstance().getVisitorId(context));
        }

        // The tracking product and attribution ids are added independently of the user branch,
        // whenever TrackingIdManager has them.
        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
            httpParams.put("product_id", TrackingIdManager.getInstance().getLtvId(context));
        }

        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getAttributeId(context))) {
            httpParams.put("attribution_id", TrackingIdManager.getInstance().getAttributeId(context));
        }

        if (!TextUtils.isEmpty(params.getSubject())) {
            httpParams.put("subject", params.getSubject());
        }

        if (!TextUtils.isEmpty(params.getDescription())) {
            httpParams.put("description", params.getDescription());
        }

        if (params.getCustomAmount() != null) {
            if (params.getCustomAmount().floatValue() == 0.01 && LogUtil.Debug) {
                httpParams.put("custom_amount", params.getCustomAmount().floatValue());
            } else if (params.getCustomAmount().floatValue() != 0.01) {
                httpParams.put("custom_amount", params.getCustomAmount().floatValue());
            }
        }

        if (!TextUtils.isEmpty(params.getCouponId())) {
            httpParams.put("coupon_id", params.getCouponId());
        }

        if (!TextUtils.isEmpty(params.getExtendInfo())) {
            httpParams.put("extend_info", params.getExtendInfo());
        }

        // channel is always put, even when null.
        httpParams.put("channel", params.getChannel());

        if (!TextUtils.isEmpty(params.getLocation())) {
            httpParams.put("location", params.getLocation());
        }

        // The price pair is sent only when both parts are non-empty; one without the other is
        // dropped.
        if (!TextUtils.isEmpty(params.getPriceProductId()) && !TextUtils.isEmpty(params.getPriceType())) {
            httpParams.put("price_product_id", params.getPriceProductId());
            httpParams.put("price_type", params.getPriceType());
        }

        postRequest.params(PayHttpParams.encryptionForHttpParams(httpParams, true));

        return postRequest;
    }

    /**
     * Chooses one of three routes. An installation id already in payParams is used directly.
     * Otherwise a cached id valid for the current version name is copied into payParams. Otherwise
     * the device is registered first and the new id is copied in before ordering. A failed
     * registration reports null without any order request. The id is written into payParams
     * itself, so the caller's object holds it afterwards.
     */
    public static void reqAddOrder(Context context, String tag, PayParams payParams, PayCallback<PayOrderModel> callback) {
        String installationId = payParams.getInstallationId();
        if (TextUtils.isEmpty(installationId)) {
            String installedId;
            if (((String) MmkvStore.get(context, TALVAVAN_PAY_VERSION_ID, "")).equals(PackageUtils.getVersionName(context))) {
                installedId = (String) MmkvStore.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            } else {
                installedId = null;
            }
            if (TextUtils.isEmpty(installedId)) {
                // If the context is finishing when registration completes, reqInstallApp calls
                // back nothing. The order is then never requested and callback is never called.
                reqInstallApp(context, tag, new PayCallback<String>() {
                    @Override
                    public void onCallBack(String id) {
                        if (TextUtils.isEmpty(id)) {
                            callback.onCallBack(null);
                        } else {
                            payParams.setInstallationId(id);
                            addOrder(context, tag, payParams, callback);
                        }
                    }
                });
            } else {
                payParams.setInstallationId(installedId);
                requestOrder(context, tag, payParams, callback);
            }
        } else {
            requestOrder(context, tag, payParams, callback);
        }
    }

    /**
     * Only forwards to requestOrder; it adds no step of its own.
     */
    public static void addOrder(final Context context, String tag, final PayParams params, final PayCallback<PayOrderModel> callback) {
        requestOrder(context, tag, params, callback);
    }

    /**
     * On error the callback gets null and the failure is logged through countError. On success it
     * gets the parsed PayOrderModel, which can itself be null for an empty body.
     */
    public static void requestOrder(final Context context, String tag, final PayParams params, final PayCallback<PayOrderModel> callback) {
        PostRequest<PayOrderModel> postRequest = getAddOrderReq(context, tag, params);
        postRequest.execute(new ParsedResponseCallback<PayOrderModel>() {
            @Override
            public void onError(ApiResponse<PayOrderModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
                countError(context, postRequest, response);
            }

            @Override
            public void onSuccess(ApiResponse<PayOrderModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (callback != null) {
                    PayOrderModel payOrderModel = response.body();
                    callback.onCallBack(payOrderModel);
                }
            }
        });
    }

    /**
     * 获取更新订单信息的请求
     *
     * @param context
     * @param tag
     * @param orderId
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getOrderInfoReq(Context context, String tag, String orderId, String userId) {
        // orderId is appended to the path. user_id is always put, even when empty. The visitor id
        // is added only when userId is empty, as in getAddOrderReq.
        String api = "/order_app/orders" + "/" + orderId;
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(TrackingIdManager.getInstance().getVisitorId(context))) {
            params.put("visitor_id", TrackingIdManager.getInstance().getVisitorId(context));
        }

        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getLtvId(context))) {
            params.put("product_id", TrackingIdManager.getInstance().getLtvId(context));
        }

        if (!TextUtils.isEmpty(TrackingIdManager.getInstance().getAttributeId(context))) {
            params.put("attribution_id", TrackingIdManager.getInstance().getAttributeId(context));
        }
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * 获取订单信息
     */
    public static void reqOrderInfo(final Context context, String tag, String orderId, String userId, final PayCallback<PayOrderModel> listener) {
        // Makes a single lookup with no retry. Polling until an order is paid is done by
        // reqOrderStatus.
        GetRequest<PayOrderModel> orderInfoReq = getOrderInfoReq(context, tag, orderId, userId);
        orderInfoReq.execute(new ParsedResponseCallback<PayOrderModel>() {
            @Override
            public void onError(ApiResponse<PayOrderModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
                countError(context, orderInfoReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<PayOrderModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 查询订单状态，未支付时延迟重试
     */
    private static class OrderStatusCallback extends ParsedResponseCallback<PayOrderModel> {

        /**
         * Each poll gets a new callback that holds the remaining retryCount and everything needed
         * to issue the next poll. request is the GetRequest this callback answers, kept for
         * logging through countError and countEmpty.
         */
        final private int retryCount;
        final private String orderId;
        final private String tag;
        final private String userId;
        /**
         * Handler that schedules the next poll after a delay; the Runnable runs on the thread of
         * this handler's looper. It must be non-null whenever retryCount is above zero.
         */
        final private Handler mHandler;
        final private Context context;
        final private PayCallback<PayOrderModel> listener;
        final private GetRequest<PayOrderModel> request;

        public OrderStatusCallback(Context context, int retryCount, PayCallback<PayOrderModel> listener, Handler handler, String tag,
                                   String orderId, String userId, GetRequest<PayOrderModel> request) {
            this.retryCount = retryCount;
            this.request = request;
            this.context = context;
            this.listener = listener;
            this.mHandler = handler;
            this.tag = tag;
            this.orderId = orderId;
            this.userId = userId;
        }

        @Override
        public void onSuccess(ApiResponse<PayOrderModel> response) {
            if (PayManager2.isFinishing(context)) {
                return;
            }
            if (response != null) {
                PayOrderModel model = response.body();
                if (model != null) {
                    // Status 2 is the only value that ends polling early with a result. Any other
                    // status schedules another poll while retryCount > 0. Once retries run out,
                    // the last model is delivered anyway and logged as an error. A null body ends
                    // polling at once with null and is logged as empty.
                    int status = model.getStatus();
                    if (status == 2) {
                        if (listener != null) {
                            listener.onCallBack(model);
                        }
                    } else if (retryCount > 0) {
                        // The delay depends on the remaining count: retryCount 5, 4, 3, 2, 1 wait
                        // 200, 400, 600, 800 and 1000 ms. A count above 5 gives 0 or a negative
                        // value for the first polls, so they are posted without waiting.
                        int delayed = 200 + (5 - retryCount) * 200;  // 延迟时间从200增加到1000.时间累加3000
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The retry goes through reqOrderStatus. That builds a fresh
                                // signed request with a new Date header and a new callback holding
                                // retryCount - 1.
                                reqOrderStatus(context, tag, mHandler, orderId, userId, retryCount - 1, listener);
                            }
                        }, delayed);
                    } else {
                        if (listener != null) {
                            listener.onCallBack(model);
                        }
                        countError(context, request, response);
                    }
                } else {
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                    countEmpty(context, true, request, response);
                }
            } else {
                if (listener != null) {
                    listener.onCallBack(null);
                }
                countEmpty(context, true, request, response);
            }

        }

        @Override
        public void onError(ApiResponse<PayOrderModel> response) {
            // super.onError runs first. Then network or HTTP failures follow the same countdown
            // and delays as onSuccess, so a transient error is retried. With no retries left, the
            // listener gets the error body and countError logs the failure. The finishing check
            // after super stops retries from being scheduled once the context is finishing.
            super.onError(response);
            if (PayManager2.isFinishing(context)) {
                return;
            }
            if (retryCount > 0) {
                int delayed = 200 + (5 - retryCount) * 200;  // 延迟时间从200增加到1000.时间累加3000
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqOrderStatus(context, tag, mHandler, orderId, userId, retryCount - 1, listener);
                    }
                }, delayed);
            } else {
                if (listener != null) {
                    listener.onCallBack(response.body());
                }
                countError(context, request, response);
            }
        }
    }

    /**
     * Starts polling. retryCount is the number of further polls allowed after this one, so a value
     * of N can issue up to N + 1 requests in total, each built fresh by getOrderInfoReq.
     */
    public static void reqOrderStatus(Context context, String tag, Handler handler, String orderId, String userId,
                                      int retryCount, final PayCallback<PayOrderModel> listener) {
        // 得到订单的相关数据
        GetRequest<PayOrderModel> orderInfoReq = PayRequest.getOrderInfoReq(context, tag, orderId, userId);
        orderInfoReq.execute(new OrderStatusCallback(context,
                retryCount, listener, handler, tag, orderId, userId, orderInfoReq));
    }

    /**
     * 获取上报订单的请求
     *
     * @param context
     * @param tag
     * @param orders
     * @return
     */
    public static
    @NonNull
    <T> PostRequest<T> getUpOrdersReq(Context context, String tag, List<UploadOrderModel> orders) {
        // The whole order list is serialised into one JSON string under orders.
        String api = "/order_app/orders/upload";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("orders", com.talvavan.pay.http.JsonUtils.toJson(orders));
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 上报订单的请求
     *
     * @param context
     * @param tag
     * @param list     上报订单的数据
     * @param listener
     */
    public static void reqUpOrders(final Context context, String tag, List<UploadOrderModel> list, final PayCallback<String> listener) {
        // On success the listener gets the jobs field as a string. A body that is not JSON or
        // lacks jobs gives null; so does an error, which is also logged.
        PostRequest<String> postRequest = getUpOrdersReq(context, tag, list);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(null);
                }
                countError(context, postRequest, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        String jobs = json.getString("jobs");
                        listener.onCallBack(jobs);
                    } catch (Exception e) {
                        listener.onCallBack(null);
                    }
                }
            }
        });
    }

    public static
    @NonNull
    <T> GetRequest<T> getChangePriceReq(Context context, String tag, String orderId, String couponCode) {
        // This call uses the online host, not the app host. The same host value feeds both genUrl
        // and the Host header, so the two match.
        String host = getOnlineHost();
        String api = "/api/v1/orders/adjustprice";
        GetRequest<T> get = MMCHttp.get(genUrl(api, host));
        get.tag(tag);
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("coupon_code", couponCode);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * Passes the raw body string through, or null on error; nothing is parsed here. publishEntity
     * is called without a null check, so it must be non-null.
     */
    public static void reqChangePrice(final Context context, String tag, String orderId, String couponCode, final PayCallback<String> publishEntity) {
        GetRequest<String> get = getChangePriceReq(context, tag, orderId, couponCode);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                publishEntity.onCallBack(null);
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                publishEntity.onCallBack(response.body());
            }
        });
    }

    /**
     * 获取支付相关的请求对象
     *
     * @param context   上下文
     * @param tag       标签
     * @param orderId   订单id
     * @param channelId 渠道id
     * @param module    模块对应的key
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getChargeInfoReq(Context context, String tag, String orderId, String channelId, String module) {
        String host = getAppHost();
        // Returns the charge payload as raw text for the caller to interpret. app_id is a fixed
        // value rather than a caller argument.
        String api = "/order_app/pay/charge";
        GetRequest<T> get = MMCHttp.get(genUrl(api, host));
        get.tag(tag);
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        params.put("app_id", "30");
        params.put("module", module);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    // 得到charge信息，进行拉起支付
    public static void reqChargeInfo(final Context context, String tag, String orderId, String channelId, String module, final PayCallback<String> listener) {
        // listener is called without a null check, so it must be non-null. It gets the raw body,
        // or null on error, which is also logged.
        GetRequest<String> get = getChargeInfoReq(context, tag, orderId, channelId, module);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(null);
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(response.body());
            }
        });
    }

    /**
     * 海外gm
     *
     * @param context   上下文
     * @param tag       标签
     * @param orderId   订单id
     * @param channelId 渠道id
     * @param module    模块对应的key
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getGmChargeInfoReq(Context context, String tag, String orderId, String channelId, String module) {
        String host = getAppHost();
        // Sends the same parameters as getChargeInfoReq to the /order_oversea charge path instead
        // of /order_app.
        String api = "/order_oversea/pay/charge";
        GetRequest<T> get = MMCHttp.get(genUrl(api, host));
        get.tag(tag);
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        params.put("app_id", "30");
        params.put("module", module);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }


    /**
     * 海外gm
     */
    public static void reqGmChargeInfo(final Context context, String tag, String orderId, String channelId, String module, final PayCallback<String> listener) {
        GetRequest<String> get = getGmChargeInfoReq(context, tag, orderId, channelId, module);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(null);
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(response.body());
            }
        });
    }

    // 得到支付的结果
    public static
    @NonNull
    <T> GetRequest<T> getCheckOrderReq(Context context, String tag, String orderId) {
        // Asks for the payment result of one order. retryCount(2) lets OkGo repeat a failed call
        // up to two more times before the error callback runs.
        String host = getAppHost();
        String api = "/order_app/pay/charge/result";
        GetRequest<T> get = MMCHttp.get(genUrl(api, host));
        get.tag(tag);
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        get.retryCount(2);
        return get;
    }

    public static void reqCheckOrder(final Context context, String tag, String orderId, final PayCallback<Boolean> listener) {
        GetRequest<String> get = getCheckOrderReq(context, tag, orderId);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(false);
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                try {
                    // Reports only a boolean: the paid field when it is present and boolean,
                    // otherwise false, which also covers non-JSON bodies. Errors also report false
                    // and are logged, so false does not tell "unpaid" apart from "unknown".
                    JSONObject object = new JSONObject(response.body());
                    boolean paid = object.getBoolean("paid");
                    listener.onCallBack(paid);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onCallBack(false);
                }
            }
        });
    }

    /**
     * 获取消费点数的请求对象
     *
     * @param context
     * @param tag
     * @param productId      点数id，多个用“-”连接
     * @param priceProductId
     * @param priceType
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getPointReq(Context context, String tag, String productId, String priceProductId, String priceType) {
        // productId goes into the path as given; reqPoint passes several ids joined with '-'. The
        // parameters are attached before the headers here, which does not affect the signature,
        // because only the method and path are signed.
        String api = "/order_app/products/" + productId;
        GetRequest<T> post = MMCHttp.get(genUrl(api));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(priceProductId) && !TextUtils.isEmpty(priceType)) {
            params.put("price_product_id", priceProductId);
            params.put("price_type", priceType);
        }
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        return post;
    }

    public static void reqPoint(final Context context, String tag, final PayParams payParams, final PayCallback<PayPointModel> listener) {
        Type type = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        List<PayParams.Products> types = com.talvavan.pay.http.JsonUtils.fromJson(payParams.getProductString(), type);
        // Joins the product ids with '-' and no leading or trailing separator. Example: products
        // with ids 12 and 34 request /order_app/products/12-34, and a single product 12 requests
        // /order_app/products/12.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            PayParams.Products products = types.get(i);
            if (i != 0) {
                ids.append("-");
            }
            ids.append(products.getId());
        }
        GetRequest<PayPointModel> req = getPointReq(context, tag, ids.toString(), payParams.getPriceProductId(), payParams.getPriceType());
        req.execute(new ParsedResponseCallback<PayPointModel>() {
            @Override
            public void onError(ApiResponse<PayPointModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                // countEmpty is called with isSuccess false only when a listener is set. With a
                // null listener the error is logged through countError alone.
                if (listener != null) {
                    listener.onCallBack(response.body());
                    countEmpty(context, false, req, response);
                }
                countError(context, req, response);
            }

            @Override
            public void onSuccess(ApiResponse<PayPointModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // On success an empty body is recorded through countEmpty with isSuccess true. A
                // null listener skips both the delivery and that logging.
                listener.onCallBack(response.body());
                countEmpty(context, true, req, response);
            }
        });
    }

    /**
     * checkinvoice是否可以申请发票
     *
     * @param context
     * @param orderId
     * @param publishEntity
     */
    public static void reqCheckInvoice(Context context, String orderId, final SimpleCallback publishEntity) {
        // Builds and runs the request in one method, without a tag, and its callbacks have no
        // finishing check. Success means a body whose code field is 200. Any other code, including
        // a missing one that optInt reads as 0, reports onFail.
        String host = getAppHost();
        String api = "/order_oversea/invoice/check";
        GetRequest<String> get = MMCHttp.get(genUrl(api, host));
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));

        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                okhttp3.Response rawResponse = response.getRawResponse();
                // onFail is called only when a raw HTTP response exists. A failure with no
                // response, such as a connection error, reaches neither onFail nor onSuccess.
                if (publishEntity != null && rawResponse != null) {
                    ResponseBody responseBody = rawResponse.body();
                    String source = responseBody.source().toString();
                    publishEntity.onFail(source);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                String body = response.body();
                JSONObject json = JsonUtils.toJson(body);
                int code = json.optInt("code");
                if (code == 200) {
                    if (publishEntity != null) {
                        publishEntity.onSuccess();
                    }
                } else {
                    if (publishEntity != null) {
                        publishEntity.onFail("失败");
                    }
                }
            }
        });
    }

    /**
     * uploadinvoice网络请求
     *
     * @param context
     * @param orderId
     * @param state
     * @param type
     * @param name
     * @param email
     * @param phone
     * @param address
     * @param company
     * @param publishEntity
     */
    public static void reqUploadInvoice(Context context, String orderId, String state, String type, @Nullable String name,
                                        @Nullable String email, @Nullable String phone, @Nullable String address,
                                        @Nullable String company, @Nullable String txt, final app.callback3.StringCallback publishEntity) {
        // order_id, state and type are always sent. Each optional field is added only when
        // non-empty, with company sent as invoice_header and txt as number. onSuccess gets
        // data.url, or an empty string when that is empty.
        String host = getAppHost();
        String api = "/order_oversea/invoice/apply";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("state", state);
        params.put("type", type);

        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }

        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }

        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(company)) {
            params.put("invoice_header", company);
        }

        if (!TextUtils.isEmpty(txt)) {
            params.put("number", txt);
        }
        post.params(PayHttpParams.encryptionForHttpParams(params, true));

        post.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                okhttp3.Response rawResponse = response.getRawResponse();
                if (publishEntity != null && rawResponse != null) {
                    ResponseBody responseBody = rawResponse.body();
                    String source = responseBody.source().toString();
                    publishEntity.onFail(source);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = JsonUtils.toJson(body);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String url = data.optString("url");
                    int code = jsonObject.optInt("code");
                    // A code other than 200 reports "失败" through onFail. A missing "data"
                    // object throws and reports "请求失败".
                    if (code == 200) {
                        if (publishEntity != null) {
                            if (!TextUtils.isEmpty(url)) {
                                publishEntity.onSuccess(url);
                            } else {
                                publishEntity.onSuccess("");
                            }
                        }
                    } else {
                        if (publishEntity != null) {
                            publishEntity.onFail("失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (publishEntity != null) {
                        publishEntity.onFail("请求失败");
                    }
                }
            }
        });
    }

    public static void reqVerifyOrder(Context context, String certificate, String channelId, String iap, String orderId,
                                      String paymentId, String outTradeSn, final StringCallback publishEntity) {
        // Posts a one-time purchase for verification, with type fixed to normal and the app's
        // package name added. The caller's StringCallback receives the reply directly, so there is
        // no finishing check and no error logging here.
        String host = getAppHost();
        String api = "/order_oversea/iap/google";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("type", "normal");
        params.put("certificate", certificate);
        params.put("channel_id", channelId);
        params.put("iap", iap);
        params.put("order_id", orderId);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", PackageUtils.getPackageInfo(context).packageName);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.execute(publishEntity);
    }

    public static void reqVerifyGoogleSubOrder(Context context, String certificate, String channelId,
                                               String iap, String orderId, String paymentId,
                                               String outTradeSn, final StringCallback publishEntity) {
        String host = getAppHost();
        // Subscription variant: the certificate is sent as purchase_token and iap as
        // subscription_id, and there is no type field.
        String api = "/order_oversea/iap/google/subscribe";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("purchase_token", certificate);
        params.put("channel_id", channelId);
        params.put("subscription_id", iap);
        params.put("order_id", orderId);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", PackageUtils.getPackageInfo(context).packageName);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.execute(publishEntity);
    }

    public static void reqOtherCharge(Context context, String type,
                                      String channelId, String orderId, final StringCallback publishEntity) {
        // type, order_id and channel_id are all sent as given, and the caller's callback receives
        // the raw reply.
        String host = getAppHost();
        String api = "/order_app/iap/charge";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.execute(publishEntity);
    }

    public static void reqHmsVerifyOrder(Context context, String certificate, String channelId, String orderId, String paymentId,
                                         String outTradeSn, String iap, final StringCallback publishEntity) {
        String host = getAppHost();
        // Delivers the reply the same way as reqVerifyOrder, on its own iap path and without
        // package_name.
        String api = "/order_app/iap/huawei";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("certificate", certificate);
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        params.put("iap", iap);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.execute(publishEntity);
    }

    public static void reportErrorOrder(Context context, String type, String orderId, String tradSn, final StringCallback publishEntity) {
        String host = getAppHost();
        // tradSn is sent under third_sn, and the caller's callback receives the raw reply.
        String api = "/order_app/pay/failed/report";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("third_sn", tradSn);
        params.put("type", type);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        post.execute(publishEntity);
    }

    /**
     * Returns nothing to a caller; the result lives only in MmkvStore. No body parameters are
     * sent, only the signed and app/device headers.
     */
    public static void reqUserIp(final Context context) {
        String host = getAppHost();
        String api = "/auth/user/ip/code";
        PostRequest<String> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        post.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                JSONObject asJsonObject = JsonUtils.toJson(response.body());
                String area = asJsonObject.optString("area");
                String region_code = asJsonObject.optString("region_code");
                // optString yields an empty string for a missing field, so a reply without area or
                // region_code overwrites the stored values with empty strings.
                MmkvStore.put(context, USER_IP_AREA, area);
                MmkvStore.put(context, USER_IP_AREA_CODE, region_code);
            }
        });
    }


    /**
     * 获取PayPal支付结果的请求对象
     *
     * @param context     上下文
     * @param tag         标签
     * @param channelId   渠道id
     * @param orderId     订单id
     * @param payPalOrder PayPal订单号
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getPayPalCheckOrderReq(Context context, String tag, String channelId, String orderId, String payPalOrder) {
        // Uses the same retry setting and paid-to-boolean mapping as getCheckOrderReq and
        // reqCheckOrder, with the channel and the PayPal order number added.
        String host = getAppHost();
        String api = "/order_app/pay/paypal/charge/result";
        GetRequest<T> get = MMCHttp.get(genUrl(api, host));
        get.tag(tag);
        get.headers(genDefaultHeads(host, get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        params.put("paypal_order", payPalOrder);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        get.retryCount(2);
        return get;
    }

    public static void reqPayPalCheckOrder(final Context context, String tag, String channelId, String orderId, String payPalOrder, final PayCallback<Boolean> listener) {
        GetRequest<String> get = getPayPalCheckOrderReq(context, tag, channelId, orderId, payPalOrder);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                listener.onCallBack(false);
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.body());
                    boolean paid = object.getBoolean("paid");
                    listener.onCallBack(paid);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onCallBack(false);
                }
            }
        });
    }


    /**
     * 获取在线支付价格接口
     *
     * @param context        上下文
     * @param tag            标签
     * @param publishEntity  回调
     * @param cacheToTwoHour 是否2小时缓存
     */
    public static void getPriceReq(Context context, String tag, StringCallback publishEntity, boolean cacheToTwoHour) {
        // Without caching, every call goes to the network. With cacheToTwoHour,
        // IF_NONE_CACHE_REQUEST uses a cached reply when one exists and otherwise sends the
        // request. cacheTime of 2 * 60 * 60 * 1000 = 7,200,000 ms keeps an entry for two hours.
        // The caller's callback receives the reply directly.
        String api = "/order_app/goods";
        GetRequest<String> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        if (cacheToTwoHour) {
            get.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            get.cacheTime(2 * 60 * 60 * 1000);
        }
        get.execute(publishEntity);
    }

    // ************8. 订单相关*****************

    // ************9. 记录相关*****************

    /**
     * 获取添加记录的数据
     *
     * @param context
     * @param tag
     * @param deviceSn    设备号码
     * @param userId      用户id
     * @param entity_name 实体名称
     * @param record      具体添加记录的数据体
     * @return
     */
    public static
    @NonNull
    <T> PostRequest<T> getAddRecordReq(Context context, String tag, String deviceSn, String userId, String entity_name, RecordModel record) {
        // attributes is the whole RecordModel serialised to JSON. Its extension supplies remarks
        // and products, and its group info supplies group_id, each only when non-empty. record
        // must be non-null, since it is read directly.
        String api = "/order_app/records";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        params.put("entity_name", entity_name);
        params.put("attributes", com.talvavan.pay.http.JsonUtils.toJson(record));
        if (record.getExtension() != null) {
            String remarks = record.getExtension().getRemarks();
            if (!TextUtils.isEmpty(remarks)) {
                params.put("remarks", remarks);
            }
            String producesJsonStr = record.getExtension().getProducesJsonStr();
            if (!TextUtils.isEmpty(producesJsonStr)) {
                params.put("products", producesJsonStr);
            }
        }
        if (record.getGroupInfo() != null) {
            String groupId = record.getGroupInfo().getGroupId();
            if (!TextUtils.isEmpty(groupId)) {
                params.put("group_id", groupId);
            }
        }
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 添加一条记录
     *
     * @param context     上下文
     * @param tag         标签
     * @param deviceSn    设备号码
     * @param userId      用户id
     * @param entity_name 实体名称
     * @param record      具体实体的记录数据
     * @param listenerId  监听返回id
     */
    public static void addRecord(final Context context, String tag, String deviceSn, String userId, String entity_name, RecordModel record, final PayCallback<String> listenerId) {
        // On error a toast shows the parsed error message, then the listener gets null and the
        // failure is logged. On success the listener gets the id field, or null when the body
        // lacks it or is not JSON.
        final PostRequest<String> postReq = getAddRecordReq(context, tag, deviceSn, userId, entity_name, record);
        postReq.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
                ToastUtil.show(context, errorInfo.getMsg());
                if (listenerId != null) {
                    listenerId.onCallBack(null);
                }
                countError(context, postReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listenerId != null) {
                    try {
                        String body = response.body();
                        JSONObject json = new JSONObject(body);
                        String id = json.getString("id");
                        listenerId.onCallBack(id);
                    } catch (Exception e) {
                        listenerId.onCallBack(null);
                    }
                }
            }
        });
    }

    /**
     * 添加多条记录的请求
     *
     * @param context       上下文
     * @param tag           请求对应的标签
     * @param deviceSn      设备号码
     * @param userId        用户id
     * @param record        需要新加的记录
     * @param publishEntity 监听返回的
     */
    public static void addRecords(final Context context, String tag, String deviceSn, String userId, List<UpLoadRecordModel> record, final PayCallback<String> publishEntity) {
        // On success the callback gets the jobs field of the reply. Parse failures and errors give
        // null, and errors are also logged.
        final PostRequest<String> postReq = getAddRecordsReq(context, tag, deviceSn, userId, record);
        postReq.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(null);
                }
                countError(context, postReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    try {
                        String body = response.body();
                        JSONObject json = new JSONObject(body);
                        String id = json.getString("jobs");
                        publishEntity.onCallBack(id);
                    } catch (Exception e) {
                        publishEntity.onCallBack(null);
                    }
                }
            }
        });
    }


    /**
     * 根据id删除一条记录
     * 获取删除一条记录的请求对象
     *
     * @param context
     * @param tag
     * @param recordId
     * @param deviceSn
     * @param userId
     * @return
     */
    public static
    @NonNull
    <T> DeleteRequest<T> getDelReordReq(Context context, String tag, String recordId, String deviceSn, String userId) {
        // Sends a DELETE to the record path. device_sn and user_id are added only when non-empty,
        // and even an empty parameter set goes through the encryption step.
        String api = "/order_app/records/" + recordId;
        DeleteRequest<T> delete = MMCHttp.delete(genUrl(api));
        delete.tag(tag);
        delete.headers(genDefaultHeads(getAppHost(), delete.getMethod().toString(), api));
        delete.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        delete.params(PayHttpParams.encryptionForHttpParams(params, true));
        return delete;
    }

    /**
     * 根据id删除一条记录
     *
     * @param context
     * @param tag
     * @param recordId
     * @param deviceSn
     * @param userId
     * @param publishEntity
     */
    public static void delRecord(final Context context, String tag, String recordId, String deviceSn, String userId, final PayCallback<Integer> publishEntity) {
        // Delivers the deleted count from the reply. -1 stands for any error, non-JSON body or
        // missing field.
        DeleteRequest<String> get = getDelReordReq(context, tag, recordId, deviceSn, userId);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(-1);
                }
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    JSONObject json;
                    try {
                        json = new JSONObject(response.body());
                        publishEntity.onCallBack(json.getInt("deleted"));
                    } catch (Exception e) {
                        publishEntity.onCallBack(-1);
                    }
                }
            }
        });
    }

    /**
     * 批量删除多条记录
     *
     * @param context
     * @param tag
     * @param ids           需要删除记录对应的id
     * @param deviceSn      设备号码
     * @param userId        用户id
     * @param publishEntity 回调
     */
    public static void batchDelRecord(final Context context, String tag, List<String> ids, String deviceSn, String userId, final PayCallback<Boolean> publishEntity) {
        PostRequest<String> delRecordsReq = getBatchDelRecordReq(context, tag, ids, deviceSn, userId);
        delRecordsReq.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(false);
                }
                countError(context, delRecordsReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    JSONObject json;
                    try {
                        json = new JSONObject(response.body());
                        // Unlike delRecord, the count is read from data.deleted with optInt. A
                        // missing data object or field counts as 0 and yields false; only a
                        // positive count yields true.
                        JSONObject data = json.optJSONObject("data");
                        int deleted = 0;
                        if (data != null) {
                            deleted = data.optInt("deleted", 0);
                        }

                        publishEntity.onCallBack(deleted > 0);
                    } catch (Exception e) {
                        publishEntity.onCallBack(false);
                    }
                }
            }
        });
    }

    /**
     * 获取批量删除数据的请求对象
     *
     * @param context
     * @param tag
     * @param ids
     * @param deviceSn
     * @param userId
     */
    public static
    @NonNull
    <T> PostRequest<T> getBatchDelRecordReq(Context context, String tag, List<String> ids, String deviceSn, String userId) {
        String api = "/order_app/records/batch/delete";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        // Joins the ids with commas and no trailing comma. Example: "a", "b", "c" send ids=a,b,c,
        // and an empty list sends an empty ids value. ids must be non-null.
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            idStr.append(ids.get(i));
            if (i < ids.size() - 1) {
                idStr.append(",");
            }
        }
        params.put("ids", idStr.toString());
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 返回上报记录的请求
     *
     * @param context
     * @param tag
     * @param deviceSn       设备号码
     * @param userId         用户id
     * @param upLoadRecordId 需要上报的记录
     * @return
     */
    public static
    @NonNull
    <T> PostRequest<T> getAddRecordsReq(Context context, String tag, String deviceSn, String userId, List<UpLoadRecordModel> upLoadRecordId) {
        String api = "/order_app/records/upload";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        // All upload records are sent as one JSON array string under records.
        params.put("records", com.talvavan.pay.http.JsonUtils.toJson(upLoadRecordId));
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 获取更新记录的请求
     *
     * @param context       上下文
     * @param tag           请求对应的标签
     * @param deviceSn      设备号码
     * @param userId        用户id
     * @param recordId      需要更新的记录id
     * @param attributes    记录对应的数据 将自定义的数据转为json字符串传入
     * @param publishEntity 监听返回
     */
    public static void updateRecordAttributeInfo(Context context, String tag, String deviceSn, String userId, String recordId,
                                                 String attributes, final PayCallback<String> publishEntity) {
        // Passes null remarks and groupId, which getUpdateRecordInfoReq skips. Only attributes and
        // the identity fields are sent.
        updateRecordInfo(context, tag, deviceSn, userId, recordId, attributes, null, null, publishEntity);
    }

    /**
     * 更新m记录的信息
     *
     * @param context
     * @param tag
     * @param deviceSn
     * @param userId
     * @param recordId
     * @param attributes
     * @param publishEntity
     */
    public static void updateRecordInfo(Context context, String tag, String deviceSn, String userId, String recordId,
                                        String attributes, String remarks, String groupId, final PayCallback<String> publishEntity) {
        PostRequest<String> get = getUpdateRecordInfoReq(context, tag, deviceSn, userId, recordId, attributes, remarks, groupId);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(null);
                }
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    try {
                        String body = response.body();
                        JSONObject json = new JSONObject(body);
                        // optString yields an empty string when msg is missing. An empty string
                        // therefore still means the reply was JSON, while null means an error or
                        // an unparsable body.
                        String id = json.optString("msg");
                        publishEntity.onCallBack(id);
                    } catch (Exception e) {
                        publishEntity.onCallBack(null);
                    }
                }
            }
        });
    }

    public static
    @NonNull
    <T> PostRequest<T> getUpdateRecordInfoReq(Context context, String tag, String deviceSn, String userId, String recordId, String attributes,
                                              String remarks, String groupId) {
        // Posts to a path with recordId appended. attributes is always sent as given, possibly
        // null, while remarks and group_id are optional.
        String api = "/order_app/update/records/" + recordId;
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }

        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }

        params.put("attributes", attributes);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    /**
     * 更新m记录的信息的请求对像
     *
     * @param context
     * @param tag
     * @param deviceSn
     * @param userId
     * @param recordId
     * @param remarks
     * @return
     */
    public static
    @NonNull
    <T> PostRequest<T> getUpdateRecordExtensionReq(Context context, String tag, String deviceSn, String userId, String recordId,
                                                   String remarks, String groupId) {
        // Sends the same identity and optional fields as getUpdateRecordInfoReq on the extension
        // path, but no attributes.
        String api = "/order_app/records/extension/" + recordId;
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }

        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }


    /**
     * 更新m记录的信息
     *
     * @param context       上下文
     * @param tag           请求对应的标记
     * @param deviceSn      设备号码
     * @param userId        用户id
     * @param recordId      对应的记录id
     * @param remarks       更新的备注内容
     * @param publishEntity 监听返回的
     */
    public static void updateRecordRemarks(Context context, String tag, String deviceSn, String userId, String recordId,
                                           String remarks, final PayCallback<String> publishEntity) {
        // Passes a null groupId, so remarks is the only optional field sent.
        updateRecordExtension(context, tag, deviceSn, userId, recordId, remarks, null, publishEntity);
    }

    /**
     * 更新m记录的信息
     *
     * @param context
     * @param tag
     * @param deviceSn
     * @param userId
     * @param recordId
     * @param publishEntity
     */
    public static void updateRecordExtension(Context context, String tag, String deviceSn, String userId, String recordId,
                                             String remarks, String groupId, final PayCallback<String> publishEntity) {
        PostRequest<String> get = getUpdateRecordExtensionReq(context, tag, deviceSn, userId, recordId, remarks, groupId);
        get.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(null);
                }
                countError(context, get, response);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    try {
                        String body = response.body();
                        JSONObject json = new JSONObject(body);
                        String id = json.optString("msg");
                        publishEntity.onCallBack(id);
                    } catch (Exception e) {
                        publishEntity.onCallBack(null);
                    }
                }
            }
        });
    }

    public static void updateRecordGroup(Context context, String tag, String deviceSn, String userId, String recordId,
                                         String groupId, final PayCallback<String> publishEntity) {
        // Passes null remarks, so group_id is the only optional field sent.
        updateRecordExtension(context, tag, deviceSn, userId, recordId, null, groupId, publishEntity);
    }


    /**
     * 获取历史记录的请求对象
     *
     * @param context
     * @param tag
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getRecordGroupReq(Context context, String tag) {
        // Unlike the other builders, it attaches only the signed headers: no app/device headers
        // from genOtherHeaders and no parameters. context is not used.
        String api = "/order_app/records/group/list";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        return get;
    }

    /**
     * 获取历史记录
     *
     * @param context       上下文
     * @param tag           请求对应的tag
     * @param publishEntity 监听返回的
     */
    public static void reqRecordGroupList(final Context context, String tag, final PayCallback<RecordGroupModel> publishEntity) {
        // Delivers the parsed RecordGroupModel on both outcomes; on error it may be null. Failures
        // are logged through countError.
        final GetRequest<RecordGroupModel> req = getRecordGroupReq(context, tag);
        req.execute(new ParsedResponseCallback<RecordGroupModel>() {
            @Override
            public void onError(ApiResponse<RecordGroupModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
                countError(context, req, response);
            }

            @Override
            public void onSuccess(ApiResponse<RecordGroupModel> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 根据上传记录的id 返回记录的请求对象
     *
     * @param context     上下文
     * @param tag         请求对应的tag
     * @param deviceSn    设备号码
     * @param userId      用户id
     * @param entity_name 实体名称
     * @param page        页码
     * @param per_page    每页多少条
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getRecordsReq(Context context, String tag, String deviceSn, String userId, String onlyAndroidKey, String entity_name, int page, int per_page) {
        // Delegates with a null multipleDevice, which the full form skips.
        return getRecordsReq(context, tag, deviceSn, null, userId, onlyAndroidKey, entity_name, page, per_page);
    }

    /**
     * 根据上传记录的id 返回记录的请求对象
     *
     * @param context        上下文
     * @param tag            请求对应的tag
     * @param deviceSn       设备号码
     * @param multipleDevice 多设备号码
     * @param userId         用户id
     * @param entity_name    实体名称
     * @return
     */
    public static
    @NonNull
    <T> GetRequest<T> getRecordsReq(Context context, String tag, String deviceSn, String multipleDevice, String userId, String onlyAndroidKey, String entity_name, int page, int per_page) {
        // onlyAndroidKey is sent as module and multipleDevice as multiple_device, each only when
        // non-empty. entity_name, page and per_page are always sent, even when entity_name is
        // null.
        String api = "/order_app/records";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(multipleDevice)) {
            params.put("multiple_device", multipleDevice);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(onlyAndroidKey)) {
            params.put("module", onlyAndroidKey);
        }

        params.put("entity_name", entity_name);
        params.put("page", page);
        params.put("per_page", per_page);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }


    /**
     * 根据模块和实体名称获取对应的记录
     *
     * @param context       上下文
     * @param tag           请求对应的标签
     * @param deviceSn      设备号码
     * @param userId        用户id
     * @param entity_name   实体名称
     * @param page          页码
     * @param per_page      每页多少条
     * @param publishEntity 监听返回
     */
    public static void reqRecords(final Context context, String tag, String deviceSn, String userId, String onlyAndroidKey, String entity_name, int page, int per_page, final PayCallback<ResultModel<RecordModel>> publishEntity) {
        reqRecords(context, tag, deviceSn, null, userId, onlyAndroidKey, entity_name, page, per_page, publishEntity);
    }

    /**
     * 根据模块和实体名称获取对应的记录
     *
     * @param context        上下文
     * @param tag            请求对应的标签
     * @param deviceSn       设备号码
     * @param multipleDevice 一个用户对应的多个设备号码
     * @param userId         用户id
     * @param entity_name    实体名称
     * @param page           页码
     * @param per_page       每页多少条
     * @param publishEntity  监听返回
     */
    public static void reqRecords(final Context context, String tag, String deviceSn, String multipleDevice, String userId, String onlyAndroidKey, String entityName,
                                  int page, int perPage, final PayCallback<ResultModel<RecordModel>> publishEntity) {
        GetRequest<ResultModel<RecordModel>> getReq = getRecordsReq(context, tag, deviceSn, multipleDevice, userId, onlyAndroidKey, entityName, page, perPage);
        // RecordCallback parses the reply into ResultModel<RecordModel>. Errors deliver the body,
        // which may be null, and are logged.
        getReq.execute(new RecordCallback() {
            @Override
            public void onError(ApiResponse<ResultModel<RecordModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
                countError(context, getReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<RecordModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
            }
        });
    }

    public static
    @NonNull
    <T> PostRequest<T> getBindAccountReq(Context context, String tag, String installationId, String userId) {
        String api = "/order_app/bind/account";
        PostRequest<T> post = MMCHttp.post(genUrl(api));
        post.tag(tag);
        post.headers(genDefaultHeads(getAppHost(), post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("installation_id", installationId);
        params.put("user_id", userId);
        post.params(PayHttpParams.encryptionForHttpParams(params, true));
        return post;
    }

    public static void realReqBindAccount(final Context context, String tag, String installationId, String userId, final PayCallback<Boolean> callback) {
        PostRequest<String> req = getBindAccountReq(context, tag, installationId, userId);
        req.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(false);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                // Success depends on the HTTP status alone, not the body. Example: 200 or 204
                // gives true, while 302 gives false. Failures give false without countError.
                int code = response.code();
                if (code < 300 && code >= 200) {
                    if (callback != null) {
                        callback.onCallBack(true);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallBack(false);
                    }
                }
            }
        });
    }

    public static void reqBindAccount(final Context context, String tag, String userId, final PayCallback<Boolean> callback) {
        reqBindAccount(context, tag, null, userId, callback);
    }

    /**
     * Resolves the installation id the same way reqAddOrder does: the explicit argument, then the
     * version-matched cached id, then a fresh registration. A failed registration reports false
     * without a bind request.
     */
    public static void reqBindAccount(final Context context, String tag, String installationId, String userId, final PayCallback<Boolean> callback) {
        if (TextUtils.isEmpty(installationId)) {
            String installId;
            if (((String) MmkvStore.get(context, TALVAVAN_PAY_VERSION_ID, "")).equals(PackageUtils.getVersionName(context))) {
                installId = (String) MmkvStore.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            } else {
                installId = null;
            }
            if (!TextUtils.isEmpty(installId)) {
                realReqBindAccount(context, tag, installId, userId, callback);
            } else {
                reqInstallApp(context, tag, new PayCallback<String>() {
                    @Override
                    public void onCallBack(String id) {
                        if (TextUtils.isEmpty(id)) {
                            callback.onCallBack(false);
                        } else {
                            realReqBindAccount(context, tag, id, userId, callback);
                        }
                    }
                });
            }
        } else {
            realReqBindAccount(context, tag, installationId, userId, callback);
        }
    }

    public static
    @NonNull
    <T> GetRequest<T> getNotSyncCountReq(Context context, String tag, String installationId) {
        // Sends installation_id, possibly null, to the unbind-records count path.
        String api = "/order_app/unbind/records/count";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        params.put("installation_id", installationId);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * -1 stands for any failure: an HTTP error, a non-JSON body or a missing count field.
     * Otherwise the count field is delivered.
     */
    public static void realReqNotSyncCount(final Context context, String tag, String installationId, final PayCallback<Integer> publishEntity) {
        GetRequest<String> req = getNotSyncCountReq(context, tag, installationId);
        req.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(-1);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    String body = response.body();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(body);
                        publishEntity.onCallBack(jsonObject.getInt("count"));
                    } catch (JSONException e) {
                        publishEntity.onCallBack(-1);
                    }
                }
            }
        });
    }


    public static void reqNotSyncCount(final Context context, String tag, final PayCallback<Integer> publishEntity) {
        reqNotSyncCount(context, tag, null, publishEntity);
    }

    /**
     * Uses the same id resolution as reqBindAccount. A failed registration reports -1 without a
     * count request.
     */
    public static void reqNotSyncCount(final Context context, String tag, String installationId, final PayCallback<Integer> publishEntity) {
        if (TextUtils.isEmpty(installationId)) {
            String installId;
            if (((String) MmkvStore.get(context, TALVAVAN_PAY_VERSION_ID, "")).equals(PackageUtils.getVersionName(context))) {
                installId = (String) MmkvStore.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            } else {
                installId = null;
            }
            if (!TextUtils.isEmpty(installId)) {
                realReqNotSyncCount(context, tag, installId, publishEntity);
            } else {
                reqInstallApp(context, tag, new PayCallback<String>() {
                    @Override
                    public void onCallBack(String id) {
                        if (TextUtils.isEmpty(id)) {
                            publishEntity.onCallBack(-1);
                        } else {
                            realReqNotSyncCount(context, tag, id, publishEntity);
                        }
                    }
                });
            }
        } else {
            realReqNotSyncCount(context, tag, installationId, publishEntity);
        }
    }

    public static
    @NonNull
    <T> GetRequest<T> getOrdersReq(Context context, String tag, String installationId, String userId, String onlyAndroidKey, String[] status, String[] productIds, int page, int perPage) {
        // Filters by a single module key; modules and moduleIds are passed as null.
        return getOrdersReq(context, tag, installationId, userId, onlyAndroidKey, null, null, status, productIds, page, perPage);
    }

    public static
    @NonNull
    <T> GetRequest<T> getOrdersReqByModuleIds(Context context, String tag, String installationId, String userId, String moduleIds, String[] status, String[] productIds, int page, int perPage) {
        // Filters by module ids only; the module key and module names are passed as null.
        return getOrdersReq(context, tag, installationId, userId, null, null, moduleIds, status, productIds, page, perPage);
    }

    public static
    @NonNull
    <T> GetRequest<T> getOrdersReqByModules(Context context, String tag, String installationId, String userId, String modules, String[] status, String[] productIds, int page, int perPage) {
        // Filters by module names only; the module key and module ids are passed as null.
        return getOrdersReq(context, tag, installationId, userId, null, modules, null, status, productIds, page, perPage);
    }

    public static
    @NonNull
    <T> GetRequest<T> getOrdersReq(Context context, String tag, String installationId, String userId, String onlyAndroidKey, String modules, String moduleIds, String[] status, String[] productIds, int page, int perPage) {
        // installationId is sent under the device_sn key. Each filter is optional and added only
        // when non-empty or non-null, while page and per_page are always sent.
        String api = "/order_app/orders";
        GetRequest<T> get = MMCHttp.get(genUrl(api));
        get.tag(tag);
        get.headers(genDefaultHeads(getAppHost(), get.getMethod().toString(), api));
        get.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(installationId)) {
            params.put("device_sn", installationId);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(onlyAndroidKey)) {
            params.put("module", onlyAndroidKey);
        }

        if (!TextUtils.isEmpty(modules)) {
            params.put("modules", modules);
        }

        if (!TextUtils.isEmpty(moduleIds)) {
            params.put("module_ids", moduleIds);
        }

        if (status != null) {
            // Joins the entries by appending a comma after each and then deleting the last
            // character. Example: "1", "2" becomes "1,2," and then "1,2". A non-null array must
            // hold at least one entry; an empty one leaves the builder empty and deleteCharAt(-1)
            // throws StringIndexOutOfBoundsException.
            StringBuilder builder = new StringBuilder();
            for (String s : status) {
                builder.append(s)
                        .append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            params.put("status", builder.toString());
        }

        if (productIds != null) {
            StringBuilder builder = new StringBuilder();
            for (String s : productIds) {
                builder.append(s)
                        .append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            params.put("product_id", builder.toString());
        }

        params.put("page", page);
        params.put("per_page", perPage);
        get.params(PayHttpParams.encryptionForHttpParams(params, true));
        return get;
    }

    /**
     * The three reqOrders variants differ only in the filter they pass on: a module key, module
     * ids or module names. Each delivers the body on both outcomes and logs errors.
     */
    public static void reqOrders(final Context context, String tag, String deviceSn, String userId, String onlyAndroidKey, String[] status, String[] productIds, int page, int perPage, final PayCallback<ResultModel<PayOrderModel>> publishEntity) {
        GetRequest<ResultModel<PayOrderModel>> ordersReq = getOrdersReq(context, tag, deviceSn, userId, onlyAndroidKey, status, productIds, page, perPage);
        ordersReq.execute(new ParsedResponseCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
                countError(context, ordersReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
            }
        });
    }

    public static void reqOrdersByModuleIds(final Context context, String tag, String deviceSn, String userId, String moduleIds, String[] status, String[] productIds, int page, int perPage, final PayCallback<ResultModel<PayOrderModel>> publishEntity) {
        GetRequest<ResultModel<PayOrderModel>> ordersReq = getOrdersReqByModuleIds(context, tag, deviceSn, userId, moduleIds, status, productIds, page, perPage);
        ordersReq.execute(new ParsedResponseCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
                countError(context, ordersReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
            }
        });
    }

    public static void reqOrdersByModules(final Context context, String tag, String deviceSn, String userId, String modules, String[] status, String[] productIds, int page, int perPage, final PayCallback<ResultModel<PayOrderModel>> publishEntity) {
        GetRequest<ResultModel<PayOrderModel>> ordersReq = getOrdersReqByModules(context, tag, deviceSn, userId, modules, status, productIds, page, perPage);
        ordersReq.execute(new ParsedResponseCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onError(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
                countError(context, ordersReq, response);
            }

            @Override
            public void onSuccess(ApiResponse<ResultModel<PayOrderModel>> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (publishEntity != null) {
                    publishEntity.onCallBack(response.body());
                }
            }
        });
    }

    // 上报谷歌支付订单信息，参数不加密
    public static void reqUploadGooglePayOrderMessage(Context context,
                                                      String type,
                                                      String oneTimeType,
                                                      String certificate,
                                                      String channelId,
                                                      String orderId,
                                                      String paymentId,
                                                      String outTradeSn,
                                                      String iap,
                                                      String purchaseToken,
                                                      String subscriptionId) {
        // Unlike the other posts, the params are attached as they are rather than through
        // PayHttpParams.encryptionForHttpParams. Optional purchase fields are added only when
        // non-empty, while type, channel_id, order_id, out_trade_sn and package_name are always
        // sent. The reply is parsed into GooglePayUploadBean but ignored, so the caller learns
        // nothing of the outcome.
        String host = getAppHost();
        String api = "/order_app/google/order/upload";
        PostRequest<GooglePayUploadBean> post = MMCHttp.post(genUrl(api, host));
        post.headers(genDefaultHeads(host, post.getMethod().toString(), api));
        post.headers(genOtherHeaders(context));//头信息
        HttpParams params = new HttpParams();

        if (!TextUtils.isEmpty(oneTimeType)) {
            params.put("one_time_type", oneTimeType);
        }

        if (!TextUtils.isEmpty(certificate)) {
            params.put("certificate", certificate);
        }

        if (!TextUtils.isEmpty(paymentId)) {
            params.put("payment_id", paymentId);
        }
        if (!TextUtils.isEmpty(iap)) {
            params.put("iap", iap);
        }

        if (!TextUtils.isEmpty(purchaseToken)) {
            params.put("purchase_token", purchaseToken);
        }

        if (!TextUtils.isEmpty(subscriptionId)) {
            params.put("subscription_id", subscriptionId);
        }

        params.put("type", type);
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", PackageUtils.getPackageInfo(context).packageName);
        post.params(params);
        post.execute(new JsonCallback<GooglePayUploadBean>() {
            @Override
            public void onError(ApiResponse<GooglePayUploadBean> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(ApiResponse<GooglePayUploadBean> response) {

            }
        });
    }


    public static void countError(Context context, Request request, ApiResponse response) {
        try {
            // Records one V3_pay_error_msg event with the request URL and an error message from
            // HttpErrorUtil. If extracting that message throws, the exception's own message is
            // used instead, so a problem reading the error still produces an event.
            HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
            EventTracker.onEvent(context, "V3_pay_error_msg", "接口：" + request.getUrl() + "，错误信息：" + errorInfo.getMsg());
        } catch (Exception e) {
            EventTracker.onEvent(context, "V3_pay_error_msg", "接口：" + request.getUrl() + "，错误信息：" + e.getMessage());
        }
    }

    public static void countEmpty(Context context, boolean isSuccess, Request request, ApiResponse response) {
        // Records a V3_pay_empty_msg event only when the response body is null. isSuccess tells
        // whether the call came from a success path or an error path.
        if (response.body() == null) {
            EventTracker.onEvent(context, "V3_pay_empty_msg", "接口：" + request.getUrl() + "，isSuccess：" + isSuccess + "，返回空内容，无效数据");
        }
    }
// ************9. 记录相关*****************

    // ************10. 获取分享链接*****************
    public static
    @NonNull
    <T> GetRequest<T> getFeedUrlReq(Context context, String tag) {
        // Requests the service_link app page. The result is cached under the fixed key
        // talvavan_pay_introducer_img with IF_NONE_CACHE_REQUEST and a one-second cache time.
        // ExpiringCacheRequest is set as the cache policy and decides when the cache and the
        // network are used.
        GetRequest<T> getRequest = MMCHttp.get(genUrl("/order_app/apppages"));
        getRequest.tag(tag);
        String method = getRequest.getMethod().toString();
        getRequest.headers(genDefaultHeads(getAppHost(), method, "/order_app/apppages"));
        getRequest.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", "service_link");
        getRequest.params(PayHttpParams.encryptionForHttpParams(params, true));
        getRequest.cacheKey("talvavan_pay_introducer_img");
        getRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        getRequest.cacheTime(1000L);//立刻过期
        getRequest.cachePolicy(new ExpiringCacheRequest<>(getRequest));
        return getRequest;
    }

    public static void reqFeedUrl(final Context context, String tag, final PayCallback<String> listener) {
        GetRequest<String> request = getFeedUrlReq(context, tag);
        // onCacheSuccess and onSuccess both feed parsePic, so the listener can be called once from
        // a cached reply and again from the network. Errors report null.
        request.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(ApiResponse<String> response) {
                parsePic(response.body());
            }

            @Override
            public void onError(ApiResponse<String> response) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                if (listener != null) {
                    listener.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                parsePic(response.body());
            }

            private void parsePic(String body) {
                if (PayManager2.isFinishing(context)) {
                    return;
                }
                // Takes the image field of the first element of list. An empty list, a missing
                // field or a non-JSON body leaves pic null, and the listener is still called with
                // it.
                String pic = null;
                try {
                    JSONObject json = new JSONObject(body);
                    JSONArray list = json.getJSONArray("list");
                    if (list != null && list.length() > 0) {
                        JSONObject o = list.getJSONObject(0);
                        pic = o.getString("image");
                    }
                } catch (Exception ignored) {
                }
                if (listener != null) {
                    listener.onCallBack(pic);
                }
            }
        });
    }

    // ************10. 获取分享链接*****************
}
