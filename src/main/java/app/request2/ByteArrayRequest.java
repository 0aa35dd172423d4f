/*
 * Delivers the response body as raw bytes, unchanged, along with a cache entry parsed from the
 * response headers.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import app.http.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * File:ByteArrayRequest.java
 * Description:byte[] 代理类
 */

public class ByteArrayRequest extends BaseRequest<byte[]> {

    public ByteArrayRequest(HttpRequest request, ResponseListener<byte[]> listener) {
        super(request, listener);
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Called only for its effect in the base class; its return value is discarded, and the
        // bytes passed on are response.data itself.
        getResponse(response);
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
