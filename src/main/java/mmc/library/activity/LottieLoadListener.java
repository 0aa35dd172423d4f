package mmc.library.activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

/**
 * 动画加载完成后开始播放；加载失败（composition 为空）时关闭页面。
 */
class LottieLoadListener implements OnCompositionLoadedListener {

    private final LottieActivity activity;

    LottieLoadListener(LottieActivity activity) {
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
