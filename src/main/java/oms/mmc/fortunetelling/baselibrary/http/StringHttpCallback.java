package oms.mmc.fortunetelling.baselibrary.http;

import com.velviria.base.http.HttpResponse;
import app.http.ResponseListener;
import net.sydalor.ApiResult;

/**
 * 字符串回调类
 */
public class StringHttpCallback implements ResponseListener<String> {


    /**
     * 网络请求响应回调
     */
    @Override
    public void onResponse(HttpResponse response) {

    }

    /**
     * 网络请求成功
     */
    @Override
    public void onSuccess(String result) {

    }

    /**
     * 网络请求失败
     */
    @Override
    public void onError(ApiResult errorMsg) {

    }

    /**
     * 网络请求完成
     */
    @Override
    public void onFinish() {

    }
}
