package oms.mmc.fortunetelling.baselibrary.net;

/**
 * The older user/order API's callback: the answer body as text (read it with
 * {@link ResponseParser#parse}), or the error.
 */
public abstract class HttpCallback extends com.velviria.base.http.HttpCallback<String> {
}
