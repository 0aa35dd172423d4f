package app.http;

import com.velviria.base.http.HttpResponse;

import net.sydalor.ApiResult;

/**
 * Listener of one request run by {@link com.velviria.base.http.HttpClient}, told on the main
 * thread in this order: onResponse with the raw answer, then onSuccess (2xx) or onError, then
 * onFinish.
 */
public interface ResponseListener<T> {

    void onResponse(HttpResponse response);

    void onSuccess(T result);

    void onError(ApiResult error);

    void onFinish();
}
