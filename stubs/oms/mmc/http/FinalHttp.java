package oms.mmc.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the MMC SDK's (afinal-style) FinalHttp (not served): get(url, callback) fetches the
 * address as text with OkHttp 3 on {@link HttpRequester#EXECUTOR} and tells the callback on the main
 * thread (onStart, then onSuccess with the body or onFailure with the HTTP code or the error).
 */
public class FinalHttp {

    private final HttpRequester requester = new HttpRequester();

    public void get(final String url, final AjaxCallBack<String> callBack) {
        if (callBack != null) {
            requester.handler.post(callBack::onStart);
        }
        HttpRequester.EXECUTOR.execute(() -> {
            try (Response response = requester.client.newCall(
                    new Request.Builder().url(HttpRequester.encodeUrl(url)).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    fail(callBack, new IOException("HTTP " + response.code()), response.code(), response.message());
                    return;
                }
                final String body = response.body().string();
                if (callBack != null) {
                    requester.handler.post(() -> callBack.onSuccess(body));
                }
            } catch (Exception e) {
                fail(callBack, e, 0, e.getMessage());
            }
        });
    }

    private void fail(final AjaxCallBack<String> callBack, final Throwable t, final int code, final String msg) {
        if (callBack != null) {
            requester.handler.post(() -> callBack.onFailure(t, code, msg));
        }
    }
}
