/*
 * Base response listener for HTTP calls that logs finish, errors, and each response's status code
 * and network time, leaving onSuccess to subclasses.
 */
package app.contract;

import android.content.Context;

import com.velviria.base.http.HttpResponse;
import app.http.ResponseListener;
import net.sydalor.ApiResult;
import oms.mmc.util.LogUtil;

public abstract class HttpCallback implements ResponseListener {

    public Context context;

    public HttpCallback(Context context) {
        // Keeps the application context instead of the caller's, so a pending request does not
        // hold an Activity; a null context throws here.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onFinish() {
        LogUtil.v("[http] onFinish");
    }

    @Override
    public abstract void onSuccess(Object response);

    @Override
    public void onError(ApiResult error) {
        LogUtil.v("[http] error: " + error);
    }


    @Override
    public void onResponse(HttpResponse response) {
        LogUtil.v("[http] status code: " + response.statusCode + ", cost times: " + response.networkTimeMs);
    }
}
