package app.animation;

import animator.BaseAnimator;

/**
 * Empty listener so callers can pass one where no callbacks are needed.
 */
public class EmptyAnimatorListener implements BaseAnimator.Listener {
    @Override
    public void onAnimationStart(BaseAnimator animation) {

    }

    @Override
    public void onAnimationEnd(BaseAnimator animation) {

    }

    @Override
    public void onAnimationCancel(BaseAnimator animation) {

    }

    @Override
    public void onAnimationRepeat(BaseAnimator animation) {

    }
}
