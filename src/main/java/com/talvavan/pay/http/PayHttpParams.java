/*
 * Turns the request's URL parameters into a single encrypted "ciphertext" parameter when asked,
 * and otherwise hands the original parameters back.
 */
package com.talvavan.pay.http;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import oms.mmc.util.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHttpParams {
    public static final String ALGORITHM_TYPE = "AES/CBC/PKCS7Padding";

    /**
     * 网络请求参数加密
     * @param params HttpParams 请求参数 isEncrypt 是否加密
     * @return HttpParams 加密后的参数
     **/
    public static HttpParams encryptionForHttpParams(HttpParams params, Boolean isEncrypt) {
        // isEncrypt is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if (isEncrypt) {
            HttpParams httpParams = new HttpParams();
            JSONObject jsonObject = new JSONObject();
            // Only the first value of each key is kept, and keys with empty lists are dropped; for
            // a=[1,2] and b=[] the JSON is {"a":"1"}.
            for(Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                if (!entry.getValue().isEmpty()){
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue().get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            String encrypt = CryptoUtils.encrypt(ALGORITHM_TYPE, jsonObject.toString());
            // If encryption returns an empty string, the original unencrypted parameters are
            // returned instead.
            if (!TextUtils.isEmpty(encrypt)) {
                httpParams.put("ciphertext", encrypt);
                return httpParams;
            }
        }
        return params;
    }
}
