// Stand-in for OkGo (not served): an HTTP failure, carrying the response when there is one.
package com.lzy.okgo.exception;

import app.http3.ApiResponse;

public class HttpException extends RuntimeException {
    private int code;
    private String message;
    private transient ApiResponse<?> response;

    public HttpException(String message) {
        super(message);
        this.message = message;
    }

    public HttpException(ApiResponse<?> response) {
        super(getMessage(response));
        this.code = response == null ? -1 : response.code();
        this.message = response == null ? null : response.message();
        this.response = response;
    }

    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }

    public static HttpException COMMON(String message) {
        return new HttpException(message);
    }

    private static String getMessage(ApiResponse<?> response) {
        if (response == null) return "response == null";
        return "HTTP " + response.code() + " " + response.message();
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public ApiResponse<?> response() {
        return response;
    }
}
