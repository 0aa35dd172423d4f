package app.http;

import com.velviria.base.http.HttpResponse;

import net.sydalor.ApiResult;

/** A {@link ResponseListener} whose callbacks do nothing; override the ones needed. */
public class SimpleResponseListener<T> implements ResponseListener<T> {

    @Override
    public void onResponse(HttpResponse response) {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(ApiResult error) {
    }

    @Override
    public void onFinish() {
    }
}
