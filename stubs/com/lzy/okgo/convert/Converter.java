// Stand-in for OkGo (not served): turns a raw OkHttp response into the request's result type.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
