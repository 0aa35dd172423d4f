/*
 * WebView subclass whose every constructor passes the incoming context through getFixedContext
 * before handing it to WebView, so all construction paths get the same context treatment.
 */
package oms.mmc.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseDrameVexWebView extends WebView {
    public BaseDrameVexWebView(Context context) {
        super(getFixedContext(context));
    }

    public BaseDrameVexWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public BaseDrameVexWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BaseDrameVexWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public BaseDrameVexWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Static so the constructors can call it inside super(...), before the instance exists; from
     * API 23 on the caller's context is returned unchanged.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < 23)// Android 6.0以下，使用 createConfigurationContext 创建的 context
            return context.createConfigurationContext(new Configuration());
        else
            return context;
    }
}
