/*
 * Supplies the handler for links of type "M" in text parsed by BigGiftUrlManager. getUrlSpan wraps
 * the link's id and display text in a span. A click on that span turns the id into an index into
 * the string array qifu_biggift_market_url and opens the chosen address in WebBrowserActivity. The
 * span is drawn underlined in the dramevex_newyear_biggift_turnon color.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.dramevex.plug.R;

import oms.mmc.tools.BaseUrlManager;

/**
 * 类型为"M"的链接，点击后按 id 从 qifu_biggift_market_url 中取网址打开
 */
public class BigGiftMarketUrlManager extends BaseUrlManager {
    /**
     * BigGiftUrlManager registers this handler under this key and compares it with the single
     * character after "$", so it must stay one character long.
     */
    public static final String MARKET_SCHEME = "M";
    private Context mContext;

    public BigGiftMarketUrlManager(Context context) {
        this.mContext = context;
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

    @Override
    public Object getUrlSpan(String shopId, String name) {
        return new UrlTextClickSpan(shopId, name, mContext);
    }

    public static class UrlTextClickSpan extends ClickableSpan {

        public String url;
        public String shopid;
        public String name;
        public Context context;

        public UrlTextClickSpan(String shopId, String name, Context context) {
            this.shopid = shopId;
            this.name = name;
            this.context = context;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The id must parse as an int and fall inside the array, e.g. "2" picks the third
            // entry. A non-numeric id throws NumberFormatException and an index past the end
            // throws ArrayIndexOutOfBoundsException out of onClick.
            int shopId = Integer.parseInt(shopid);
            String mUrl = context.getResources().getStringArray(R.array.qifu_biggift_market_url)[shopId];
            // The resolved address is kept in the public url field before the browser is opened.
            this.url = mUrl;
            WebBrowserActivity.goBrowser(context, url, "oms.mmc.fortunetelling");
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.dramevex_newyear_biggift_turnon));
            ds.setUnderlineText(true);
        }
    }

}
