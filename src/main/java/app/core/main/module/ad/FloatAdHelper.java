package app.core.main.module.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

import image.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The home screen's floating banner (online parameter dramevex_xuanfu_data, a JSON object with the
 * picture "img" and the link "url"). Without a picture the banner stays hidden; the picture opens the
 * link, the close button hides the banner.
 */
public class FloatAdHelper {
    private static final FloatAdHelper INSTANCE = new FloatAdHelper();

    public static FloatAdHelper getInstance() {
        return INSTANCE;
    }

    public void setAdData(final Context context, final View container, ImageView banner, ImageView close, String data) {
        if (container == null) {
            return;
        }
        String img = null;
        String url = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                img = json.optString("img", null);
                url = json.optString("url", null);
            }
        } catch (Exception e) {
            img = null;
        }
        if (TextUtils.isEmpty(img) || !(context instanceof Activity) || banner == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadUrlImage((Activity) context, img, banner, 0);
        final String link = url;
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(link)) {
                    BaseLingJiApplication.getApp().getPluginService().openUrl(context, link);
                }
            }
        });
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.setVisibility(View.GONE);
                }
            });
        }
    }
}
