/*
 * Sends a GET request to the almanac choice endpoint and hands the raw string body to an
 * HttpCallback. The query carries a date range, a page number, the device language and optional
 * male and female birth times. A failure reaches the caller as onError(null) followed by onFinish,
 * whether the device is offline or the request fails.
 */
package com.velviria.belnetor.util;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

import app.http.callback.StringCallback;
import app.contract.HttpCallback;
import com.lzy.okgo.OkGo;
import app.http3.ApiResponse;

public class AlmanacChoiceApi {

    public static final String REQ_TAG = "Almanac_Module_Request_Tag";

    public static String getLangParam(Context context) {
        return LocaleUtils.getLocaleParam(context);
    }

    public static void pickday(
            Context context, String choiceId, int dirId, long start, long end, long male, long female, int page, HttpCallback callback) {

        // When offline, no request is sent. The caller still gets the same onError then onFinish
        // pair that a failed request would give.
        if (!NetworkUtils.isConnected(context)) {
            callback.onError(null);
            callback.onFinish();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("choice", choiceId, new boolean[0]);
        params.put("choice_id", dirId, new boolean[0]);
        // Millisecond timestamps are sent as whole seconds; for example 1700000000123 becomes
        // 1700000000, because integer division drops the remainder.
        params.put("start", start / 1000, new boolean[0]);
        params.put("end", end / 1000, new boolean[0]);
        params.put("page", page, new boolean[0]);
        params.put("lang", getLangParam(context), new boolean[0]);
        // A zero value means no birth time was given, so the parameter is left out of the query.
        if (0 != male) {
            params.put("male", male / 1000, new boolean[0]);
        }
        if (0 != female) {
            params.put("female", female / 1000, new boolean[0]);
        }
        OkGo.<String>get("https://almanac.example/api/v3/choice.json")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onCacheSuccess(ApiResponse<String> response) {
                        super.onCacheSuccess(response);
                        // Cached responses reach the caller through the same onSuccess path as
                        // network ones.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(ApiResponse<String> response) {
                        super.onError(response);
                        // The error detail is not passed on; the caller always receives null.
                        callback.onError(null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onFinish();
                    }
                });
    }
}
