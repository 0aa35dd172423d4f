/*
 * Implements every Animator.AnimatorListener callback as an empty method, so subclasses override
 * only the animation events they need.
 */
package app.animation;

import android.animation.Animator;

public class EmptyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
