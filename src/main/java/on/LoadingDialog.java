/*
 * Screen-sized loading dialog with a spinning image. The animation is loaded and started each time
 * the window attaches. It is cancelled and released on detach, so every show starts a fresh
 * animation.
 */
package on;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import oms.mmc.wishtree.R;

public class LoadingDialog extends ScreenSizeDialog {

    public ImageView loadingImage;
    public Animation loadingAnimation;
    /**
     * Kept so onAttachedToWindow can load the animation resource.
     */
    public Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;

        setContentView(R.layout.dramevex_loading_layout);
        loadingImage = findViewById(R.id.loading_circle_iv);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.default_loading);
        if (loadingImage != null) {
            loadingImage.startAnimation(loadingAnimation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling and nulling the animation, then clearing it from the image, stops it running
        // after the dialog leaves the screen. The null check covers a detach without a prior
        // attach.
        super.onDetachedFromWindow();
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }

        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }

    }


    /**
     * Sets both flags together, so back-key and outside-tap cancellation are always either both
     * enabled or both disabled.
     */
    public void setWtCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }


}
