/*
 * Parses a response body as an org.json JSONObject and attaches a cache entry from the response
 * headers. Text equal to "ParseError" yields a ParseError with no cause, while malformed JSON
 * yields one that wraps the JSONException.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * File:JsonObjectRequest.java
 * Description:Json对象
 */

public class JsonObjectRequest extends BaseRequest<JSONObject> {

    public JsonObjectRequest(HttpRequest request,ResponseListener<JSONObject> listener) {
        super(request, listener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        getResponse(response);
        String jsonString =getResponseString(response);
        if (jsonString.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        try {
            // A body whose top level is an array, for example [1,2], is not an object, so it fails
            // here with a ParseError.
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
