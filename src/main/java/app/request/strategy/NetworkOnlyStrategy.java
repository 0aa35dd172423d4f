/*
 * Request strategy that ignores the cache entirely: the cacheEntity argument of requestAsync and
 * of requestSync is never read. Results go to onSuccess or onError followed by onFinish, posted
 * through postToCallback. A prepareRawCall failure is reported as an error response without
 * executing the call.
 */
package app.request.strategy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.http.callback.Callback2;
import app.http3.ApiResponse;

public class NetworkOnlyStrategy<T> extends RequestStrategy<T> {
    public NetworkOnlyStrategy(Request<T, ? extends Request> request) {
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
        // Stored before posting, since the runnable and the onSuccess and onError overrides read
        // this field.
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
        // Returns the network result whether it succeeded or failed, with no cache fallback as in
        // NetworkFirstStrategy.
        return executeSync();
    }
}
