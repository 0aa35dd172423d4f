/*
 * Wraps the outcome of an OkHttp call. It pairs either the parsed value or the failure with the
 * raw Call, the raw Response and a cache flag. The factories error and success fill the fields
 * through the setters. Readers then use isSuccessful, body and the code, header and message
 * accessors, which fall back to -1 or null when no raw response is held.
 */
package app.http3;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public final class ApiResponse<T>  {
    public boolean fromCache;
    public Call rawCall;
    public Response rawResponse;
    public T value;
    public Throwable exception;

    /**
     * Builds a failure result; value stays null, and isSuccessful reports false only when the
     * given exception is non-null.
     */
    public static <T> ApiResponse<T> error(boolean isFromCache,Call call,Response response,Throwable exception) {
        ApiResponse<T> resp = new ApiResponse<>();
        resp.setFromCache(isFromCache);
        resp.setRawCall(call);
        resp.setRawResponse(response);
        resp.setException(exception);
        return resp;
    }

    public static <T> ApiResponse<T> success(boolean isFromCache,T value,Call call,Response response) {
        ApiResponse<T> resp = new ApiResponse<>();
        resp.setFromCache(isFromCache);
        resp.setBody(value);
        resp.setRawCall(call);
        resp.setRawResponse(response);
        return resp;
    }


    /** 获取响应内容 */
    public T body() {
        return value;
    }

    /** 获取响应码 */
    public int code() {
        // -1 stands for no attached raw response, for example a failure before any reply.
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Throwable getException() {
        return exception;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Response getRawResponse() {
        return rawResponse;
    }

    /** 获取响应头集合 */
    public Headers headers() {
        return rawResponse == null ? null : rawResponse.headers();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Success is judged only by the absence of an exception, not by the HTTP code, so a 404 built
     * through success still counts as successful.
     */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** 获取原始响应的 message */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public void setBody(T body) {
        value = body;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setFromCache(boolean isFromCache) {
        fromCache = isFromCache;
    }

    public void setRawCall(Call rawCall) {
        this.rawCall = rawCall;
    }

    public void setRawResponse(Response response) {
        rawResponse = response;
    }
}
