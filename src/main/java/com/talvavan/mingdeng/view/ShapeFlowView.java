/*
 * Draws a list of bitmap shapes, each placed by its own translate, rotation, scale and alpha, and
 * moves them with a repeating ValueAnimator. On every frame, FlowUpdateListener measures the
 * seconds since the previous frame and passes that step to each valid shape's caculate. It then
 * invalidates the view so onDraw repaints. Once no shape is valid, it cancels the animator. The
 * view and the listener share one list instance, and the animator is stopped on detach and
 * restarted on attach if it was running.
 */
package com.talvavan.mingdeng.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import feature.lamp.core.shape.ShapeEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import common.base.util.VersionUtil;

public class ShapeFlowView extends View {
	public Matrix matrix = new Matrix();
	public Paint paint = new Paint();
	public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
	private boolean resumeOnAttach;
	/**
	 * The list must stay the same instance, because FlowUpdateListener holds a reference to this
	 * exact object; setShapeEntity therefore refills it instead of reassigning it.
	 */
	public List<ShapeEntity> shapeEntity = new ArrayList<ShapeEntity>();

	public ShapeFlowView(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ShapeFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (VersionUtil.hasHoneycomb()) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}

		// The update listener is added only here. removeAllListeners in cancel and reset removes
		// Animator listeners but not update listeners, so a later start still moves the shapes.
		animator.addUpdateListener(new FlowUpdateListener(shapeEntity, animator, this));
	}

	/**
	 * 取消
	 */
	public void cancel() {
		// End listeners are removed before cancel, so callbacks passed to start do not fire for
		// this cancellation.
		animator.removeAllListeners();
		animator.cancel();
		for (ShapeEntity shape : shapeEntity) {
			shape.remove();
		}
	}

	/**
	 * 获得图形的实体
	 */
	public List<ShapeEntity> getShapeEntity() {
		return shapeEntity;
	}

	/**
	 * 是否有实体
	 */
	public boolean hasEntity() {
		return shapeEntity != null && shapeEntity.size() != 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (ShapeEntity shape : shapeEntity) {
			// Both objects are reset for each shape, so alpha and transform from the previous
			// shape do not carry over.
			paint.reset();
			matrix.reset();
			float[] scale = shape.getScale();
			float[] translate = shape.getTranslate();
			// The bitmap centre is moved to the origin, then rotated and scaled about it, then
			// moved to translate. A 100x50 bitmap with translate (300,200) therefore ends up
			// centred at (300,200).
			matrix.setTranslate(-shape.getWidth() / 2f, -shape.getHeight() / 2f);
			matrix.postRotate(shape.getRotation());
			matrix.postScale(scale[0], scale[1]);
			matrix.postTranslate(translate[0], translate[1]);
			paint.setAlpha(shape.getAlpha());
			canvas.drawBitmap(shape.getBitmap(), matrix, paint);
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
		// This is read before cancel, because cancel makes isStarted return false.
		resumeOnAttach = animator.isStarted();
		animator.cancel();
		super.onDetachedFromWindow();
	}

	/**
	 * 暂停动画
	 */
	public void pause() {
		// Pausing cancels the animator. The listener uses wall-clock frame gaps rather than the
		// animated value, so a later resume does not make the shapes jump.
		animator.cancel();
	}

	/**
	 * 重置
	 */
	public void reset() {
		animator.removeAllListeners();
		animator.cancel();
		for (ShapeEntity shape : shapeEntity) {
			shape.reset();
		}
	}

	/**
	 * 继续动画
	 */
	public void resume() {
		// The repeat count, duration and delay from the last start call are reused.
		animator.start();
	}

	/**
	 * 设置粒子实体
	 *
	 * @param entity
	 */
	public void setShapeEntity(List<ShapeEntity> entity) {
		this.shapeEntity.clear();
		this.shapeEntity.addAll(entity);
	}

	/**
	 * 開始动画
	 */
	public void start() {
		// By default the animation repeats forever in 3000 ms cycles after a 300 ms delay.
		start(true, 3000, 300, null);
	}

	/**
	 * 开始动画 动画结束时进行回调
	 *
	 * @param listener
	 */
	public void start(Animator.AnimatorListener listener) {
		start(true, 3000, 300, listener);
	}

	/**
	 * 开始动画 动画结束时进行回调
	 *
	 * @param startDelay
	 * @param endListener
	 */
	public void start(long startDelay, Animator.AnimatorListener endListener) {
		start(true, 3000, startDelay, endListener);
	}

	public void start(boolean isRepeat, long duration, long startDelay, Animator.AnimatorListener endListener) {
		if (isRepeat) {
			// With infinite repeat, the animator stops only when it is cancelled, including by the
			// listener once every shape is invalid.
			animator.setRepeatCount(ValueAnimator.INFINITE);
		} else {
			animator.setRepeatCount(0);
		}
		if (endListener != null) {
			// The listener is removed before it is added, so calling start repeatedly with the
			// same listener registers it only once.
			animator.removeListener(endListener);
			animator.addListener(endListener);
		}
		animator.setStartDelay(startDelay);
		animator.setDuration(duration);
		animator.start();
	}

	/**
	 * 采用静态内部类来避免内存泄漏的风险
	 *
	 */
	public static class FlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		public WeakReference<ValueAnimator> animatorRef;
		public WeakReference<List<ShapeEntity>> shapeListRef;
		public WeakReference<ShapeFlowView> viewRef;
		/**
		 * This starts at 0, so the first frame computes a huge gap and is skipped; that frame only
		 * sets the baseline time.
		 */
		public long lastFrameTime;

		public FlowUpdateListener(List<ShapeEntity> shapeEntity, ValueAnimator animator, ShapeFlowView view) {
			this.animatorRef = new WeakReference<ValueAnimator>(animator);
			this.shapeListRef = new WeakReference<List<ShapeEntity>>(shapeEntity);
			this.viewRef = new WeakReference<ShapeFlowView>(view);
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			ShapeFlowView view = viewRef.get();
			List<ShapeEntity> shapeList = shapeListRef.get();
			ValueAnimator animator = animatorRef.get();
			// Any of the three referents may have been collected, in which case the frame is
			// ignored.
			if (null == view || null == shapeList || null == animator) {
				return;
			}
			long currentFrame = System.currentTimeMillis();
			float t = (currentFrame - lastFrameTime) / 1000f;// 计算帧间差值
			lastFrameTime = currentFrame;
			// A 16 ms gap gives a step of 0.016. A gap of one second or more, for example after a
			// pause, is dropped without recalculating or redrawing.
			if (t < 1) {// 若间隔过长则舍弃
				int noValidNum = 0;
				for (ShapeEntity shape : shapeList) {
					if (!shape.isValid()) {
						++noValidNum;
					} else {
						shape.caculate(t);
					}
				}

				// An empty list also counts as all invalid (0 equals 0), so the animator is
				// cancelled.
				if (noValidNum != shapeList.size()) {
					view.invalidate();
				} else {
					animator.cancel();
				}
			}
		}

	}

}
