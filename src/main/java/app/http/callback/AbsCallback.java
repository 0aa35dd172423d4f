/*
 * Gives every Callback2 hook except two an implementation that subclasses can leave alone: start,
 * finish, both progress calls and the cache hit do nothing, and onError prints the failure's
 * exception through OkLogger. Subclasses must still supply convertResponse and onSuccess.
 */
package app.http.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

import app.http3.ApiResponse;
import okhttp3.Response;

/**
 * 描述  ：该类实现了 {@link Callback2} 的部分默认功能，对有用的三个方法 {@link #onSuccess}、{@link #onError} 、{@link #convertResponse} 进行了保留
 */
public abstract class AbsCallback<T> implements Callback2<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onCacheSuccess(ApiResponse<T> response) {
    }

    @Override
    public void onError(ApiResponse<T> response) {
        // The exception is only printed, so a subclass that must show the failure or recover from
        // it has to override onError.
        OkLogger.printStackTrace(response.getException());
    }

    /**
     * 主要作用是解析网络层返回的 {@link Response} 对象，生产onSuccess回调中需要的数据对象
     */
    @Override
    public abstract T convertResponse(Response response) throws Throwable;

    @Override
    public abstract void onSuccess(ApiResponse<T> response);

}
