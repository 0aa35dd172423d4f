// Stand-in for OkGo (not served): a request being built (url, params, headers, cache and retry settings, converter), and run through CacheCall.
package com.lzy.okgo.request.base;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.MMCHostManage;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.http.callback.Callback2;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected String baseUrl;
    protected transient OkHttpClient client;
    protected transient Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected transient okhttp3.Request mRequest;
    protected transient Converter<T> converter;
    protected transient Callback2<T> callback;
    protected transient com.lzy.okgo.cache.policy.DefaultCachePolicy<T> cachePolicy;

    public Request(String url) {
        url = MMCHostManage.getInstance().checkMMCHost(url); // hosts written in the code go through the forward list loaded at start, as the app's OkGo build does
        this.url = url;
        this.baseUrl = url;
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
        if (go.getCommonParams() != null) params(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers(go.getCommonHeaders());
    }

    public R tag(Object tag) { this.tag = tag; return (R) this; }

    // MMC's OkGo build lets a request opt out of its body and header encryption; the flags are
    // kept for whoever reads them (nothing encrypts here).
    protected boolean encryptionBodyEnable = true;
    protected boolean encryptionHeaderEnable = true;

    public R setEncryptionBodyEnable(boolean enable) { this.encryptionBodyEnable = enable; return (R) this; }

    public R setEncryptionHeaderEnable(boolean enable) { this.encryptionHeaderEnable = enable; return (R) this; }

    public boolean isEncryptionBodyEnable() { return encryptionBodyEnable; }

    public boolean isEncryptionHeaderEnable() { return encryptionHeaderEnable; }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        HttpUtils.checkNotNull(client, "OkHttpClient == null");
        this.client = client;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) { this.cacheMode = cacheMode; return (R) this; }

    public R cachePolicy(com.lzy.okgo.cache.policy.DefaultCachePolicy<T> cachePolicy) { this.cachePolicy = cachePolicy; return (R) this; }

    public com.lzy.okgo.cache.policy.DefaultCachePolicy<T> getCachePolicy() { return cachePolicy; }

    public R cacheKey(String cacheKey) {
        HttpUtils.checkNotNull(cacheKey, "cacheKey == null");
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        if (cacheTime <= -1) cacheTime = -1;
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(HttpHeaders headers) { this.headers.put(headers); return (R) this; }
    public R headers(String key, String value) { headers.put(key, value); return (R) this; }
    public R removeHeader(String key) { headers.remove(key); return (R) this; }
    public R removeAllHeaders() { headers.clear(); return (R) this; }

    public R params(HttpParams params) { this.params.put(params); return (R) this; }
    public R params(Map<String, String> params, boolean... isReplace) { this.params.put(params, isReplace); return (R) this; }
    public R params(String key, String value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, int value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, long value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, float value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, double value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, char value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R params(String key, boolean value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }
    public R addUrlParams(String key, List<String> values) { params.putUrlParams(key, values); return (R) this; }
    public R removeParam(String key) { params.remove(key); return (R) this; }
    public R removeAllParams() { params.clear(); return (R) this; }

    public R converter(Converter<T> converter) {
        HttpUtils.checkNotNull(converter, "converter == null");
        this.converter = converter;
        return (R) this;
    }

    public String getUrl() { return url; }
    public String getBaseUrl() { return baseUrl; }
    public Object getTag() { return tag; }
    public CacheMode getCacheMode() { return cacheMode; }
    public long getCacheTime() { return cacheTime; }
    public int getRetryCount() { return retryCount; }
    public HttpParams getParams() { return params; }
    public HttpHeaders getHeaders() { return headers; }
    public okhttp3.Request getRequest() { return mRequest; }
    public Converter<T> getConverter() { return converter; }
    public Callback2<T> getCallback() { return callback; }

    /** the cache key set by cacheKey(), or else the url with its params */
    public String getCacheKey() {
        if (TextUtils.isEmpty(cacheKey)) {
            return HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        }
        return cacheKey;
    }

    public String getUrlParam(String key) {
        List<String> values = params.urlParamsMap.get(key);
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    public abstract HttpMethod getMethod();

    protected abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** a new OkHttp call for this request, on its own client or OkGo's */
    public okhttp3.Call getRawCall() {
        mRequest = generateRequest(generateRequestBody());
        OkHttpClient c = client != null ? client : OkGo.getInstance().getOkHttpClient();
        return c.newCall(mRequest);
    }

    public Call<T> adapt() {
        return new CacheCall<>(this);
    }

    public void execute(Callback2<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        this.callback = callback;
        adapt().execute(callback);
    }

    /** runs the request on this thread and hands back the raw response */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }
}
