package mmc.library.activity;

import android.app.Activity;
import android.view.View;

/**
 * 跳过/关闭：关闭页面。
 */
class GifSkipClickListener implements View.OnClickListener {

    private final Activity activity;

    GifSkipClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashClose.close(activity);
    }
}
