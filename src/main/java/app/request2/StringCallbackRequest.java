/*
 * Delivers the response body as text to a StringListener and attaches a cache entry from the
 * response headers. It differs from StringRequest only in the listener type it accepts. Text
 * exactly equal to "ParseError" is turned into a ParseError instead of being delivered.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import com.android.volley.toolbox.HttpHeaderParser;
import toolbox.StringListener;

/**
 * File:StringCallbackRequest.java
 * Description:String字符串
 */

public class StringCallbackRequest extends BaseRequest<String> {

    public StringCallbackRequest(HttpRequest request, StringListener<String> listener) {
        super(request, listener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Called before the text is read; its return value is discarded.
        getResponse(response);
        String parsed = getResponseString(response);
        if (parsed.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
