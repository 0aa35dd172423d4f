/*
 * Reads a JSON response body as a string, turns simplified Chinese into traditional when MMCHttp
 * has that switched on, and parses it with Gson. The target type is picked in this order: the Type
 * given to the constructor, then the Class, then the type argument that a direct subclass gives
 * JsonCallback.
 */
package app.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.http2.MMCHttp;
import app.http3.ApiResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

import oms.mmc.util.ChineseConverter;

/**
 * 描述  ：主要用于将网络请求返回的 json 解析为指定类型的回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 读取网络层返回的 json，开启繁体时先转换为繁体，再用 Gson 转换为目标类型
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body returns null without reaching the close below.
        if (body == null) return null;
        Gson gson = new Gson();
        String json = body.string();
        if (MMCHttp.getInstance().isTurnToTraditional()){
            json = ChineseConverter.simpleToCompl(json);
        }
        T data = null;
        if (type != null) {
            data = gson.fromJson(json, type);
        } else if (clazz != null) {
            data = gson.fromJson(json, clazz);
        } else {
            // 未指定类型时，取子类声明的泛型参数
            Type genType = getClass().getGenericSuperclass();
            // This needs getClass() to extend JsonCallback directly with a type argument, as in
            // new JsonCallback<User>() {}; a subclass written without one has a plain Class
            // superclass, and the cast throws.
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            data = gson.fromJson(json, type);
        }

        // Close runs only on this path, after parsing has finished; a Gson exception leaves it
        // unreached.
        response.close();
        return data;
    }

    @Override
    public abstract void onSuccess(ApiResponse<T> response);
}
