package support.anim.core;

import android.animation.ValueAnimator;

/**
 * Stand-in for the animation library's number animator (a nineoldandroids-style ValueAnimator under
 * the package name the code imports; the library is not served). It runs on the framework's
 * {@link ValueAnimator}: the values animate between the given ints and each frame is reported to the
 * update listeners with this animator.
 */
public class NumberAnimator {

    private final ValueAnimator animator;

    private NumberAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public static NumberAnimator ofInt(int... values) {
        return new NumberAnimator(ValueAnimator.ofInt(values));
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(NumberAnimator.this);
            }
        });
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public NumberAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }

    public interface UpdateListener {
        void onAnimationUpdate(NumberAnimator animation);
    }
}
