/*
 * Delivers the response body as text with a cache entry parsed from the response headers;
 * FileDownloadRequest and MultipartRequest extend this class and reuse this parsing.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import app.http.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * File:StringRequest.java
 * Description:String字符串
 */

public class StringRequest extends BaseRequest<String> {

    public StringRequest(HttpRequest request, ResponseListener<String> listener) {
        super(request, listener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        getResponse(response);
        String parsed = getResponseString(response);
        // A body whose text is exactly "ParseError" fails the request, so such a payload can never
        // be received as a String.
        if (parsed.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
