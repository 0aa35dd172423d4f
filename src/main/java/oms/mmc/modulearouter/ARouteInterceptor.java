/*
 * ARouter interceptor registered at priority 1 that lets every route request through unchanged:
 * init does nothing, and process hands the postcard back through the callback.
 */
package oms.mmc.modulearouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(name = "基本拦截器", priority = 1)
public final class ARouteInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // With a null callback there is nothing to continue on, so the request is just dropped.
        if (null != callback) {
            //放行
            callback.onContinue(postcard);
        }
    }
}
