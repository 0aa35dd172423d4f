package com.velviria.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request of the Volley-style layer: url, method (the Volley numbers: 0 GET, 1 POST, 2 PUT,
 * 3 DELETE), form parameters, headers, retry policy and a cancel tag. Made by {@link Builder} and
 * run by {@link HttpClient}.
 */
public class HttpRequest {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    public String url;
    public int method;
    public Map<String, String> params;
    public Map<String, String> headers;
    public int timeout;
    public int retryCount;
    public float backoffMultiplier;
    public Object tag;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.params = new LinkedHashMap<>(builder.params);
        this.headers = new LinkedHashMap<>(builder.headers);
        this.timeout = builder.timeout;
        this.retryCount = builder.retryCount;
        this.backoffMultiplier = builder.backoffMultiplier;
        this.tag = builder.tag;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Object getTag() {
        return tag;
    }

    public static class Builder {
        public String url;
        public int method = GET;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public int timeout = 10000;
        public int retryCount = 1;
        public float backoffMultiplier = 1.0f;
        public Object tag;
        /** A preset of timeout and retries (the older login screens' ApiUrls.DEFAULT_SETTINGS); set, it wins over the fields. */
        public Settings settings;
        /** The host a relative {@link #url} is read against (the older account screens set it). */
        public String host;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value == null ? null : String.valueOf(value));
            return this;
        }

        /** Adds the given parameters (the older screens' common ones) to those set so far. */
        public Builder params(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params.clear();
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            this.timeout = timeoutMs;
            this.retryCount = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public HttpRequest build() {
            if (settings != null) {
                setRetryPolicy(settings.timeout, settings.retryCount, settings.backoffMultiplier);
            }
            if (host != null && url != null && !url.startsWith("http")) {
                url = host + url;
            }
            return new HttpRequest(this);
        }
    }

    /** Timeout (ms), retries and back-off taken together, as {@link Builder#settings}. */
    public static class Settings {
        public final int timeout;
        public final int retryCount;
        public final float backoffMultiplier;

        public Settings(int timeout, int retryCount, float backoffMultiplier) {
            this.timeout = timeout;
            this.retryCount = retryCount;
            this.backoffMultiplier = backoffMultiplier;
        }
    }
}
