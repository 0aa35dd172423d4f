package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * Result of one request run by {@link HttpClient}, {@link HttpManager} or {@link HttpRequestManager},
 * told on the main thread: onSuccess with the parsed body for a 2xx answer, otherwise onError; then
 * onFinish.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T result);

    public void onError(HttpError error) {
    }

    public void onFinish() {
    }
}
