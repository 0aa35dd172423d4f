package com.velviria.base.http;

import android.content.Context;

/** Runs {@link HttpRequest}s with a string callback through the shared {@link HttpClient}. */
public class HttpRequestManager {

    private static volatile HttpRequestManager instance;

    private final HttpClient client;

    protected HttpRequestManager(Context context) {
        this.client = HttpClient.getInstance(context);
    }

    public static HttpRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager(context);
                }
            }
        }
        return instance;
    }

    public void request(HttpRequest request, HttpCallback<String> callback) {
        client.stringRequest(request, callback);
    }

    public void execute(HttpRequest request, HttpCallback<String> callback) {
        client.stringRequest(request, callback);
    }

    public void sendRequest(HttpRequest request, HttpCallback<String> callback) {
        client.stringRequest(request, callback);
    }

    public void cancel(Object tag) {
        client.cancelRequests(tag);
    }
}
