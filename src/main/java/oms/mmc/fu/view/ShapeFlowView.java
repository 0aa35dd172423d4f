package oms.mmc.fu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import g.t.a.a_2;
import g.t.a.n_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import plug.base.effect.shape.ShapeEntity;
import plug.base.util.StringUtils;

public class ShapeFlowView extends View {

	public Matrix matrix = new Matrix();
	public Paint paint = new Paint();
	/**
	 * Runs 0 to 1 only as a frame tick; the entities advance by wall-clock time, not by the
	 * animated value.
	 */
	public n_2 animator = n_2.ofFloat(0.0f, 1.0f);
	private boolean resumeOnAttach;

	/** shape list */
	public List<ShapeEntity> shapeEntities = new ArrayList<ShapeEntity>();

	public ShapeFlowView(Context context) {
		this(context, null);
	}

	/**
	 * create a ShapeFlowView
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShapeFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (StringUtils.hasHoneycomb()) {
			// A software layer is not forced here; the view keeps no layer.
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
		ShapeUpdateListener listener = new ShapeUpdateListener(shapeEntities, animator, this);
		animator.addUpdateListener(listener);
	}

	/**
	 * get set shape entity
	 * 
	 * @return shape entities
	 */
	public List<ShapeEntity> getShapeEntity() {
		return this.shapeEntities;
	}

	/**
	 * if set entity
	 * 
	 * @return true if any entity is set
	 */
	public boolean hasEntity() {
		return !(shapeEntities == null || shapeEntities.size() == 0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (ShapeEntity entity : shapeEntities) {
			paint.reset();
			matrix.reset();

			float[] scale = entity.getScale();
			float[] translate = entity.getTranslate();

			// Centres the bitmap on the origin so rotation and scale happen around its middle
			// before it is moved to translate.
			matrix.setTranslate(-entity.getWidth() / 2.0f, -entity.getHeight() / 2.0f);
			matrix.postRotate(entity.getRotation());// 角度
			matrix.postScale(scale[0], scale[1]);// 放大倍数
			matrix.postTranslate(translate[0], translate[1]);// 坐标

			paint.setAlpha(entity.getAlpha());// 透明度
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
		resumeOnAttach = animator.isStarted();
		animator.cancel();
		super.onDetachedFromWindow();
	}

	/**
	 * pause the animator
	 */
	public void pause() {
		animator.cancel();
	}

	/**
	 * clear all callbacks
	 */
	public void reset() {
		animator.removeAllListeners();
		animator.cancel();

		for (ShapeEntity entity : shapeEntities) {
			entity.reset();
		}
	}

	/**
	 * resume the animator
	 */
	public void resume() {
		animator.start();
	}

	/**
	 * set shape entity
	 * 
	 * @param entities
	 */
	public void setShapeEntity(List<ShapeEntity> entities) {
		// Copies the entries; the view keeps its own list, so later changes to the caller's list
		// are not seen.
		shapeEntities.clear();
		shapeEntities.addAll(entities);
	}

	/**
	 * start animator with default setting: <br>
	 * repeat:true<br>
	 * duration:3000<br>
	 * delay:0 <br>
	 * no listener<br>
	 */
	public void start() {
		start(true, 3000L, 0L, null);
	}

	/**
	 * start animator with default setting: <br>
	 * repeat:true<br>
	 * duration:3000<br>
	 * delay:delay <br>
	 * no listener<br>
	 */
	public void start(long delay) {
		start(true, 3000L, delay, null);
	}

	/**
	 * start animator with default setting: <br>
	 * repeat:true<br>
	 * duration:3000<br>
	 * delay:delay <br>
	 * listener:listener <br>
	 */
	public void start(long delay, a_2.a_3 listener) {
		start(true, 3000L, delay, listener);
	}

	/**
	 * start animator with default setting: <br>
	 * repeat:true<br>
	 * duration:3000<br>
	 * delay:0 <br>
	 * listener:listener <br>
	 */
	public void start(a_2.a_3 listener) {
		start(true, 3000L, 0L, listener);
	}

	/**
	 * start animator
	 * 
	 * @param repeat
	 *            whether repeat
	 * @param duration
	 *            set animator duration
	 * @param delay
	 *            set animator delay exec duration
	 * @param listener
	 *            set animator listener
	 */
	public void start(boolean repeat, long duration, long delay, a_2.a_3 listener) {
		if (repeat) {
			// -1 repeats forever; with repeat false the previous repeat count is kept rather than
			// reset.
			animator.setRepeatCount(-1);
		}

		if (listener != null) {
			// Listeners accumulate across calls; the same listener passed twice is notified twice.
			animator.addListener(listener);
		}

		animator.setStartDelay(delay);
		animator.setDuration(duration);
		animator.start();
	}

	/**
	 * Holds weak references only, so the animator does not keep the view and its bitmaps alive.
	 */
	public static class ShapeUpdateListener implements n_2.g_2 {

		public long lastTime;
		public WeakReference<n_2> animatorRef;
		public WeakReference<List<ShapeEntity>> entitiesRef;
		public WeakReference<ShapeFlowView> viewRef;

		public ShapeUpdateListener(List<ShapeEntity> tentities, n_2 animator, ShapeFlowView view) {

			animatorRef = new WeakReference<n_2>(animator);
			entitiesRef = new WeakReference<List<ShapeEntity>>(tentities);
			viewRef = new WeakReference<ShapeFlowView>(view);
		}

		@Override
		public void onAnimationUpdate(n_2 animation) {
			final ShapeFlowView view = viewRef.get();
			final List<ShapeEntity> entities = entitiesRef.get();
			final n_2 animator = animatorRef.get();

			if (view == null || entities == null || animator == null) {
				return;
			}

			long curTime = System.currentTimeMillis();
			// The first update after construction sees lastTime 0, so dt is huge and is skipped by
			// the check below.
			float dt = (curTime - lastTime) / 1000f;
			lastTime = curTime;

			// if pause
			if (dt < 1.0f) {
				int errorCount = 0;
				for (ShapeEntity entity : entities) {
					if (!entity.isValid()) {
						errorCount += 1;
					} else {
						entity.caculate(dt);
					}
				}

				// Stops the animator once every entity is invalid; an empty list also counts and
				// cancels it.
				if (errorCount == entities.size()) {
					animator.cancel();
				} else {
					view.invalidate();
				}
			}
		}
	}
}
