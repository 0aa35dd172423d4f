package com.velviria.base.http;

import android.content.Context;

/**
 * Entry of the Volley-style layer: hands requests to the shared {@link HttpClient} and says whether
 * request parameters are to be sent encrypted (off unless switched on).
 */
public class HttpManager {

    private static volatile HttpManager instance;

    private final HttpClient client;
    private boolean encryption;

    protected HttpManager(Context context) {
        this.client = HttpClient.getInstance(context);
    }

    public static HttpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(context);
                }
            }
        }
        return instance;
    }

    /** The instance made earlier; null before any getInstance(Context). */
    public static HttpManager getInstance() {
        return instance;
    }

    public static HttpClient getClient(Context context) {
        return HttpClient.getInstance(context);
    }

    public boolean isEncryption() {
        return encryption;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }

    public void request(HttpRequest request, HttpCallback<String> callback) {
        client.stringRequest(request, callback);
    }
}
