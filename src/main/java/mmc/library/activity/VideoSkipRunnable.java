package mmc.library.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 展示时间到：隐藏跳过按钮并关闭页面。
 */
class VideoSkipRunnable implements Runnable {

    private final Activity activity;
    private final TextView skipView;

    VideoSkipRunnable(Activity activity, TextView skipView) {
        this.activity = activity;
        this.skipView = skipView;
    }

    @Override
    public void run() {
        skipView.setVisibility(View.GONE);
        SplashClose.close(activity);
    }
}
