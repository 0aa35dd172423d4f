/*
 * Supplies the handler for links of type "I", whose id picks a destination inside the app. On
 * click the span parses the id. Ids 1, 3 and 4 open modules through the application's plugin
 * service with ACTION_BAZIHEHUN, ACTION_BAZIPAIPAN and ACTION_ZIWEIDOUSHU, and id 2 starts
 * QifuMallGiftActivity by class name. Any other number does nothing. The span is drawn underlined
 * in the dramevex_newyear_biggift_turnon color.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;

import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.tools.BaseUrlManager;
import oms.mmc.util.LogUtil;

/**
 * 类型为"I"的链接，点击后按 id 打开应用内的模块或页面
 */
public class InnerUrlManager extends BaseUrlManager {

    /**
     * This has the same constant name as in BigGiftMarketUrlManager, but its value "I" differs, so
     * the two handlers get separate map entries.
     */
    public static final String MARKET_SCHEME = "I";
    private Context mContext;

    public InnerUrlManager(Context context) {
        this.mContext = context;
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

    @Override
    public Object getUrlSpan(String id, String name) {
        return new UrlTextClickSpan(id, name, mContext);
    }

    public static class UrlTextClickSpan extends ClickableSpan {

        public String className;
        public String id;
        public String name;
        public Context context;

        public UrlTextClickSpan(String id, String name, Context context) {
            this.id = id;
            this.name = name;
            this.context = context;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            try {
                int innerOpenId = Integer.parseInt(id);
              // An empty class name is passed with every openModule call.
              String className = "";
                ModuleRouter pluginService = null;
                if (innerOpenId == 1) {
                    pluginService = BaseLingJiApplication.getApp().getPluginService();
                    pluginService.openModule(context, ActionConstants.ACTION_BAZIHEHUN, className);
                    return;
                } else if (innerOpenId == 2) {
                    // The activity is started by name with the span's stored Context rather than
                    // the clicked view's.
                    Intent intent = new Intent().setClassName(context, "oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGiftActivity");
                    context.startActivity(intent);
                    return;
                } else if (innerOpenId == 3) {
                    pluginService = BaseLingJiApplication.getApp().getPluginService();
                    pluginService.openModule(context, ActionConstants.ACTION_BAZIPAIPAN, className);
                    return;
                } else if (innerOpenId == 4) {
                    pluginService = BaseLingJiApplication.getApp().getPluginService();
                    pluginService.openModule(context, ActionConstants.ACTION_ZIWEIDOUSHU, className);
                    return;
                }

            } catch (Exception e) {
                // Parse failures and errors thrown by the plugin service or startActivity are
                // caught here and only logged by their message.
                LogUtil.e(e.getMessage());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.dramevex_newyear_biggift_turnon));
            ds.setUnderlineText(true);
        }

    }

}
