package mmc.library.activity;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * GIF 播完一遍（duration 毫秒）后关闭页面。
 */
class GifCountdownTask extends CountDownTimer {

    private final Activity activity;

    GifCountdownTask(Activity activity, long duration) {
        super(duration, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashClose.close(activity);
    }
}
