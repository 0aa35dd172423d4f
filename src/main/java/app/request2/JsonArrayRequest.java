/*
 * Parses a response body as an org.json JSONArray and attaches a cache entry from the response
 * headers. Text equal to "ParseError" yields a ParseError with no cause, while malformed JSON
 * yields one that wraps the JSONException.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

import app.http.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * File:JsonArrayRequest.java
 * Description:Json数组
 */

public class JsonArrayRequest extends BaseRequest<JSONArray> {

    public JsonArrayRequest(HttpRequest request, ResponseListener<JSONArray> listener) {
        super(request, listener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        getResponse(response);
        String jsonString = getResponseString(response);
        if (jsonString.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        try {
            // A body whose top level is an object, for example {"a":1}, throws JSONException here
            // and fails the request.
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
