package app.http.convert;

import com.lzy.okgo.convert.Converter;

import okhttp3.Response;

/**
 * 描述  ：网络层返回的 {@link Response} 到目标数据对象的转换，请求的 converter 与回调共用
 */
public interface ResponseConverter<T> extends Converter<T> {

    @Override
    T convertResponse(Response response) throws Throwable;
}
