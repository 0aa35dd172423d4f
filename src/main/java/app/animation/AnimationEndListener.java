package app.animation;

import android.view.animation.Animation;

/**
 * A view-animation listener for callers that only care about the end: every callback does
 * nothing, and subclasses override onAnimationEnd.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
