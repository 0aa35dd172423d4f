/*
 * Wraps the HTTP calls for fortune and chart data on top of OkGo. Every typed request goes through
 * get, which adds the shared app and device parameters from getDefaultParams and sets a cache
 * time. It reports start, failure and a Gson-parsed result to an ApiCallback, together with a
 * method tag. Requests carry a caller tag, so cancelRequest can later stop them both in OkHttp's
 * dispatcher and in HttpRequestManager. getAd works apart from this path: it takes OkGo's raw
 * callback and is tagged with its Context.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import app.http.callback.Callback2;
import app.http.callback.StringCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import app.http3.ApiResponse;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velviria.base.http.HttpRequestManager;

import okhttp3.Call;

import oms.mmc.util.DeviceUtil;
import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.CoreConstants;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.util.AppTagUtil;
import oms.mmc.fortunetelling.baselibrary.util.StackTraceUtil;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;

public class ApiClient {

    /**
     * Matches tags by equals, checking queued calls first and then running ones. With a null tag
     * no OkHttp call is touched, yet HttpRequestManager.cancel still runs with null. mContext must
     * not be null, since its application context is read.
     */
    public static void cancelRequest(Context mContext, Object tag){
        OkGo okGo = OkGo.getInstance();
        if (null!=tag) {
            for (Call call : okGo.getOkHttpClient().dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : okGo.getOkHttpClient().dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        HttpRequestManager.getInstance(mContext.getApplicationContext())
                .cancel(tag);

    }

    private static void get(final ApiCallback callback,
                            String url,
                            HttpParams params,
                            final Class clazz,
                            int cacheTime, Object tag, final String methodTag) {
        StringBuilder stringBuilder = new StringBuilder("http params ::: ").append(params.toString());

        // A cacheTime of 0 becomes 10; any other value, negatives included, is used as given.
        if (cacheTime == 0) cacheTime = 10; // 未指定时使用默认缓存时间

        GetRequest<String> getRequest = OkGo.<String>get(url)
                .tag(tag)
                .params(params)
                .cacheTime(cacheTime);

        getRequest.execute(new StringCallback() {
            @Override
            public final void onError(ApiResponse<String> response) {
                // Failures reach the callback with code 0 and the response message, under the same
                // methodTag that onApiStart received.
                super.onError(response);
                if (callback != null) {
                    callback.onApiFailure(response.getException(), 0, response.message(), methodTag);
                }
            }

            @Override
            public final void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onApiStart(methodTag);
                }
            }

            @Override
            public final void onSuccess(ApiResponse<String> response) {
                if (callback != null) {
                    // The body is parsed into the class passed in on each success; a body that
                    // does not match that class is reported through onApiFailure.
                    Object result;
                    try {
                        result = new Gson().fromJson(response.body(), clazz);
                    } catch (JsonParseException e) {
                        callback.onApiFailure(e, 0, response.message(), methodTag);
                        return;
                    }
                    // The parsed object is cast to Result, so clazz must be a Result subtype or
                    // this cast throws ClassCastException.
                    callback.onApiSuccess((oms.mmc.mingpanyunshi.bean.Result) result, methodTag);
                }
            }
        });
    }

    public static HttpParams getDefaultParams() {
        HttpParams params = new HttpParams();
        // Both the code tag and the operate tag take the same AppTagUtil.getCodeTag value.
        params.put("mmc_code_tag", AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()), new boolean[0]);
        params.put("mmc_operate_tag", AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()), new boolean[0]);
        params.put("mmc_package", BaseLingJiApplication.getContext().getApplicationContext().getPackageName(), new boolean[0]);
        params.put("mmc_channel", getChannel(), new boolean[0]);
        params.put("mmc_appid", CoreConstants.APP_ID, new boolean[0]);
        // Traditional script sends "fanti", otherwise "zh_cn"; ShareUtil's URLs send "zh_hk" for
        // the same setting.
        if (UserSettings.getInstance().isTraditional()) {
            params.put("mmc_lang", "fanti", new boolean[0]);
        } else {
            params.put("mmc_lang", "zh_cn", new boolean[0]);
        }
        params.put("mmc_platform", "Android", new boolean[0]);
        params.put("mmc_devicesn", DeviceUtil.getDeviceSn(BaseLingJiApplication.getContext()), new boolean[0]);
        return params;
    }

    public static String getChannel() {
        // Tries getMetaData, then getAppMetaData, and falls back to a fixed channel name only when
        // both return null.
        String channel = IntentHelper.getMetaData(BaseLingJiApplication.getContext(), ApiUrls.CHANNEL_KEY);
        if (channel == null) {
            channel = IntentHelper.getAppMetaData(BaseLingJiApplication.getContext(), ApiUrls.CHANNEL_KEY);
        }
        if (channel == null) {
            channel = "lingjimiaosuan";
        }
        return channel;
    }

    /**
     * 获取运势
     *
     * @param callback 结果回调
     * @param name     姓名
     * @param gender   性别
     * @param birth    生日时间戳
     */
    public static void getYunShi(ApiCallback callback, String name, String gender, long birth, Object tag) {
        HttpParams params = getDefaultParams();
        params.put("name", name, new boolean[0]);
        params.put("gender", gender, new boolean[0]);
        // birthday is sent as the raw long timestamp. Cache time is 1000*60*60*2 = 7,200,000 ms,
        // two hours. The method tag is derived by StackTraceUtil from this thread's current stack
        // and comes back in every callback.
        params.put("birthday", birth, new boolean[0]);
        get(callback, Const.Api.domain + Const.Api.getYunShi, params, YunShi.class, 1000 * 60 * 60 * 2, tag, StackTraceUtil.getMethodTag(Thread.currentThread().getStackTrace()));
    }

    /**
     * 获取命盘八字信息
     *
     * @param callback 结果回调
     * @param name     姓名
     * @param gender   性别
     * @param birth    生日时间戳
     */
    public static void getMingPan(ApiCallback callback, String name, String gender, long birth, Object tag) {
        // Same parameters and cache time as getYunShi; only the path differs, and the body is
        // parsed as MingPan.
        HttpParams params = getDefaultParams();
        params.put("name", name, new boolean[0]);
        params.put("gender", gender, new boolean[0]);
        params.put("birthday", birth, new boolean[0]);
        get(callback, Const.Api.domain + Const.Api.getMingPan, params, MingPan.class, 1000 * 60 * 60 * 2, tag, StackTraceUtil.getMethodTag(Thread.currentThread().getStackTrace()));
    }

    /**
     * The user's drawn-stick (摇签) records. The old API's address for them is named nowhere in
     * the code, so nothing is sent: the callback gets a failed result (status 0) on the main thread.
     */
    public static void loadYaoQianRecords(String userId, String password,
            final oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback<oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onResult(
                new oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult(0, "no record service", null, null)));
    }

    /**
     * Tagged with the context, so cancelRequest(context, context) cancels it.
     * IF_NONE_CACHE_REQUEST serves a cached response when one exists and only otherwise goes to
     * the network; the cache is kept 2 hours. No default parameters are added, only model_id.
     */
    public static void getAd(Context context, int model_id, Callback2 callback) {
        String url = Const.Api.domain + Const.Api.getAd;
        GetRequest getRequest = OkGo.get(url);
        getRequest.params("model_id", model_id, new boolean[0])
                .tag(context)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(1000L * 60L * 60L * 2L)
                .execute(callback);
    }


}
