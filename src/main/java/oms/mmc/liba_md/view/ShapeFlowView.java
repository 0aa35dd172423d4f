/*
 * Draws a list of particle bitmaps and drives their motion with a ValueAnimator used only as a
 * frame clock, its 0 to 1 value is never read. On each frame ShapeUpdateListener measures the
 * wall-clock time since the last frame, advances every valid particle by it and invalidates the
 * view, so onDraw paints each particle with its own rotation, scale, position and alpha. Once no
 * particle is valid it cancels the animator. Detaching from the window stops the animation and
 * reattaching restarts it if it was running.
 */
package oms.mmc.liba_md.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import app.lamp3.Particle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.CommonUtils;

public class ShapeFlowView extends View {

	public Matrix matrix = new Matrix();
	public Paint paint = new Paint();
	public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
	private boolean resumeOnAttach;
	public List<Particle> entities = new ArrayList<Particle>();

	public ShapeFlowView(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ShapeFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (CommonUtils.hasHoneycomb()) {
			setLayerType(LAYER_TYPE_NONE, null);
		}
		// The per-frame listener is registered once here and holds the list, animator and view
		// only through weak references.
		animator.addUpdateListener(new ShapeUpdateListener(entities, animator, this));
	}

	public void cancel() {
		animator.removeAllListeners();
		animator.cancel();
		for (Particle entity : entities) {
			entity.remove();
		}
	}

	public List<Particle> getShapeEntity() {
		return entities;
	}

	public boolean hasEntity() {
		return entities == null ? false : entities.size() == 0 ? false : true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Particle entity : entities) {
			paint.reset();
			matrix.reset();

			float[] scale = entity.getScale();
			float[] translate = entity.getTranslate();

			// Order matters: centring the bitmap on the origin first makes rotation and scaling
			// happen about its middle before it is moved to its position.
			matrix.setTranslate(-entity.getWidth() / 2f, -entity.getHeight() / 2f);
			matrix.postRotate(entity.getRotation());
			matrix.postScale(scale[0], scale[1]);
			matrix.postTranslate(translate[0], translate[1]);

			paint.setAlpha(entity.getAlpha());
			Bitmap bitmap = entity.getBitmap();
			canvas.drawBitmap(bitmap, matrix, paint);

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
		// Remembering whether the animator was running lets onAttachedToWindow restart it when the
		// view comes back.
		resumeOnAttach = animator.isStarted();
		animator.cancel();
		super.onDetachedFromWindow();
	}

	public void pause() {
		animator.cancel();
	}

	public void reset() {
		animator.removeAllListeners();
		animator.cancel();
		for (Particle entity : entities) {
			entity.reset();
		}
	}

	public void resume() {
		animator.start();
	}

	public void setShapeEntity(List<Particle> shapeEntity) {
		// Copies into the existing list instead of replacing the field, because the update
		// listener holds a reference to this exact list object.
		entities.clear();
		entities.addAll(shapeEntity);
	}

	public void start() {
		// Defaults: repeat forever, 3000 ms per cycle and a 300 ms start delay.
		start(true, 3 * 1000, 300, null);
	}

	public void start(Animator.AnimatorListener listener) {
		start(true, 3 * 1000, 300, listener);
	}

	public void start(long startDelay, Animator.AnimatorListener listener) {
		start(true, 3 * 1000, startDelay, listener);
	}

	public void start(boolean runForever, long duration, long startDelay, Animator.AnimatorListener listener) {
		if (runForever) {
			animator.setRepeatCount(Animation.INFINITE);
		} else {
			animator.setRepeatCount(0);
		}
		if (listener != null) {
			// Removing before adding keeps the same listener from being registered twice when
			// start is called again with it.
			animator.removeListener(listener);
			animator.addListener(listener);
		}
		animator.setStartDelay(startDelay);
		animator.setDuration(duration);
		animator.start();
	}

	public static class ShapeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

		public WeakReference<ValueAnimator> animatorRef;
		public WeakReference<List<Particle>> entitiesRef;
		public WeakReference<ShapeFlowView> viewRef;

		public long lastFrameTime;

		public ShapeUpdateListener(List<Particle> entities, ValueAnimator animator, ShapeFlowView view) {
			animatorRef = new WeakReference<ValueAnimator>(animator);
			entitiesRef = new WeakReference<List<Particle>>(entities);
			viewRef = new WeakReference<ShapeFlowView>(view);
		}

		@Override
		public void onAnimationUpdate(ValueAnimator anim) {
			ShapeFlowView view = viewRef.get();
			List<Particle> entities = entitiesRef.get();
			ValueAnimator animator = animatorRef.get();

			if (view == null || entities == null || animator == null) return;

			long currentFrameTime = System.currentTimeMillis();
			// lastFrameTime starts at zero, so the first frame after construction yields a huge dt
			// and is skipped by the check below, which only seeds the clock.
			float dt = (currentFrameTime - lastFrameTime) / 1000f;
			lastFrameTime = currentFrameTime;
			// skip frames after a gap of a second or more
			if (dt >= 1) {
				return;
			}
			int count = 0;
			for (Particle particle : entities) {
				if (!particle.isValid()) {
					count++;
					continue;
				}
				particle.caculate(dt);
			}
			// An empty list also makes count equal the size (0 == 0), so the animator is cancelled
			// at once; otherwise at least one particle moved and the view redraws.
			if (count != entities.size()) {
				view.invalidate();
			} else {
				animator.cancel();
			}
		}
	}
}
