package com.velviria.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velviria.base.http.error.HttpError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.http.ResponseListener;
import net.sydalor.ApiResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The Volley-style client: runs {@link HttpRequest}s on OkHttp 3 (form body for POST/PUT, query
 * for GET/DELETE, the request's timeout and retries) and tells the listener on the main thread.
 * Requests carry a tag for cancelling.
 */
public class HttpClient {

    private static volatile HttpClient instance;

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected HttpClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.okHttpClient = new OkHttpClient.Builder().build();
    }

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    // ---- asynchronous ----

    /** Runs the request; the listener gets the body text on success. */
    public void request(HttpRequest request, final ResponseListener<String> listener) {
        enqueue(request, new Handler2() {
            @Override
            public void handle(HttpResponse response) {
                if (listener == null) return;
                listener.onResponse(response);
                if (response.isSuccess()) {
                    listener.onSuccess(response.getContent());
                } else {
                    listener.onError(toApiResult(response));
                }
                listener.onFinish();
            }
        });
    }

    /** As request(request, listener), with tag as the request's cancel tag. */
    public void request(HttpRequest request, ResponseListener<String> listener, Object tag) {
        request.tag = tag;
        request(request, listener);
    }

    /** Runs the request and writes the body to file; the listener gets the file's path. */
    public void download(HttpRequest request, final File file, final ResponseListener<String> listener) {
        enqueue(request, new Handler2() {
            @Override
            public void handle(HttpResponse response) {
                if (listener != null) listener.onResponse(response);
                if (response.isSuccess()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(response.data);
                        if (listener != null) listener.onSuccess(file.getAbsolutePath());
                    } catch (IOException e) {
                        if (listener != null) listener.onError(new ApiResult(ApiResult.NETWORK_ERROR, e.getMessage()));
                    }
                } else if (listener != null) {
                    listener.onError(toApiResult(response));
                }
                if (listener != null) listener.onFinish();
            }
        });
    }

    /** Runs the request; the callback gets the body text. */
    public void stringRequest(HttpRequest request, final HttpCallback<String> callback) {
        enqueue(request, new Handler2() {
            @Override
            public void handle(HttpResponse response) {
                if (callback == null) return;
                if (response.isSuccess()) {
                    callback.onSuccess(response.getContent());
                } else {
                    callback.onError(toError(response));
                }
                callback.onFinish();
            }
        });
    }

    /** Runs the request; the callback gets the body as a JSON object (a body that is not one is an error). */
    public void jsonObjectRequest(HttpRequest request, final HttpCallback<JSONObject> callback) {
        enqueue(request, new Handler2() {
            @Override
            public void handle(HttpResponse response) {
                if (callback == null) return;
                if (response.isSuccess()) {
                    JSONObject json;
                    try {
                        json = new JSONObject(response.getContent());
                    } catch (JSONException e) {
                        callback.onError(new HttpError("not a JSON object: " + e.getMessage(), response));
                        callback.onFinish();
                        return;
                    }
                    callback.onSuccess(json);
                } else {
                    callback.onError(toError(response));
                }
                callback.onFinish();
            }
        });
    }

    // ---- synchronous ----

    /** Runs the request on the calling thread; the body text of a 2xx answer, otherwise null. */
    public String syncRequest(HttpRequest request, Object tag) {
        HttpResponse response = execute(request, tag);
        return response.isSuccess() ? response.getContent() : null;
    }

    /** Runs the request on the calling thread and returns the raw answer. */
    public HttpResponse execute(HttpRequest request, Object tag) {
        long start = System.currentTimeMillis();
        Call call;
        try {
            call = newCall(request, tag);
        } catch (IllegalArgumentException e) {
            return new HttpResponse(-1, null, null, false, 0, e);
        }
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, request.retryCount); attempt++) {
            try {
                Response r = (attempt == 0 ? call : call.clone()).execute();
                return toResponse(r, start);
            } catch (IOException e) {
                last = e;
                if (call.isCanceled()) break;
            }
        }
        return new HttpResponse(-1, null, null, false, System.currentTimeMillis() - start, last);
    }

    // ---- cancel ----

    public void cancelRequest(Object tag) {
        cancelRequests(tag);
    }

    public void cancelRequests(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    // ---- plumbing ----

    interface Handler2 {
        void handle(HttpResponse response);
    }

    private void enqueue(final HttpRequest request, final Handler2 handler) {
        final long start = System.currentTimeMillis();
        final Call call;
        try {
            call = newCall(request, request.tag);
        } catch (IllegalArgumentException e) {
            // no usable URL (null, empty or malformed): the request fails like a network error
            deliver(handler, new HttpResponse(-1, null, null, false, 0, e));
            return;
        }
        call.enqueue(new Callback() {
            int attempts = 0;

            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && attempts++ < request.retryCount) {
                    c.clone().enqueue(this);
                    return;
                }
                if (c.isCanceled()) return;
                deliver(handler, new HttpResponse(-1, null, null, false, System.currentTimeMillis() - start, e));
            }

            @Override
            public void onResponse(Call c, Response r) {
                HttpResponse response;
                try {
                    response = toResponse(r, start);
                } catch (IOException e) {
                    response = new HttpResponse(-1, null, null, false, System.currentTimeMillis() - start, e);
                }
                if (c.isCanceled()) return;
                deliver(handler, response);
            }
        });
    }

    private void deliver(final Handler2 handler, final HttpResponse response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.handle(response);
            }
        });
    }

    private Call newCall(HttpRequest request, Object tag) {
        OkHttpClient client = okHttpClient;
        if (request.timeout > 0) {
            client = okHttpClient.newBuilder()
                    .connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client.newCall(toOkRequest(request, tag));
    }

    static Request toOkRequest(HttpRequest request, Object tag) {
        // The hosts of the forward list (MMCHostManage, loaded at start) are rewritten as MMCHttp's are.
        request.url = com.lzy.okgo.utils.MMCHostManage.getInstance().checkMMCHost(request.url);
        Request.Builder b = new Request.Builder();
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            if (h.getKey() != null && h.getValue() != null) b.header(h.getKey(), h.getValue());
        }
        if (tag != null) b.tag(tag);
        boolean hasBody = request.method == HttpRequest.POST || request.method == HttpRequest.PUT;
        if (hasBody) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : request.params.entrySet()) {
                if (p.getKey() != null) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
            RequestBody body = form.build();
            b.url(request.url == null ? "" : request.url);
            b.method(request.method == HttpRequest.PUT ? "PUT" : "POST", body);
        } else {
            HttpUrl url = HttpUrl.get(request.url == null ? "" : request.url);
            HttpUrl.Builder u = url.newBuilder();
            for (Map.Entry<String, String> p : request.params.entrySet()) {
                if (p.getKey() != null) u.addQueryParameter(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
            b.url(u.build());
            b.method(request.method == HttpRequest.DELETE ? "DELETE" : "GET", null);
        }
        return b.build();
    }

    private static HttpResponse toResponse(Response r, long start) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (String name : r.headers().names()) {
                headers.put(name, r.header(name));
            }
            byte[] body = r.body() == null ? new byte[0] : r.body().bytes();
            return new HttpResponse(r.code(), body, headers, r.code() == 304, System.currentTimeMillis() - start);
        } finally {
            r.close();
        }
    }

    static ApiResult toApiResult(HttpResponse response) {
        String content = response.getException() == null ? response.getContent() : null;
        if (TextUtils.isEmpty(content)) {
            return new ApiResult(ApiResult.NETWORK_ERROR, ApiResult.NETWORK_ERROR_STR);
        }
        return ApiResult.parseResult(content);
    }

    static HttpError toError(HttpResponse response) {
        String msg = response.getException() != null ? String.valueOf(response.getException().getMessage())
                : "HTTP " + response.statusCode;
        return new HttpError(msg, response);
    }
}
