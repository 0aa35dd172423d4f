/*
 * Turns an ApiResponse into an ErrorInfo by reading the raw body as a JSON object and taking a
 * code and a message from it. The static isEnglish flag changes which message key is tried first.
 * If reading or parsing fails, the defaults stay: code -1 and the default message.
 */
package com.lzy.okgo.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import app.http3.ApiResponse;

public class HttpErrorUtil {

    public static boolean isEnglish = false;

    public static <T> ErrorInfo getErrorInfo(ApiResponse<T> response) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-1).setMsg("网络错误，请稍后重试");
        try {
            String strBody = response.getRawResponse().body().string();
            JSONObject jObj = new JSONObject(strBody);
            // optInt returns 0 when "code" is missing, so such a body reports code 0; a body code
            // of -1 leaves the default in place.
            int tCode = jObj.optInt("code");
            if (tCode != -1) {
                errorInfo.setCode(tCode);
            }
            // The first non-empty value wins. With {"tips":"","msg":"x"}, tips is empty, so the
            // message becomes "x".
            String[] keys = new String[]{"tips", "msg", "message"};
            if (isEnglish) {
                keys = new String[]{"msg", "tips", "message"};
            }
            for (String key : keys) {
                String msg = jObj.optString(key);
                if (!TextUtils.isEmpty(msg)) {
                    errorInfo.setMsg(msg);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorInfo;
    }

    public static class ErrorInfo {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public ErrorInfo setCode(int code) {
            this.code = code;
            return this;
        }

        public ErrorInfo setMsg(String msg) {
            this.msg = msg;
            return this;
        }
    }
}
