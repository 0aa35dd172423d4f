package app.http.convert;

import com.talvavan.pay.http.JsonUtils;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述  ：按给定的泛型类型（如 TypeToken 的 getType()）用 Gson 把响应体解析为目标对象；没有响应体时为 null
 */
public class GenericType<T> implements ResponseConverter<T> {

    private final Type type;

    public GenericType(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return JsonUtils.getGson().fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
