package mmc.library.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

/**
 * 动画播完后关闭页面。
 */
class LottieAnimationEndListener extends AnimatorListenerAdapter {

    private final Activity activity;

    LottieAnimationEndListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashClose.close(activity);
    }
}
