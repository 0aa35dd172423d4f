/*
 * Client for the goods, wish and shop endpoints. The constructor copies the channel, app id,
 * locale language, package, device id and version from AppConfig and the device. buildHeaders
 * combines these with a Date value and an Authorization value computed from the method, date and
 * path, so every call builds its own headers. Each endpoint method joins getHost(AppConfig.Debug)
 * with a path, passes the same path to buildHeaders, tags the request with this object, sets a
 * cache mode and hands the response to the callback. Because the singleton copies channel and app
 * id only once, they must be set in AppConfig before the first getInstance call.
 */
package app.core;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.MMCHostManage;
import oms.mmc.util.PackageUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.data.response.BaseApi;
import app.http.callback.Callback2;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.login.MsgHandler;
import oms.mmc.util.CommonUtils;

public class GoodsApi extends BaseApi {

    /**
     * Evaluated once, when the class is initialised, so calling setDebug afterwards does not
     * switch this URL.
     */
    public static String DA_XIAN_LIST = AppConfig.Debug ? "http://sandbox-pray.temple.example/api/v4/treasure/god" : "https://pray.temple.example/api/v4/treasure/god";
    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built object.
     */
    public static volatile GoodsApi instance;
    public String HTTP_TAG = "HTTP_TAG";
    public Context context;
    public String deviceSn;
    public String packageName;
    public String channel;
    public String language;
    public String appId;
    public final String versionName;
    public final String appPackageName;
    public String accessToken;

    public GoodsApi(Context context) {
        this.context = context;
        // Channel and app id are copied here, so later AppConfig changes never reach the headers.
        this.channel = AppConfig.getInstance(context).getChannel();
        this.appId = AppConfig.getInstance(context).getAppId();
        this.language = context.getResources().getConfiguration().locale
                .getLanguage();
        this.packageName = context.getPackageName();
        this.deviceSn = CommonUtils.getUUID(context);
        this.versionName = PackageUtil.getAppVersionName(context);
        this.appPackageName = context.getApplicationContext().getPackageName();
        // buildHeaders reads the token from AppPreferences on each call, not from this field.
        this.accessToken = AppPreferences.getAccessToken(context);
    }

    /**
     * The context is used only when the first instance is built; later callers get that instance
     * whatever context they pass.
     */
    public static GoodsApi getInstance(Context context) {
        if (instance == null) {
            synchronized (GoodsApi.class) {
                if (instance == null) {
                    instance = new GoodsApi(context);

                }
            }
        }
        return instance;
    }

