// Stand-in for OkGo (not served): runs a request through its cache mode, on OkHttp, and hands the result on.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.http.callback.Callback2;
import app.http3.ApiResponse;
import okhttp3.Callback;
import okhttp3.Response;

public class CacheCall<T> implements Call<T> {
    /** the cache shared by all requests of the process, by cache key */
    private static final Map<String, CacheEntity<?>> CACHE = new HashMap<>();
    /** the Application whose cache CACHE holds: the library keeps it in the app's own data, so a new one starts empty */
    private static Object cacheOwner;

    private final Request<T, ? extends Request> request;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;
    private boolean executed;
    private int currentRetryCount;
    /** the Application whose request this is */
    private final Object owner = currentApplication();

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public static void clearCache() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    /** Drops the entry of one cache key. */
    public static void removeCache(String key) {
        synchronized (CACHE) {
            CACHE.remove(key);
        }
    }

    /** The process's Application; none while a new one is still being set up. */
    private static Object currentApplication() {
        try {
            return android.app.ActivityThread.currentApplication();
        } catch (RuntimeException settingUp) {
            return null;
        }
    }

    /** Empties the cache when the process's Application is another than the one it was filled for. */
    private static void ownCache() {
        Object app = currentApplication();
        if (app != cacheOwner) {
            CACHE.clear();
            cacheOwner = app;
        }
    }

    @SuppressWarnings("unchecked")
    private CacheEntity<T> readCache() {
        CacheMode mode = request.getCacheMode();
        if (mode == null || mode == CacheMode.NO_CACHE || mode == CacheMode.DEFAULT) return null;
        synchronized (CACHE) {
            ownCache();
            CacheEntity<T> entity = (CacheEntity<T>) CACHE.get(request.getCacheKey());
            if (entity != null && (request.getCachePolicy() != null
                    ? request.getCachePolicy().cacheExpire(entity.getLocalExpire(), request.getCacheTime(), System.currentTimeMillis())
                    : entity.checkExpire(mode, request.getCacheTime(), System.currentTimeMillis()))) {
                CACHE.remove(request.getCacheKey());
                return null;
            }
            return entity;
        }
    }

    private void saveCache(T data) {
        CacheMode mode = request.getCacheMode();
        if (data == null || mode == null || mode == CacheMode.NO_CACHE || mode == CacheMode.DEFAULT) return;
        synchronized (CACHE) {
            ownCache();
            if (cacheOwner != owner) return; // a late answer of an Application that is gone
            CACHE.put(request.getCacheKey(), new CacheEntity<>(request.getCacheKey(), data, System.currentTimeMillis()));
        }
    }

    private Converter<T> converter(Callback2<T> callback) {
        Converter<T> converter = request.getConverter();
        if (converter == null) converter = callback;
        if (converter == null) throw new IllegalStateException("no converter: call converter() or execute(callback)");
        return converter;
    }

    private okhttp3.Call prepareRawCall() {
        synchronized (this) {
            if (executed) throw HttpException.COMMON("Already executed!");
            executed = true;
        }
        rawCall = request.getRawCall();
        if (canceled) rawCall.cancel();
        return rawCall;
    }

    @Override
    public ApiResponse<T> execute() {
        CacheEntity<T> cache = readCache();
        CacheMode mode = request.getCacheMode();
        okhttp3.Call call;
        try {
            call = prepareRawCall();
        } catch (Throwable t) {
            return ApiResponse.error(false, rawCall, null, t);
        }
        if (cache != null && (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.VALID_FOR_TODAY)) {
            return ApiResponse.success(true, cache.getData(), call, null);
        }
        ApiResponse<T> response = executeSync(call, null);
        if (!response.isSuccessful() && cache != null && mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
            return ApiResponse.success(true, cache.getData(), call, response.getRawResponse());
        }
        return response;
    }

    private ApiResponse<T> executeSync(okhttp3.Call call, Callback2<T> callback) {
        try {
            Response rawResponse = call.execute();
            int code = rawResponse.code();
            if (code == 404 || code >= 500) {
                return ApiResponse.error(false, call, rawResponse, HttpException.NET_ERROR());
            }
            T body = converter(callback).convertResponse(rawResponse);
            saveCache(body);
            return ApiResponse.success(false, body, call, rawResponse);
        } catch (Throwable t) {
            if (t instanceof IOException && !call.isCanceled() && currentRetryCount < request.getRetryCount()) {
                currentRetryCount++;
                rawCall = call.clone();
                return executeSync(rawCall, callback);
            }
            return ApiResponse.error(false, call, null, t);
        }
    }

    @Override
    public void execute(final Callback2<T> callback) {
        final CacheEntity<T> cache = readCache();
        final CacheMode mode = request.getCacheMode();
        runOnUi(() -> callback.onStart(request));
        final okhttp3.Call call;
        try {
            call = prepareRawCall();
        } catch (Throwable t) {
            runOnUi(() -> {
                callback.onError(ApiResponse.error(false, rawCall, null, t));
                callback.onFinish();
            });
            return;
        }
        if (cache != null) {
            if (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.VALID_FOR_TODAY) {
                runOnUi(() -> {
                    callback.onCacheSuccess(ApiResponse.success(true, cache.getData(), call, null));
                    callback.onFinish();
                });
                return;
            }
            if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST || mode == CacheMode.LING_JI_CACHE) {
                runOnUi(() -> callback.onCacheSuccess(ApiResponse.success(true, cache.getData(), call, null)));
            }
        }
        enqueue(call, callback, cache, mode);
    }

    private void enqueue(okhttp3.Call call, final Callback2<T> callback, final CacheEntity<T> cache, final CacheMode mode) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                if (!c.isCanceled() && currentRetryCount < request.getRetryCount()) {
                    currentRetryCount++;
                    rawCall = c.clone();
                    enqueue(rawCall, callback, cache, mode);
                    return;
                }
                fail(ApiResponse.error(false, c, null, e));
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    fail(ApiResponse.error(false, c, response, HttpException.NET_ERROR()));
                    return;
                }
                try {
                    T body = converter(callback).convertResponse(response);
                    saveCache(body);
                    runOnUi(() -> {
                        callback.onSuccess(ApiResponse.success(false, body, c, response));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    fail(ApiResponse.error(false, c, response, t));
                }
            }

            private void fail(ApiResponse<T> error) {
                runOnUi(() -> {
                    if (cache != null && mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        callback.onCacheSuccess(ApiResponse.success(true, cache.getData(), error.getRawCall(), error.getRawResponse()));
                    } else {
                        callback.onError(error);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    /** On the main thread, unless the process (the Application) that made the request has ended meanwhile. */
    private void runOnUi(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (currentApplication() == owner) runnable.run();
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() {
        if (canceled) return true;
        okhttp3.Call call = rawCall;
        return call != null && call.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
