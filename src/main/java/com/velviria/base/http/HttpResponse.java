package com.velviria.base.http;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** What the server answered to one {@link HttpRequest}: status, body bytes, headers and timing. */
public class HttpResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final long networkTimeMs;
    public final Exception exception;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this(statusCode, data, headers, notModified, networkTimeMs, null);
    }

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs,
                        Exception exception) {
        this.statusCode = statusCode;
        this.data = data == null ? new byte[0] : data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.exception = exception;
    }

    /** A 2xx answer that came back without a transport failure. */
    public boolean isSuccess() {
        return exception == null && statusCode >= 200 && statusCode < 300;
    }

    public String getContent() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "HttpResponse{statusCode=" + statusCode + ", networkTimeMs=" + networkTimeMs + ", content=" + getContent() + "}";
    }
}
