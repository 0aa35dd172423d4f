package app.http.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.http.convert.ResponseConverter;
import app.http3.ApiResponse;
import okhttp3.Response;

/**
 * 描述  ：网络请求各阶段的回调，以及响应数据的转换
 */
public interface Callback2<T> extends ResponseConverter<T> {

    /**
     * 请求成功回调
     **/
    void onSuccess(ApiResponse<T> response);

    /**
     * 请求开始
     **/
    void onStart(Request<T, ? extends Request> request);

    /**
     * 请求结束
     **/
    void onFinish();

    /**
     * 上传进度
     **/
    void uploadProgress(Progress progress);

    /**
     * 下载进度
     **/
    void downloadProgress(Progress progress);

    /**
     * 缓存读取成功回调
     **/
    void onCacheSuccess(ApiResponse<T> response);

    /**
     * 请求失败回调
     **/
    void onError(ApiResponse<T> response);

    /**
     * 主要作用是解析网络层返回的 {@link Response} 对象，生产onSuccess回调中需要的数据对象
     */
    @Override
    T convertResponse(Response response) throws Throwable;
}
