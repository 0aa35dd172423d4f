/*
 * Request strategy that tries the network first and falls back to cached data only when the
 * network result is an error. In the synchronous path the fallback depends on the cacheEntity
 * parameter. In the asynchronous path, onError consults the inherited cacheEntity field, which
 * requestAsync does not assign, so the two paths read the cache from different places. Results are
 * posted through postToCallback, and each is followed by onFinish.
 */
package app.request.strategy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.http.callback.Callback2;
import app.http3.ApiResponse;

public class NetworkFirstStrategy<T> extends RequestStrategy<T> {

    public NetworkFirstStrategy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onError(final ApiResponse<T> response) {
        // On failure with a cached entry, the caller sees onCacheSuccess instead of onError,
        // carrying the failed call's raw call and raw response.
        if (cacheEntity != null) {
            //noinspection unchecked
            final ApiResponse cacheResponse = ApiResponse.success(true, cacheEntity.getData(), response.getRawCall(), response.getRawResponse());

            postToCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(cacheResponse);
                    callback.onFinish();
                }
            });
        } else {
            postToCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void onSuccess(final ApiResponse<T> response) {
        postToCallback(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, Callback2<T> cb) {
        this.callback = cb;
        postToCallback(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);

                try {
                    prepareRawCall();
                } catch (Throwable throwable) {
                    ApiResponse<T> errResp = ApiResponse.error(false, rawCall, null, throwable);
                    callback.onError(errResp);
                    callback.onFinish();
                    return;
                }

                // No cache check comes before this, so cached data can only surface through
                // onError.
                executeAsync();

            }
        });


    }

    @Override
    public ApiResponse<T> requestSync(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            return ApiResponse.error(false, rawCall, null, throwable);
        }
        ApiResponse<T> networkResponse = executeSync();
        // A successful network reply wins even when cache exists; on failure without cache, the
        // failed networkResponse is returned as is.
        if (!networkResponse.isSuccessful() && cacheEntity != null) {
            //noinspection unchecked
            return ApiResponse.success(true, cacheEntity.getData(), rawCall, networkResponse.getRawResponse());
        } else {
            return networkResponse;
        }
    }
}
