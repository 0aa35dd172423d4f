package mmc.library.activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

/**
 * 弹窗动画加载完成后循环播放；加载失败（composition 为空）时关闭弹窗。
 */
class DialogLottieAnimationListener implements OnCompositionLoadedListener {

    private final DialogLottieActivity activity;

    DialogLottieAnimationListener(DialogLottieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        if (composition == null) {
            SplashClose.close(activity);
            return;
        }
        activity.animationView.setComposition(composition);
        activity.animationView.playAnimation();
    }
}
