package app.callback;

import java.lang.reflect.Type;

import app.http.callback.JsonCallback;
import app.http3.ApiResponse;

/**
 * Callback of the wish tree's requests (mmc.aldalor.WishRequests): parses the JSON answer into T.
 * The from tag names the request, so one listener can tell its requests apart.
 */
public abstract class ApiCallback<T> extends JsonCallback<T> {

    public String from;

    public ApiCallback() {
    }

    public ApiCallback(Type type) {
        super(type);
    }

    public ApiCallback(Class<T> clazz) {
        super(clazz);
    }

    public ApiCallback(Class<T> clazz, String from) {
        super(clazz);
        this.from = from;
    }

    @Override
    public void onSuccess(ApiResponse<T> response) {
    }
}
