/*
 * OkGo converter that turns a response body into T with the shared Gson, picking the type from the
 * Type field, then the Class field, then the generic superclass.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ParsedResponseConverter<T> implements com.lzy.okgo.convert.Converter<T> {
    public Type parsedType;
    public Class<T> responseClass;

    public ParsedResponseConverter() {
        super();
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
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
                // The class is not abstract, so a plain new ParsedResponseConverter<Foo>() has
                // Object as its superclass and this cast fails. The no-argument form needs a
                // subclass such as new ParsedResponseConverter<Foo>() {} to resolve Foo.
                ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
                Type type = superclass.getActualTypeArguments()[0];
                return gson.fromJson(jsonReader, type);
            }
        } finally {
            // Closing here frees the connection even when Gson throws on malformed JSON.
            response.close();
        }
    }

    public ParsedResponseConverter(Type parsedType) {
        this.parsedType = parsedType;
    }

    public ParsedResponseConverter(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

}
