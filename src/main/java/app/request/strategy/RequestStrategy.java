package app.request.strategy;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import app.http.callback.Callback2;
import app.http3.ApiResponse;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the cache strategies: holds the request, its raw call and the callback, runs the call
 * (async or sync), turns the raw response into the body through the callback's converter and hands
 * the result to onSuccess / onError. Callbacks are posted to the main thread.
 */
@SuppressWarnings("rawtypes")
public abstract class RequestStrategy<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Request<T, ? extends Request> request;
    protected Callback2<T> callback;
    protected CacheEntity<T> cacheEntity;
    protected Call rawCall;

    public RequestStrategy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onError(ApiResponse<T> response);

    public abstract void requestAsync(CacheEntity<T> cacheEntity, Callback2<T> callback);

    public abstract ApiResponse<T> requestSync(CacheEntity<T> cacheEntity);

    protected void postToCallback(Runnable runnable) {
        MAIN.post(runnable);
    }

    protected Call prepareRawCall() throws Throwable {
        rawCall = request.getRawCall();
        return rawCall;
    }

    protected void executeAsync() {
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(ApiResponse.<T>error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T body = convert(response);
                    onSuccess(ApiResponse.success(false, body, call, response));
                } catch (Throwable throwable) {
                    onError(ApiResponse.<T>error(false, call, response, throwable));
                }
            }
        });
    }

    protected ApiResponse<T> executeSync() {
        Response response = null;
        try {
            response = rawCall.execute();
            return ApiResponse.success(false, convert(response), rawCall, response);
        } catch (Throwable throwable) {
            return ApiResponse.error(false, rawCall, response, throwable);
        }
    }

    private T convert(Response response) throws Throwable {
        if (callback != null) {
            return callback.convertResponse(response);
        }
        return request.getConverter().convertResponse(response);
    }
}
