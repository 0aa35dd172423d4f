/*
 * Converts a JSON response body into an object of type T using a supplied Gson instance. One
 * constructor records a Class for plain types and the other a reflective Type for generic ones
 * such as lists. Parsing uses the Type when it is set and otherwise the Class. Any exception from
 * Gson, including malformed JSON, becomes a ParseError, and so does text equal to the literal
 * "ParseError".
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;

import java.lang.reflect.Type;

import app.http.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * File:GsonRequest.java
 * Description:Gson
 */

public class GsonRequest<T> extends BaseRequest<T> {

    public Gson gson;
    public Class<T> clazz;
    /**
     * Null when the Class constructor was used; whether it is null decides which fromJson overload
     * runs.
     */
    public Type type;

    public GsonRequest(Gson gson, Class<T> clazz, HttpRequest request, ResponseListener<T> listener) {
        super(request, listener);
        this.gson = gson;
        this.clazz = clazz;
    }

    public GsonRequest(Gson gson, Type type, HttpRequest request, ResponseListener<T> listener) {
        super(request, listener);
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        getResponse(response);
        String json = getResponseString(response);
        // Text exactly equal to "ParseError" is rejected before Gson ever sees it.
        if (json.equals("ParseError")) {
            return Response.error(new ParseError());
        } else {
            if (type == null) {
                try {
                    // If clazz is null here, the failure is caught below and reported as a
                    // ParseError.
                    return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Response.error(new ParseError());
                }
            } else {
                try {
                    return Response.success(gson.<T>fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    e.printStackTrace();
                    return Response.error(new ParseError());
                }
            }
        }
    }
}
