/*
 * Request strategy that answers from a cached entry when one is given and goes to the network only
 * when it is not. Both entry points first run prepareRawCall, and a failure there becomes an error
 * response without any network call. The asynchronous path stores the callback and runs its whole
 * sequence through postToCallback. Each outcome handled in this class calls its result callback
 * and then onFinish.
 */
package app.request.strategy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.http.callback.Callback2;
import app.http3.ApiResponse;

public class CacheFirstStrategy<T> extends RequestStrategy<T> {

    public CacheFirstStrategy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onError(final ApiResponse<T> response) {
        postToCallback(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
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
        // Assigned before posting because the posted runnable and the onSuccess and onError
        // overrides all read this field.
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

                // A cache hit delivers onCacheSuccess and stops, so no network request is made and
                // the cached data is not refreshed here.
                if (cacheEntity != null) {
                    ApiResponse<T> cacheResponse = ApiResponse.success(true, cacheEntity.getData(), rawCall, null);
                    callback.onCacheSuccess(cacheResponse);
                    callback.onFinish();
                } else {
                    executeAsync();
                }

            }
        });

    }

    @Override
    public ApiResponse<T> requestSync(CacheEntity<T> cacheEntity) {
        ApiResponse<T> response = null;
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            return ApiResponse.error(false, rawCall, null, throwable);
        }
        if (cacheEntity != null) {
            response = ApiResponse.success(true, cacheEntity.getData(), rawCall, null);
        }

        // The network runs only when no cache entry was passed.
        return response == null ? executeSync() : response;
    }
}
