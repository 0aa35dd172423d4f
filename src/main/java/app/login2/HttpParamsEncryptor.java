/*
 * When encryptPost is true, the URL parameters are gathered into a JSON object using the first
 * value of each key, encrypted with AuthUtils.encrypt, and returned as a new HttpParams holding
 * only "ciphertext". When it is false, or encryption yields an empty result, the original
 * parameters are returned unchanged.
 */
package app.login2;

import android.text.TextUtils;

import app.account.AuthUtils;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpParamsEncryptor {

    public static HttpParams encryptionForHttpParams(HttpParams temp, Boolean encryptPost) {
        // encryptPost must not be null, since the Boolean is unboxed here.
        if (encryptPost) {
            HttpParams httpParams1 = new HttpParams();
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, List<String>> entry : temp.urlParamsMap.entrySet()) {
                List<String> list = entry.getValue();
                // Keys with no values are dropped, and only the first value is kept. For example,
                // a=[1,2] becomes {"a":"1"}.
                if (!list.isEmpty()) {
                    try {
                        jsonObject.put(entry.getKey(), list.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            String ciphertext = AuthUtils.encrypt(jsonObject.toString());
            // A null or empty ciphertext falls back to the plain parameters.
            if (!TextUtils.isEmpty(ciphertext)) {
                httpParams1.put("ciphertext", ciphertext);
                return httpParams1;
            }else {
                return temp;
            }

        } else {
            return temp;
        }

    }
}
