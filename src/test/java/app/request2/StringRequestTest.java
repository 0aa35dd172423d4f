package app.request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.http.ResponseListener;
import net.sydalor.ApiResult;

/**
 * The Volley string request: the body is read in the charset its Content-Type names, the marker
 * text "ParseError" is a failure, and the listener hears the raw response, then the result or the
 * error (with the HTTP status), then the end.
 */
@RunWith(RobolectricTestRunner.class)
public class StringRequestTest {


    private final List<String> heard = new ArrayList<>();

    private final ResponseListener<String> listener = new ResponseListener<String>() {
        @Override public void onResponse(HttpResponse response) { heard.add("response " + response.statusCode); }
        @Override public void onSuccess(String result) { heard.add("success " + result); }
        @Override public void onError(ApiResult error) { heard.add("error " + error.getCode()); }
        @Override public void onFinish() { heard.add("finish"); }
    };

    private static NetworkResponse response(int status, String body, String contentType) {
        return new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", contentType), false, 12L);
    }

    @Test
    public void bodyIsReadInItsCharsetAndDeliveredInOrder() {
        StringRequest request = new StringRequest(new HttpRequest.Builder("http://127.0.0.1/x").build(), listener);
        Response<String> parsed = request.parseNetworkResponse(response(200, "黄历", "text/plain; charset=UTF-8"));
        assertTrue(parsed.isSuccess());
        assertEquals("黄历", parsed.result);

        request.deliverResponse(parsed.result);
        assertEquals("[response 200, success 黄历, finish]", heard.toString());
    }

    @Test
    public void theParseErrorMarkerAndHttpErrorsReachTheErrorBranch() {
        StringRequest request = new StringRequest(new HttpRequest.Builder("http://127.0.0.1/x").build(), listener);
        assertTrue(!request.parseNetworkResponse(response(200, "ParseError", "text/plain; charset=UTF-8")).isSuccess());

        request.deliverError(new VolleyError(response(503, "busy", "text/plain")));
        assertEquals("[response 503, error 503, finish]", heard.toString());
    }
}
