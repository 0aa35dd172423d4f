package com.velviria.base.http.error;

import com.velviria.base.http.HttpResponse;

/** A failed request: the transport failed (no response) or the server answered a non-2xx status. */
public class HttpError extends Exception {

    public final HttpResponse response;

    public HttpError(String message, HttpResponse response) {
        super(message, response == null ? null : response.getException());
        this.response = response;
    }

    /** The HTTP status, or -1 when no response came. */
    public int getStatusCode() {
        return response == null || response.getException() != null ? -1 : response.statusCode;
    }

    public HttpResponse getResponse() {
        return response;
    }
}
