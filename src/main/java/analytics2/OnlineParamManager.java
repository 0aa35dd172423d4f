/*
 * Keeps a cache of server-side parameters, stored as one JSON string in MMKV under "onlineData",
 * and answers lookups by key against it. requestOnlineData runs at most one fetch at a time, using
 * the loaded and requesting flags. requestFromNetwork then either reuses the stored string, when
 * the persisted onlyUseCache switch is on, or fetches through MMCHttp with an HTTP cache keyed by
 * the URL. getKey and getKeyV return values at once from whatever is already stored. The callback
 * form of getKey instead queues a ParamEntry and triggers a fetch, whose completion drains the
 * queue through dispatchPendingCallbacks. setAppId or requestOnlineData must come first, since
 * every lookup throws while appId is empty.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import com.lzy.okgo.db.CacheManager;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MmkvStore;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineParamManager {
    public static final String TAG = "a";
    /**
     * Created lazily by getInstance. The constructor is public too, but every instance reads and
     * writes the same MMKV keys.
     */
    public static OnlineParamManager instance;

    public String appId;
    public String host;
    public String sandboxHost;
    public boolean debug;
    public boolean testUrl;
    public String mmcAppId;
    public boolean loaded;
    public Gson gson;
    /**
     * Handed to the request's cacheTime, so within this window a cached response can stand in for
     * a network call.
     */
    public long cacheTime;


    /**
     * True from the start of a fetch until the request's onFinish or the cache-only branch clears
     * it; while true, requestOnlineData returns without starting another fetch. It is volatile, so
     * a reset made from a callback thread is seen by later callers.
     */
    public volatile boolean requesting;


    /**
     * Deprecated completion hook, fired on each load path: at once when already loaded, after a
     * cache-only answer, and from the request's onFinish.
     */
    public CompleteCallback onlineDataCallback;
    @Deprecated
    public interface CompleteCallback {
        void onFinish();
    }

    /**
     * 回调暂存队列
     */
    // 等待回调的参数列表
    public volatile LinkedList<ParamEntry> pendingQueue = new LinkedList<>();
    // 暂时存放待删除的元素
    public final ArrayList<ParamEntry> completedQueue = new ArrayList<>();


    /**
     * 在线参数缓存获取结果空处理
     */
    public interface NonDataListener {
        /**
         *
         * @param key String 空值参数对应的key值
         */
        void onNonData(String key);
    }
    /**
     * Given the key whenever a lookup falls back to its default because nothing is stored or the
     * stored string is not valid JSON. A key that is simply absent from valid JSON does not
     * trigger it.
     */
    public NonDataListener nonDataListener;
    public void setOnlineDataNullCallback(NonDataListener nonDataListener) {
        this.nonDataListener = nonDataListener;
    }

    /**
     * 获取在线参数时回调
     */
    public interface ParamCallback {
        /**
         * 用于返回数据
         * @param data String 参数值
         */
        void onGetData(String data);
    }
    // 待回调元素
    public static class ParamEntry {

        public String key;

        public String defaultValue;
        public ParamCallback callback;
        /**
         * Holds one callback-style lookup until dispatchPendingCallbacks answers it. Entries are
         * compared by identity, so two entries for the same key are both kept and both answered.
         */
        public ParamEntry(String key, String defaultValue, ParamCallback callback) {
            this.key = key;

            this.defaultValue = defaultValue;
            this.callback = callback;
        }

        public ParamCallback getCallback() {
            return callback;
        }

        public String getDefaultValue() {

            return defaultValue;
        }

        public String getKey() {

            return key;
        }

        @Override
        public String toString() {
            // Used only when debug logging prints pendingQueue, which shows each entry as
            // key='name'.
            return "key='" + key + "'";
        }
    }




    /**
     * Double-checked creation under the class lock, so concurrent first calls still create only
     * one manager.
     */
    public static OnlineParamManager getInstance() {
        if (instance == null) {
            synchronized (OnlineParamManager.class) {
                if (instance == null) {
                    instance = new OnlineParamManager();
                }
            }
        }
        return instance;
    }

    public OnlineParamManager() {
        this.host = "generalapi.example";
        this.sandboxHost = "sandbox-generalapi.example";
        this.debug = false;
        this.testUrl = false;
        this.appId = "";
        this.mmcAppId = "";
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, that is two hours of HTTP cache validity.
        this.cacheTime = 2 * 60 * 60 * 1000;
        // 是否请求中
        this.requesting = false;

        this.loaded = false;
        // 存储回调
        this.pendingQueue = new LinkedList<>();
    }

    /**
     * 在线参数是否加载完成
     * @return boolean
     */
    public boolean getIsLoaded() {
        return loaded;
    }

    /**
     * 设置AppID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMMCAppId(String mmcAppId) {
        this.mmcAppId = mmcAppId;
    }

    /**
     * 设置是否日志log
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
    /**
     * 设置在线参数回调
     */
    @Deprecated
    public void setOnlineDataCallback(CompleteCallback onlineDataCallback) {
        this.onlineDataCallback = onlineDataCallback;
    }

    /**
     * 请求在线参数
     */

    @Deprecated
    public void requestOnlineData(Context context, String appId) {
        requestOnlineData(appId, null);
    }

    /**
     * 设置在线参数回调并请求在线参数
     */
    @Deprecated
    public void requestOnlineData(Context context, String appId, CompleteCallback onlineDataCallback) {
        this.onlineDataCallback = onlineDataCallback;
        requestOnlineData(appId, null);
    }

    public void setTestUrl(boolean testUrl) {
        this.testUrl = testUrl;
    }

    /**
     * 设置正式环境的host，为空时不修改
     */
    public void setReleaseHost(String host) {
        // A null or empty host is ignored and the current release host is kept. sandboxHost is
        // used instead only while testUrl is set.
        if (!TextUtils.isEmpty(host)) {
            this.host = host;
        }
    }

    /**
     * 请求在线参数
     */

    public synchronized void requestOnlineData(String appId, FinishCallback callback) {
        // There are three outcomes. If data is already loaded, both callbacks run at once with the
        // stored string. If a fetch is in flight, the call returns and this callback is never
        // invoked; only entries in pendingQueue when that fetch ends get served. Otherwise
        // requesting is set and requestFromNetwork starts.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        setAppId(appId);
        if (getIsLoaded()) {
            if (debug) {
                Log.i(TAG, TAG + " ===> 已存在在参缓存，直接回调");
            }
            if (callback != null) {
                callback.onFinish(getOnlineData());
            }
            CompleteCallback onlineDataCallback = getOnlineDataCallback();
            if (onlineDataCallback != null) {
                onlineDataCallback.onFinish();
            }
            return;
        }
        if (requesting) {
            if (debug) {
                Log.i(TAG, TAG + " ===> 已经启动请求在参，该请求已插入队列，等待请求完成后回调");
            }
            return;
        }
        requesting = true;
        if (debug) {
            Log.i(TAG, TAG + " ===> 开始请求在参");
        }
        final FinishCallback finishCallback = callback;
        // The wrapper calls the caller first, then drains pendingQueue under the manager lock, so
        // queued getKey callbacks are answered even when the caller passed null. When the caller
        // is preloadOnlineData's callback, the queue has just been drained, so this pass finds
        // only entries added in between.
        requestFromNetwork(new FinishCallback() {
            @Override public void onFinish(String onlineData) {
                if (finishCallback != null) {
                    finishCallback.onFinish(onlineData);
                }
                synchronized (OnlineParamManager.this) {
                    dispatchPendingCallbacks(onlineData);
                }
            }
        });
    }

    /**
     * Persisted in MMKV, so the switch survives restarts. While it is on and data is stored,
     * requestFromNetwork makes no request.
     */
    public boolean getOnlyUseCache() {
        return MmkvStore.decodeBoolean("onlyUseCache",false);
    }

    public void setOnlyUseCache(boolean onlyUseCache) {
        MmkvStore.encode("onlyUseCache", onlyUseCache);
    }
    /**
     * 获取在线参数中key对应的值
     *
     * @param key          在线参数中对应的key
     * @param defaultValue 默认值，当服务器获取不到时使用
     * @return 对应的值
     */
    @Deprecated
    public synchronized String getKey(Context context, String key, String defaultValue) {
        return getKey(key, defaultValue);
    }

    /**
     * 加入等待队列，获取到在线参数后回调对应的值，获取不到时回调默认值
     *
     * @param key      在线参数中对应的key
     * @param callback 获取到参数后的回调
     */
    public synchronized void getKey(String key, String defaultValue, ParamCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        // The entry is queued before the fetch is triggered. If data is already loaded,
        // preloadOnlineData answers it synchronously before this method returns; otherwise it
        // waits for the running or new fetch.
        pendingQueue.add(new ParamEntry(key, defaultValue, callback));
        if (debug) {
            Log.i(TAG, TAG + " ===> 添加在参请求，key: " + key + ", list: " + pendingQueue.toString());
        }
        preloadOnlineData(appId);
    }

    /**
     * 获取在线参数中key对应的值
     *
     * @param key          在线参数中对应的key
     * @param defaultValue 默认值，当服务器获取不到时使用
     * @return 对应的值
     */
    public synchronized String getKey(String key, String defaultValue) {
        // Reads only the stored string and never starts a fetch, so before the first load it
        // returns defaultValue. Example: with {"tab":"2"} stored, getKey("tab","1") gives "2",
        // while getKey("mode","a") gives "a" without notifying the listener.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        String onlineData = getOnlineData();
        if (!TextUtils.isEmpty(onlineData)) {
            try {
                JSONObject obj = new JSONObject(onlineData);
                // getString coerces non-string values, so a stored number 5 comes back as "5".
                if (obj.has(key)) {
                    defaultValue = obj.getString(key);
                }
                if (debug) {
                    Log.i(TAG, TAG + " ===> 缓存模式，跳过网络请求，回调参数");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (debug) {
                    Log.e(TAG, TAG + " ===> 不存在对应的key值，返回默认参数");
                }
                OnlineParamManager.NonDataListener nonDataListener = getOnlineDataNullCallback();
                if (nonDataListener != null) {
                    nonDataListener.onNonData(key);
                }
            }
        } else {
            if (debug) {
                Log.e(TAG, TAG + " ===> 不存在缓存，返回默认参数");
            }
            OnlineParamManager.NonDataListener nonDataListener = getOnlineDataNullCallback();
            if (nonDataListener != null) {
                nonDataListener.onNonData(key);
            }
        }
        return defaultValue;
    }

    /**
     * Parses defaultValue with Gson first, so the fallback is already typed, and a stored value
     * for the key replaces it. If the default itself fails to parse, the outer catch returns null
     * without reading stored data. If the stored value fails Gson parsing, t keeps the parsed
     * default. Example: with no stored data, a default of {"n":1} yields an object with n = 1, and
     * nonDataListener is told the key.
     */
    public synchronized <T> T getKeyV(String key, String defaultValue, Class<T> cls) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        T t = null;
        try {
            t = getGson().fromJson(defaultValue, cls);
            String onlineData = getOnlineData();
            if (!TextUtils.isEmpty(onlineData)) {
                try {
                    JSONObject obj = new JSONObject(onlineData);
                    if (obj.has(key)) {
                        defaultValue = obj.getString(key);
                        t = getGson().fromJson(defaultValue, cls);
                    }
                    if (debug) {
                        Log.i(TAG, TAG + " ===> 缓存模式，跳过网络请求，回调参数");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (debug) {
                        Log.e(TAG, TAG + " ===> 不存在对应的key值，返回默认参数");
                    }
                    OnlineParamManager.NonDataListener nonDataListener = getOnlineDataNullCallback();
                    if (nonDataListener != null) {
                        nonDataListener.onNonData(key);
                    }
                }
            } else {
                if (debug) {
                    Log.e(TAG, TAG + " ===> 不存在缓存，返回默认参数");
                }
                NonDataListener nonDataListener = getOnlineDataNullCallback();
                if (nonDataListener != null) {
                    nonDataListener.onNonData(key);
                }
            }
        } catch (Exception e) {
            if (debug) {
                Log.e(TAG, TAG + " ===> 默认参数格式有误，无法完成序列化操作");
            }
            e.printStackTrace();
        }
        return t;
    }

    private NonDataListener getOnlineDataNullCallback() {
        return nonDataListener;
    }


    private CompleteCallback getOnlineDataCallback() {
        return onlineDataCallback;
    }

    /**
     * Lazily builds one Gson per manager under the instance lock, and every getKeyV call reuses
     * it.
     */
    public final Gson getGson() {
        if (gson == null) {
            synchronized (this) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    public final String buildUrl() {
        String header = testUrl ? "http://" : "https://";
        String buildHost = testUrl ? sandboxHost : host;
        return header + buildHost + "/v2/app/parameter?appid=" + appId;
    }

    /**
     * Asks for "" as the fallback, so callers detect missing data with TextUtils.isEmpty rather
     * than a null check.
     */
    public final String getOnlineData() {
        return MmkvStore.decodeString("onlineData", "");
    }

    public final void clearOnlineData() {
        MmkvStore.removeKey("onlineData");
    }

    public final void requestFromNetwork(final FinishCallback callback) {
        // Cache-only mode answers from the stored string when there is one. It sets loaded and
        // clears requesting itself, because no request callback runs on this path. With nothing
        // stored, it falls through to a real fetch even in this mode.
        if (getOnlyUseCache() && !TextUtils.isEmpty(getOnlineData())) {
            if (debug) {
                Log.i(TAG, TAG + " ===> 不请求在线参数，使用旧的在参缓存回调");
            }
            loaded = true;
            if (callback != null) {
                callback.onFinish(getOnlineData());
            }
            requesting = false;

            CompleteCallback onlineDataCallback = getOnlineDataCallback();
            if (onlineDataCallback != null) {
                onlineDataCallback.onFinish();
            }
            return;
        }

        String urlString = buildUrl();
        // Dropping the HTTP cache entry when LogUtil.Debug or testUrl is set makes
        // IF_NONE_CACHE_REQUEST go to the network each time. Otherwise a cached body younger than
        // cacheTime is reused.
        if (LogUtil.Debug || testUrl) {
            CacheManager.getInstance().remove(urlString);
        }
        GetRequest<String> request = MMCHttp.<String>get(urlString)
            .retryCount(3)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(cacheTime)
            .cacheKey(urlString);
        // mmc_appid is sent only when set. It is not part of the cache key, so changing it alone
        // does not bypass a cached body.
        if (!TextUtils.isEmpty(mmcAppId)) {
            request.params("mmc_appid", mmcAppId);
        }

        request.execute(new StringCallback() {
            // A cached body is handled exactly like a fresh one, so it is also written to MMKV and
            // sets loaded.
            @Override public void onCacheSuccess(ApiResponse<String> response) {
                if (debug) {
                    Log.i(TAG, TAG + " ===> 获取在线参数请求缓存");
                }
                onSuccess(response);
            }

            // On failure loaded stays false and the last stored string, possibly "", is passed on,
            // so the next requestOnlineData call tries the network again.
            @Override public void onError(ApiResponse<String> response) {
                if (debug) {
                    Log.i(TAG, TAG + " ===> 在线参数请求失败，使用旧的在参缓存回调");
                }
                if (callback != null) {
                    callback.onFinish(getOnlineData());
                }
            }

            // Clears requesting so later calls can start a new fetch. This is the only reset on
            // the network path.
            @Override public void onFinish() {
                requesting = false;

                CompleteCallback onlineDataCallback = getOnlineDataCallback();
                if (onlineDataCallback != null) {
                    onlineDataCallback.onFinish();
                }
            }

            @Override public void onSuccess(ApiResponse<String> response) {
                clearOnlineData();
                String body = response.body();
                if (debug) {
                    Log.i(TAG, TAG + " ===> 在线参数请求成功，" + body);
                }
                // The new body is stored and loaded set before the callback runs, so the queue
                // dispatch, and any getKey call made from a callback, see the new data.
                MmkvStore.encode("onlineData", body);

                loaded = true;
                if (callback != null) {
                    callback.onFinish(body);
                }
            }
        });
    }

    /**
     * 请求在线参数，完成后回调等待队列中的参数
     *
     * @param appId appId
     */
    public synchronized void preloadOnlineData(String appId) {
        // Relies on requestOnlineData's guards. When loaded, the queue is drained at once. When a
        // fetch is running, nothing starts and the entries wait for that fetch's drain. Otherwise
        // the queue is drained after the new fetch.
        requestOnlineData(appId, new FinishCallback() {
            @Override public void onFinish(String onlineData) {
                synchronized (OnlineParamManager.this) {
                    dispatchPendingCallbacks(onlineData);
                }
            }
        });
    }


    public final void dispatchPendingCallbacks(String onlineData) {
        // Both shown callers hold the manager lock. Each entry gets the stored value for its key,
        // or its own default, and nonDataListener is told when data is missing or not JSON.
        // Answered entries are collected in completedQueue and removed after the loop, which keeps
        // the iterator valid.
        Iterator<ParamEntry> iterator = pendingQueue.iterator();
        completedQueue.clear();
        while (iterator.hasNext()) {
            ParamEntry entry = iterator.next();
            String key = entry.getKey();
            String defaultValue = entry.getDefaultValue();
            // The JSON is parsed again for each entry. An empty string sends every entry its
            // default.
            if (!TextUtils.isEmpty(onlineData)) {
                try {
                    JSONObject obj = new JSONObject(onlineData);
                    if (obj.has(key)) {
                        defaultValue = obj.getString(key);
                    }
                    if (debug) {
                        Log.i(TAG, TAG + " ===> 在线参数回调: " + defaultValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (debug) {
                        Log.e(TAG, TAG + " ===> 不存在对应的key值，返回默认参数");
                    }
                    OnlineParamManager.NonDataListener nonDataListener = getOnlineDataNullCallback();
                    if (nonDataListener != null) {
                        nonDataListener.onNonData(key);
                    }
                }
            } else {
                if (debug) {
                    Log.e(TAG, TAG + " ===> 不存在缓存，返回默认参数");
                }
                OnlineParamManager.NonDataListener nonDataListener = getOnlineDataNullCallback();
                if (nonDataListener != null) {
                    nonDataListener.onNonData(key);
                }
            }
            // Called without a null check, so each queued entry needs a callback. Example: with
            // {"tab":"2"} and entries (tab,"1") and (mode,"a"), the callbacks receive "2" and "a".
            entry.getCallback().onGetData(defaultValue);

            // 标记为完成，遍历结束后统一移除
            completedQueue.add(entry);

            if (debug) {
                Log.i(TAG, TAG + " ===> 回调完毕，移除队列，key: " + key + ", list: " + pendingQueue.toString());
            }
        }

        // 移除已回调的元素
        pendingQueue.removeAll(completedQueue);
    }

    public interface FinishCallback {
        void onFinish(String onlineData);
    }
}
