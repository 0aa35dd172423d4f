/*
 * Animates a set of bitmap particles. A ValueAnimator serves only as a frame clock: its update
 * listener advances every particle by the real time elapsed and then redraws the view, and the
 * animated 0-to-1 value is never read. onDraw paints each particle's bitmap with that particle's
 * own rotation, scale, position and alpha. The listener holds the view's particle list, so that
 * list object must stay the same for the life of the view.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.CommonUtils;
import app.lamp3.Particle;

public class ShapeFlowView extends View {

	public Matrix matrix = new Matrix();

	public Paint paint = new Paint();

	public ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

	public List<Particle> shapeEntities = new ArrayList<Particle>();

	public long startTime = 0L;
	

	public ShapeFlowView(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ShapeFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (CommonUtils.hasHoneycomb()) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
		
		// The update listener is added only here, and it survives reset, which removes only the
		// AnimatorListeners.
		animator.addUpdateListener(new FlowUpdateListener(shapeEntities, animator, ShapeFlowView.this));
	}

	public void setShapeEntity(List<Particle> shapeEntities) {
		// Copies into the existing list instead of replacing it, because the update listener holds
		// that very list.
		this.shapeEntities.clear();
		this.shapeEntities.addAll(shapeEntities);
	}

	public List<Particle> getShapeEntity() {
		return shapeEntities;
	}

	public boolean hasEntity() {
		return shapeEntities != null && shapeEntities.size() != 0;
	}

	public void start() {
		start(true, 3000, 0, null);
	}
	
	public void start(long delay) {
		start(true, 3000, delay, null);
	}
	
	public void start(Animator.AnimatorListener listener) {
		start(true, 3000, 0, listener);
	}

	public void start(long delay, Animator.AnimatorListener listener) {
		start(true, 3000, delay, listener);
	}
	
	/**
	 * A true repeat sets an endless repeat count; otherwise the animator runs once. Removing the
	 * listener before adding it keeps repeated starts from registering it twice.
	 */
	public void start(boolean repeat, long duration, long delay, Animator.AnimatorListener listener) {
		if (repeat) {
			animator.setRepeatCount(ValueAnimator.INFINITE);
		} else {
			animator.setRepeatCount(0);
		}
		if (listener != null) {
			animator.removeListener(listener);
			animator.addListener(listener);
		}
		animator.setStartDelay(delay);
		animator.setDuration(duration);
		animator.start();
	}

	/**
	 * Restarts with the repeat count, delay and duration last set by start.
	 */
	public void resume() {
		animator.start();
	}
	
	public void pause() {
		animator.cancel();
	}
	
	/**
	 * Stops the clock, drops the AnimatorListeners and puts every particle through its own reset;
	 * the update listener stays attached.
	 */
	public void reset() {
		animator.removeAllListeners();
		animator.cancel();
		for (Particle entity : shapeEntities) {
			entity.reset();
		}
	}

	@Override
	public void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (Particle entity : shapeEntities) {
			// The paint and matrix are shared, so they are reset for each particle to stop one
			// particle's alpha or transform from carrying over to the next.
			paint.reset();
			matrix.reset();

			float[] scale = entity.getScale();
			float[] translate = entity.getTranslate();
			// Shifting by half the bitmap size first makes the rotation and scale act about the
			// bitmap's center. That center then lands at the particle's translate point.
			matrix.setTranslate(-entity.getWidth() / 2.0f, -entity.getHeight() / 2.0f);
			matrix.postRotate(entity.getRotation());
			matrix.postScale(scale[0], scale[1]);
			matrix.postTranslate(translate[0], translate[1]);

			paint.setAlpha(entity.getAlpha());

			canvas.drawBitmap(entity.getBitmap(), matrix, paint);
		}
	}

	public static class FlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		
		public long lastFrameTime;
		
		/**
		 * Weak references let the view, the list and the animator be collected even while the
		 * animator still holds this listener.
		 */
		public WeakReference<List<Particle>> entitysRef;
		public WeakReference<ValueAnimator> animatorRef;
		public WeakReference<ShapeFlowView> viewRef;

		public FlowUpdateListener(List<Particle> shapes, ValueAnimator animator, ShapeFlowView view) {
			animatorRef = new WeakReference<ValueAnimator>(animator);
			entitysRef = new WeakReference<List<Particle>>(shapes);
			viewRef = new WeakReference<ShapeFlowView>(view);
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			ShapeFlowView view = viewRef.get();
			List<Particle> entities = entitysRef.get();
			ValueAnimator animator = animatorRef.get();
			if (view != null && entities != null && animator != null)  {
				// calculate time interval
				long current = System.currentTimeMillis();
				// On the first frame lastFrameTime is 0, so the gap spans many seconds and that
				// frame only records the time. The same happens after any gap of a second or more.
				float time = (current - lastFrameTime) / 1000.0f;
				lastFrameTime = current;
				if (time < 1.0f) {// ignore intervals of a second or more
					int invalidCount = 0;
					for (Particle entity : entities) {
						if (!entity.isValid()) {
							invalidCount++;
							continue;
						}
						// turn to next frame
						entity.caculate(time);
					}
					// Once every particle reports invalid, the animator is canceled. An empty list
					// also counts, since 0 equals its size.
					if (invalidCount != entities.size()) {
						view.invalidate();
					} else {
						animator.cancel();
					}
				}
			}
		}
	}
}
