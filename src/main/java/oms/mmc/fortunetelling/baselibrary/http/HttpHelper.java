package oms.mmc.fortunetelling.baselibrary.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Requests to the app's back end: OkGo requests that already carry the common headers and, when
 * signed in, the user's token.
 */
public final class HttpHelper {

    private HttpHelper() {
    }

    public static <T> GetRequest<T> get(String url) {
        return OkGo.<T>get(url)
                .headers(PlusNetManager.INSTANCE.addCommonParams())
                .headers(PlusNetManager.INSTANCE.addTokenParams());
    }

    public static <T> PostRequest<T> post(String url) {
        return OkGo.<T>post(url)
                .headers(PlusNetManager.INSTANCE.addCommonParams())
                .headers(PlusNetManager.INSTANCE.addTokenParams());
    }
}
