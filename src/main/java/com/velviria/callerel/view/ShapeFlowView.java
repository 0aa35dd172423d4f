/*
 * Draws a list of particle bitmaps and animates them with a ValueAnimator used only as a frame
 * clock. Each tick advances every valid particle by the elapsed seconds and invalidates the view,
 * and onDraw paints each particle with its own rotation, scale, position and alpha. The ticker
 * cancels itself once no particle is valid. Callers fill the list with setShapeEntity and then
 * call a start overload; pause, resume and reset act on the same animator, and detaching from the
 * window stops it until the view is attached again.
 */
package com.velviria.callerel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.CommonUtils;

import app.ui2.Particle;

/**
 * 粒子流View
 */
public class ShapeFlowView extends View {

    /**
     * 粒子动画运行器 <br>
     * 管理粒子动画进行
     */
    public ValueAnimator animator;
    /**
     * Set on detach when the animator was running, so onAttachedToWindow restarts it once and
     * clears the flag.
     */
    private boolean resumeOnAttach;
    /**
     * 粒子实体集合
     */
    public List<Particle> entities;
    /**
     * 上次刷新时间
     */
    public long lastTime = 0;
    public Paint paint;
    public Matrix matrix;

    /**
     * Holds the animator, list and view only weakly, so the listener kept by the animator does not
     * keep the view alive; a tick does nothing once any of them is gone.
     */
    public static class FlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * 上次刷新时间
         */
        public long lastTime;
        public WeakReference<ValueAnimator> animatorRef;
        public WeakReference<List<Particle>> entitiesRef;
        public WeakReference<ShapeFlowView> viewRef;

        public FlowUpdateListener(List<Particle> entities, ValueAnimator animator,
                                  ShapeFlowView view) {
            animatorRef = new WeakReference<ValueAnimator>(animator);
            entitiesRef = new WeakReference<List<Particle>>(entities);
            viewRef = new WeakReference<ShapeFlowView>(view);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            View targetView = viewRef.get();
            List<Particle> entities = entitiesRef.get();
            ValueAnimator animator = animatorRef.get();
            if (targetView == null || entities == null || animator == null) {
                return;
            }

            final long currentTime = System.currentTimeMillis();
            // lastTime starts at 0, so the first tick yields a huge delta and is skipped, only
            // recording the time; the same happens after a pause of one second or more.
            final float deltaTime = (currentTime - lastTime) / 1000f;
            lastTime = currentTime;

            if (deltaTime >= 1.0f) {
                // 两帧间隔达到1秒及以上时跳过本帧，不计算也不重绘
                return;
            }

            int invlidate = 0;
            for (Particle entity : entities) {
                if (!entity.isValid()) {
                    invlidate++;
                    continue;
                }
                entity.caculate(deltaTime);
            }

            // An empty list also matches (0 invalid of 0), so starting with no particles cancels
            // on the first tick that is not skipped.
            if (invlidate == entities.size()) {
                // 所有粒子无效，结束动画
                animator.cancel();
                return;
            }

            // 重绘
            targetView.invalidate();
        }
    }

    public ShapeFlowView(Context context) {
        this(context, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShapeFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        paint = new Paint();
        if (CommonUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        animator = ValueAnimator.ofFloat(0, 1);
        entities = new ArrayList<Particle>();
        animator.addUpdateListener(new FlowUpdateListener(entities, animator,
                this));
    }

    /**
     * 获取实体集合
     */
    public List<Particle> getShapeEntity() {
        return entities;
    }

    /**
     * 是否已加载Shape
     */
    public boolean hasEntity() {
        return entities != null && entities.size() != 0;
    }

    /**
     * 绘图
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle entity : entities) {
            paint.reset();
            matrix.reset();
            float[] scale = entity.getScale();
            float[] translate = entity.getTranslate();
            // 将图片中心移动到坐标原点处,使得后面的旋转和缩放围绕中心.
            matrix.setTranslate(-entity.getWidth() / 2f, -entity.getHeight() / 2f);
            matrix.postRotate(entity.getRotation());
            matrix.postScale(scale[0], scale[1]);
            matrix.postTranslate(translate[0], translate[1]);
            paint.setAlpha(entity.getAlpha());
            canvas.drawBitmap(entity.getBitmap(), matrix, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the animator was started before cancelling it, so a view removed and
        // added again keeps animating.
        resumeOnAttach = animator.isStarted();
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * 暂停
     */
    public void pause() {
        animator.cancel();
    }

    /**
     * 重置
     */
    public void reset() {
        // removeAllListeners drops the AnimatorListeners added through start; the update listener
        // from the constructor stays, so a later start still drives the particles.
        animator.removeAllListeners();
        animator.cancel();
        for (Particle entity : entities) {
            entity.reset();
        }
    }

    /**
     * 恢复
     */
    public void resume() {
        animator.start();
    }

    /**
     * 设置显示的图片流
     *
     * @param contentList 粒子实体集合
     */
    public void setShapeEntity(List<Particle> contentList) {
        // Copies into the existing list instead of replacing the field, because the update
        // listener holds a weak reference to this list instance.
        entities.clear();
        entities.addAll(contentList);
    }

    /**
     * 开始执行Flow(默认时间为3秒)
     */
    public void start() {
        start(true, 3000, 0, null);
    }

    /**
     * 延迟开始执行Flow(默认时间为3秒)
     * @param startDelay 开始延迟
     */
    public void start(long startDelay) {
        start(true, 3000, startDelay, null);
    }

    /**
     * 开始执行Flow(默认时间为3秒)
     * @param listener 动画监听
     */
    public void start(Animator.AnimatorListener listener) {
        start(true, 3000, 0, listener);
    }

    /**
     * 延迟开始执行Flow(默认时间为3秒)
     * @param startDelay 开始延迟
     * @param listener 动画监听
     */
    public void start(long startDelay, Animator.AnimatorListener listener) {
        start(true, 3000, startDelay, listener);
    }

    /**
     * 开始执行Flow
     *
     * @param infiniteLoop 是否循环
     * @param duration 执行时长
     * @param startDelay 开始延迟
     * @param listener 动画监听
     */
    public void start(boolean infiniteLoop, long duration, long startDelay, Animator.AnimatorListener listener) {
        // Passing false clears a repeat count set by an earlier infinite call.
        if (infiniteLoop) {
            // -1 is ValueAnimator.INFINITE, so the 0-to-1 pass repeats until cancelled and the
            // duration only sets the length of each pass.
            animator.setRepeatCount(-1);
        } else {
            animator.setRepeatCount(0);
        }
        if (listener != null) {
            // A listener passed again is removed first, so it is registered only once.
            animator.removeListener(listener);
            animator.addListener(listener);
        }
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.start();
    }
}
