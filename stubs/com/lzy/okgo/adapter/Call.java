// Stand-in for OkGo (not served): a request ready to run, synchronously or with a callback.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

import app.http.callback.Callback2;
import app.http3.ApiResponse;

public interface Call<T> {
    ApiResponse<T> execute() throws Exception;

    void execute(Callback2<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request getRequest();
}
