package app.callback;

import app.http.callback.AbsCallback;
import app.http.convert.StringConverter;
import app.http3.ApiResponse;
import okhttp3.Response;

/**
 * Callback of the wish tree's requests whose answer is used as plain text.
 */
public abstract class StringApiCallback<T> extends AbsCallback<T> {

    public StringConverter converter = new StringConverter();

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        String s = converter.convertResponse(response);
        response.close();
        return (T) s;
    }

    @Override
    public void onSuccess(ApiResponse<T> response) {
    }
}