    /**
     * host must come without a scheme, and requestPath must equal the path appended to the host in
     * the caller, since both go into the headers. The language header is "zh_cn" when the default
     * country is CN and otherwise the bare country code, for example "US". The date is computed
     * once so that the Date header and the Authorization value share the same string.
     */
    public final HttpHeaders buildHeaders(String host, String method, String requestPath) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("mmc-appid", appId);
        headers.put("mmc-platform", "Android");
        headers.put("mmc-channel", channel);
        if ("CN".equals(Locale.getDefault().getCountry())) {
            headers.put("mmc-lang", "zh_cn");
        } else {
            headers.put("mmc-lang", Locale.getDefault().getCountry());
        }
        headers.put("mmc-devicesn", deviceSn);
        headers.put("mmc-code-tag", versionName);
        headers.put("mmc-operate-tag", versionName);
        headers.put("mmc-package", appPackageName);
        headers.put("Host", MMCHostManage.getInstance().checkMMCHost(host));
        String date = AuthHeaderUtils.getDateGMTString();
        headers.put("Date", date);
        headers.put("Authorization", AuthHeaderUtils.getAuthHeaderStr(context, method, date, requestPath));
        headers.put("access-token", AppPreferences.getAccessToken(context));
        return headers;
    }

    public void getBaseGoods(String belong, String goodsStatus, int dataVersion, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/virtual/goods";
        // This first request is built only to read its HTTP method name for buildHeaders; the
        // request that actually runs is built again on the next line.
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/virtual/goods"))
                .params("data_version", dataVersion)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheKey(baseUrl + "v3" + dataVersion)
                .cacheTime(TimeUnit.HOURS.toMillis(2))
                .execute(httpCallback);
    }

    public void updateUserWish(HttpParams httpParams, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods/wish";
        // PATCH to the same path that writeInWish posts to and getUserGoodsWish reads; only the
        // verb differs.
        PatchRequest<String> v3 = MMCHttp.patch(baseUrl);
        MMCHttp.<String>patch(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods/wish"))
                .headers("access-token", AppPreferences.getAccessToken(context))
                .params(httpParams)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * goodsStatus and dataVersion go out as query parameters, and replies are cached for two
     * hours.
     */
    public void getGoodsType(String goodsStatus, int dataVersion, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/virtual/goods/types";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/virtual/goods/types"))
                .params("goods_status", goodsStatus)
                .params("data_version", dataVersion)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(TimeUnit.HOURS.toMillis(2))
                .execute(httpCallback);
    }

    public void getTuiJianShengPin(String belong, int exclude_goods_id, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/ad/goods";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/ad/goods"))
                .params("belong", belong)
                .params("exclude_goods_id", exclude_goods_id)
                .cacheMode(CacheMode.DEFAULT)
                .execute(httpCallback);
    }

    /**
     * The belong argument is sent as the goods_id query parameter.
     */
    public void getGoodGongQingNumber(String belong, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/virtual/goods/numbers";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/virtual/goods/numbers"))
                .params("goods_id", belong)
                .cacheMode(CacheMode.DEFAULT)
                .execute(httpCallback);
    }

    /**
     * POST with form parameters: orderId as order_id, userOrder as user_goods_id and beginTime as
     * valid_time, with the token argument added under the access_token header name.
     */
    public void getUserGongQingStatus(String accessToken, String orderId, String userOrder, int goodsId, long beginTime, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/order/v3/user/goods";
        PostRequest<String> v3 = MMCHttp.post(baseUrl);
        MMCHttp.<String>post(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/order/v3/user/goods"))
                .headers("access_token", accessToken)
                .params("order_id", orderId)
                .params("user_goods_id", userOrder)
                .params("goods_id", goodsId)
                .params("valid_time", beginTime)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * Adds the access-token header from the argument on top of the one buildHeaders reads from
     * preferences.
     */
    public void getUserGoods(String accessToken, int goodId, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods";
        PostRequest<String> v3 = MMCHttp.post(baseUrl);
        MMCHttp.<String>post(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods"))
                .headers("access-token", accessToken)
                .params("goods_id", goodId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * The caller's params are forwarded untouched, so the caller supplies every field of the
     * order.
     */
    public void getShangChengShiWuUrl(HttpParams httpParams, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/shop/order";
        PostRequest<String> v3 = MMCHttp.post(baseUrl);
        MMCHttp.<String>post(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/shop/order"))
                .params(httpParams)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    public void getGoodShengPinShiWuPrice(int shopGoodsId, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/shop/info";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/shop/info"))
                .params("shop_goods_id", shopGoodsId)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(TimeUnit.HOURS.toMillis(2))
                .execute(httpCallback);
    }

    public void getUserGoodsWish(String accessToken, String userGoodsStatus, int page,
                                 int items_per_page, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods/wish";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        // Maps the static flag to the 1 or 0 the endpoint expects.
        int isWanzongPray = AppConfig.IS_NATIVE_QIFUTAI ? 1 : 0;
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods/wish"))
                .headers("access-token", accessToken)
                .params("user_goods_status", userGoodsStatus)
                .params("is_wanzong_pray", isWanzongPray)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * PATCH with no parameters and no caching.
     */
    public void asyncData(Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods/sync";
        PatchRequest<String> v3 = MMCHttp.patch(baseUrl);
        MMCHttp.<String>patch(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods/sync"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * NO_CACHE, so each call goes to the network.
     */
    public void checkDataIsAsync(Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods/unsync";
        GetRequest<String> v3 = MMCHttp.get(baseUrl);
        MMCHttp.<String>get(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods/unsync"))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    public void writeInWish(HttpParams httpParams, Callback2 httpCallback) {
        String baseUrl = getHost(AppConfig.Debug) + "/treasure/user/goods/wish";
        PostRequest<String> v3 = MMCHttp.post(baseUrl);
        MMCHttp.<String>post(baseUrl).tag(this)
                .headers(buildHeaders(getHostWithOutHttp(), v3.getMethod().toString(), "/treasure/user/goods/wish"))
                .params(httpParams)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(httpCallback);
    }

    /**
     * Static, so it uses no instance state and no buildHeaders headers. The user id is read from
     * MsgHandler at call time, so getUserInFo must return a non-null object or this throws.
     */
    public static void getDaxianList(StringCallback stringCallback) {
        GetRequest<String> publicBuilder = MMCHttp.get(DA_XIAN_LIST);
        publicBuilder
                .params("type", "treasure")
                .params("user_id", MsgHandler.getMsgHandler().getUserInFo().getUserId())
                .execute(stringCallback);
    }

}
