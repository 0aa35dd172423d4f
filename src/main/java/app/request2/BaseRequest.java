package app.request2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.http.ResponseListener;
import net.sydalor.ApiResult;

/**
 * The base of this package's Volley requests: method, address, parameters, headers, retry policy
 * and tag come from the {@link HttpRequest}; the listener hears the raw response, then the parsed
 * result or the error, then the end.
 */
public abstract class BaseRequest<T> extends Request<T> {

    public final HttpRequest request;
    public final ResponseListener<T> listener;
    /** The last raw response seen by getResponse, handed to the listener on delivery. */
    public HttpResponse httpResponse;

    public BaseRequest(HttpRequest request, ResponseListener<T> listener) {
        super(toVolleyMethod(request.getMethod()), request.getUrl(), null);
        this.request = request;
        this.listener = listener;
        setRetryPolicy(new DefaultRetryPolicy(request.timeout, request.retryCount, request.backoffMultiplier));
        if (request.getTag() != null) {
            setTag(request.getTag());
        }
    }

    public static int toVolleyMethod(int method) {
        switch (method) {
            case HttpRequest.POST:
                return Method.POST;
            case HttpRequest.PUT:
                return Method.PUT;
            case HttpRequest.DELETE:
                return Method.DELETE;
            default:
                return Method.GET;
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return request.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = request.getHeaders();
        return headers == null ? super.getHeaders() : headers;
    }

    /** Keeps the raw response (status, body, headers, time) for the listener. */
    public HttpResponse getResponse(NetworkResponse response) {
        httpResponse = new HttpResponse(response.statusCode, response.data, response.headers,
                response.notModified, response.networkTimeMs);
        return httpResponse;
    }

    /** The body in the charset of its Content-Type (ISO-8859-1 if none), or "ParseError" if that charset is unknown. */
    public String getResponseString(NetworkResponse response) {
        try {
            return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            return "ParseError";
        }
    }

    @Override
    protected void deliverResponse(T result) {
        if (listener == null) {
            return;
        }
        if (httpResponse != null) {
            listener.onResponse(httpResponse);
        }
        listener.onSuccess(result);
        listener.onFinish();
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener == null) {
            return;
        }
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            listener.onResponse(getResponse(networkResponse));
        }
        int code = networkResponse != null ? networkResponse.statusCode : ApiResult.NETWORK_ERROR;
        String msg = error.getMessage() != null ? error.getMessage() : ApiResult.NETWORK_ERROR_STR;
        listener.onError(new ApiResult(code, msg));
        listener.onFinish();
    }
}
