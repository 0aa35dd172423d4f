/*
 * Fetches tracking identifiers from a backend and keeps them in MmkvStore. requestLtvid stores a
 * product id under ltvIdKey. requestVisitor needs that stored id, reports the device and stores
 * the returned user_id under visitorIdKey, so it must run after requestLtvid has succeeded, for
 * example from its listener. Instance requests choose sandbox or production host through
 * PayRequest.isCurrentTest, and setHost replaces both hosts on the shared instance. The static
 * getAttributeId always uses the fixed production host and hands its result to the caller's
 * callback without storing it.
 */
package oms.mmc.util;

import android.content.Context;
import android.text.TextUtils;

import analytics2.EventTracker;
import app.http.callback.JsonCallback;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import oms.mmc.model.AttributeIdBean;

import org.json.JSONObject;

public class TrackingIdManager {

    /**
     * Delegates to the no-argument constructor; the holder passes null here.
     */
    public TrackingIdManager(ConstructorMarker marker) {
        this();
    }

    public TrackingIdManager() {

    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once and
     * in a thread-safe way.
     */
    public static class InstanceHolder {
        public static final TrackingIdManager INSTANCE = new TrackingIdManager(null);

        public static TrackingIdManager getInstance() {
            return INSTANCE;
        }
    }

    public static TrackingIdManager getInstance() {
        return TrackingIdManager.InstanceHolder.getInstance();
    }

    public interface OnFinishListener {
        void onFinish(String id);
    }

    public final String ltvIdKey = "ltv_id_sp_key";
    public final String visitorIdKey = "visitor_id_sp_key";
    public final String attributeIdKey = "attribute_id_sp_key";
    /**
     * Mutable through setHost; the values feed both buildUrl and the headers made by
     * genDefaultHeads.
     */
    public String sandboxHost = "sandbox-api.appservice.example";
    public String prodHost = "api.appservice.example";

    /**
     * Test mode uses plain http and production uses https, with host and path joined directly, so
     * path must begin with '/'.
     */
    public final String buildUrl(String path, String host) {
        if (PayRequest.isCurrentTest()) {
            return "http://" + host + path;
        }
        return "https://" + host + path;
    }

    public final String getHost() {
        if (PayRequest.isCurrentTest()) {
            return sandboxHost;
        }
        return prodHost;
    }

    /**
     * A null context gives "" instead of reading the store; so does a missing key.
     */
    public String getLtvId(Context context) {
        if (context == null) {
            return "";
        }
        return (String) MmkvStore.get(context, ltvIdKey, "");
    }

    public String getVisitorId(Context context) {
        if (context == null) {
            return "";
        }
        return (String) MmkvStore.get(context, visitorIdKey, "");
    }

    public String getAttributeId(Context context) {
        if (context == null) {
            return "";
        }
        return (String) MmkvStore.get(context, attributeIdKey, "");
    }

    /**
     * Unlike the getters, there is no null-context guard here.
     */
    public void setAttributeId(Context context, String attributeId) {
        MmkvStore.put(context, attributeIdKey, attributeId);
    }

    public void setHost(String sandboxHost, String prodHost) {
        this.sandboxHost = sandboxHost;
        this.prodHost = prodHost;
    }

    /**
     * The cache key is the JSON of the extra headers, so each distinct header set gets its own
     * entry. IF_NONE_CACHE_REQUEST serves a cached response while one exists, here for one hour
     * (3600000 ms), and goes to the network only when none is cached.
     */
    public void requestLtvid(Context context, OnFinishListener listener) {
        String url = buildUrl("/order_app/ltv/product", getHost());
        GetRequest<String> request = MMCHttp.get(url);
        String method = request.getMethod().toString();
        String path = "/order_app/ltv/product";
        request.headers(PayRequest.genDefaultHeads(getHost(), method, path));
        request.headers(PayRequest.genOtherHeaders(context));
        request.cacheTime(3600000L);
        request.cacheKey(PayRequest.genOtherHeaders(context).toJSONString());
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    // A missing "id" throws and is caught. An empty id is neither stored nor
                    // reported, so the listener is called only when a non-empty id was saved.
                    JSONObject body = new JSONObject(response.body());
                    String id = body.getString("id");
                    if (!TextUtils.isEmpty(id)) {
                        MmkvStore.put(context, ltvIdKey, id);
                        if (listener != null) {
                            listener.onFinish(id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Without a stored ltv id this returns at once and the listener is never called.
     */
    public void requestVisitor(Context context, OnFinishListener listener) {
        if (TextUtils.isEmpty(getLtvId(context))) {
            return;
        }
        String url = buildUrl("/auth/user/visitor/report", getHost());
        PostRequest<String> request = MMCHttp.post(url);
        String method = request.getMethod().toString();
        String path = "/auth/user/visitor/report";
        request.headers(PayRequest.genDefaultHeads(getHost(), method, path));

        // The stored ltv id is sent as product_id, together with device, version and channel
        // fields.
        request.params("product_id", getLtvId(context));
        request.params("unique_id", DeviceIdUtils.getUniqueId(context));
        request.params("platform", "device");
        request.params("app_version", PackageUtils.getVersionName(context));
        request.params("channel", EventTracker.getUmengChannel(context));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    // Android's getString turns a nested "data" object into its JSON text, so
                    // reparsing works whether "data" arrives as an object or as a string. Unlike
                    // requestLtvid, any user_id found is stored even when empty.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String data = jsonObject.getString("data");
                    String user_id = new JSONObject(data).getString("user_id");
                    MmkvStore.put(context, visitorIdKey, user_id);
                    if (listener != null) {
                        listener.onFinish(user_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ignores isCurrentTest and setHost. A cacheTime of -1 means the cached entry never expires,
     * so once a response is cached, repeat calls for the same request are answered from cache.
     */
    public static void getAttributeId(String adjustId, String packageName, JsonCallback<AttributeIdBean> jsonCallback) {
        String url = "https://api.appservice.example/auth/guiyin/oversea/attribute_id";
        GetRequest<AttributeIdBean> request = MMCHttp.get(url);
        String method = HttpMethod.GET.toString();
        String path = "/auth/guiyin/oversea/attribute_id";
        request.headers(PayRequest.genDefaultHeads("api.appservice.example", method, path));
        request.params("adjust_id", adjustId);
        request.params("package", packageName);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(-1L);
        request.execute(jsonCallback);
    }
}
