// Stand-in for OkGo (not served): request-building helpers.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }

    /** the url with the params appended as a query string */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params == null || params.isEmpty()) return url;
        if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
            if (!url.endsWith("?") && !url.endsWith("&")) sb.append('&');
        } else {
            sb.append('?');
        }
        boolean first = true;
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                if (!first) sb.append('&');
                first = false;
                sb.append(encode(entry.getKey())).append('=').append(encode(value));
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static Headers appendHeaders(okhttp3.Request.Builder builder, HttpHeaders headers) {
        Headers.Builder hb = new Headers.Builder();
        if (headers != null && !headers.headersMap.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                hb.add(entry.getKey(), entry.getValue());
            }
        }
        Headers built = hb.build();
        builder.headers(built);
        return built;
    }

    /** a form body, or a multipart one when there are files or isMultipart is set */
    public static RequestBody generateMultipartRequestBody(HttpParams params, boolean isMultipart) {
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) form.add(entry.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) multipart.addFormDataPart(entry.getKey(), value);
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper wrapper : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), wrapper.fileName, RequestBody.create(wrapper.contentType, wrapper.file));
            }
        }
        return multipart.build();
    }
}
