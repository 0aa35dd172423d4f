package mmc.library.activity;

import android.app.Activity;
import android.view.View;

/**
 * 点击媒体：通知点击回调后关闭页面。
 */
class ImageClickListener implements View.OnClickListener {

    private final Activity activity;

    ImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashClose.click(activity);
    }
}
