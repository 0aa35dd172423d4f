/*
 * Callback base that reads the HTTP body as JSON with the shared Gson and returns it as T. The
 * target type comes from the Type constructor first, then from the Class constructor, and
 * otherwise from the type argument of the subclass's direct superclass.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ParsedResponseCallback<T> extends app.http.callback.AbsCallback<T> {
    public Type parsedType;
    public Class<T> responseClass;

    public ParsedResponseCallback() {
        super();
    }

    @Override
    public abstract void onSuccess(app.http3.ApiResponse<T> response);

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        // A response without a body gives null before any parsing starts.
        if (responseBody == null) {
            return null;
        }

        try {
            Gson gson = JsonUtils.getGson();
            JsonReader jsonReader = new JsonReader(responseBody.charStream());
            if (parsedType != null) {
                return gson.fromJson(jsonReader, parsedType);
            } else if (responseClass != null) {
                return gson.fromJson(jsonReader, responseClass);
            } else {
                // For OrderStatusCallback, which extends ParsedResponseCallback<PayOrderModel>,
                // this yields PayOrderModel; a subclass whose direct superclass is not
                // parameterized makes this cast throw ClassCastException.
                ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
                Type type = superclass.getActualTypeArguments()[0];
                return gson.fromJson(jsonReader, type);
            }
        } finally {
            // The response is closed whether parsing succeeds or throws.
            response.close();
        }
    }

    public ParsedResponseCallback(Type parsedType) {
        this.parsedType = parsedType;
    }

    public ParsedResponseCallback(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

}
