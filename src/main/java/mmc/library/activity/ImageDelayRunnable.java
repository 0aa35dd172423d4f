package mmc.library.activity;

import android.app.Activity;

/**
 * 图片展示两秒后关闭页面。
 */
class ImageDelayRunnable implements Runnable {

    private final Activity activity;

    ImageDelayRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashClose.close(activity);
    }
}
