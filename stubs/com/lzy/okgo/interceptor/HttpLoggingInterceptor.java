// Stand-in for OkGo (not served): logs requests and responses (none, the lines, the headers, or the bodies too).
package com.lzy.okgo.interceptor;

import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    /** An extra step hung on the logger: it sees each request before it is sent and may return a replacement (null keeps the request). */
    public interface RequestInterceptor {
        Request intercept(Request request);
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;
    private final List<RequestInterceptor> interceptors = new ArrayList<>();

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level == null ? Level.NONE : level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    public void addInterceptors(RequestInterceptor... extra) {
        if (extra != null) Collections.addAll(interceptors, extra);
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        for (RequestInterceptor step : interceptors) {
            Request changed = step.intercept(request);
            if (changed != null) request = changed;
        }
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + ' ' + request.url());
        if (printLevel == Level.HEADERS || printLevel == Level.BODY) log(request.headers().toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (printLevel == Level.HEADERS || printLevel == Level.BODY) log(response.headers().toString());
        if (printLevel == Level.BODY && response.body() != null) {
            try {
                ResponseBody body = response.body();
                MediaType type = body.contentType();
                byte[] bytes = body.bytes();
                Buffer buffer = new Buffer().write(bytes);
                log("\tbody:" + buffer.clone().readUtf8());
                return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
            } catch (Exception e) {
                OkLogger.printStackTrace(e);
            }
        }
        return response;
    }
}
