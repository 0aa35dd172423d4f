package app.http.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述  ：网络结果的 {@link Response} 转为 String，没有响应体时为 null
 */
public class StringConverter implements ResponseConverter<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
