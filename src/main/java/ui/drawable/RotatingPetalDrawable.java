/*
 * Draws a ring of twelve capsule-shaped petals around the centre of the bounds, each more opaque
 * than the last. An endless ValueAnimator turns the whole ring in 30-degree steps. The petal path
 * is rebuilt only when the bounds size changes. start attaches this object as the update listener
 * and starts the animator; stop detaches it and cancels, freezing the ring at its last angle.
 */
package ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class RotatingPetalDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int     lastWidth = 0;
    public int     lastHeight = 0;

    public Path    petalPath;

    public int     rotationAngle = 0;  // 初始旋转角度
    public ValueAnimator   animator;

    public RotatingPetalDrawable() {
        super();
        petalPath = new Path();
        // The value runs from 30 to 3600 linearly over 10 s, which is ten full turns, one per
        // second. On restart it jumps from 3600 (same as 0 degrees) to 30, so the steps continue
        // without a visible jump.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // The capsule runs from x = w - 5r to w - r, with a round cap at each end. For example, w
        // 220 gives r 10: a bar from 170 to 210, with caps reaching 160 and 220, the right edge.
        float radius = Math.max(1.0f, w / 22.0f);

        // Both cached sizes start at 0, so the first draw with non-zero bounds builds the path. A
        // 0x0 bounds leaves the path empty.
        if (lastWidth != w || lastHeight != h) {
            // 先添加花瓣(花蕾)的路径
            petalPath.reset();
            petalPath.addCircle(w - radius, h / 2.0f, radius, Path.Direction.CW);
            petalPath.addRect(w - radius * 5, h / 2.0f - radius, w - radius, h / 2.0f + radius, Path.Direction.CW);
            petalPath.addCircle(w - radius * 5, h / 2.0f, radius, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();

        canvas.rotate(rotationAngle, w / 2.0f, h / 2.0f);   //旋转指定度
        for (int idx = 0; idx < 12; ++idx) {   //360 / 30 = 12
            // Alpha runs 85 to 255; the last two petals are fully opaque.
            paint.setAlpha(Math.min(255, (5 + idx) * 17));     //255 / 15 = 17
            // The rotation comes before each draw and adds up on the same canvas, so the first
            // petal sits at rotationAngle + 30 and twelve steps cover exactly 360 degrees.
            canvas.rotate(30, w / 2.0f, h / 2.0f);  //旋转一个小的角度， 同一点旋转，形成放射线
            canvas.drawPath(petalPath, paint);
        }
        // Undoes the base rotation and all twelve petal rotations at once.
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Snaps to a multiple of 30, for example 47 becomes 30 and 61 becomes 60. Each change
        // shifts the ring by exactly one petal, so it ticks rather than spins smoothly.
        rotationAngle = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The check keeps this listener from being added twice when start is called repeatedly.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Both listener kinds are removed, so a later start must add the update listener
            // again, which start does.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
