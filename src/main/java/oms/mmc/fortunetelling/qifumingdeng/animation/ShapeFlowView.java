/*
 * Draws a list of ShapeEntity bitmaps and moves them with a ValueAnimator that acts only as a
 * frame tick; its value is never read. On each frame, AnimationUpdater measures the elapsed
 * seconds, calls update on every shape and invalidates the view. onDraw then draws each bitmap
 * through a matrix, placing it by its scale, rotation, position and alpha. Detaching cancels the
 * animator and remembers whether it was running, and attaching restarts it. startAnimation must be
 * called once for anything to move.
 */
package oms.mmc.fortunetelling.qifumingdeng.animation;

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

import oms.mmc.util.VersionUtil;

/**
 * 漂浮动画
 */
public class ShapeFlowView extends View {

	/**
	 * Reused and reset for every shape in onDraw, so drawing allocates nothing per frame.
	 */
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint();
	public List<ShapeEntity> shapes;
	public ValueAnimator animator;
	private boolean resumeOnAttach;

	public ShapeFlowView(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ShapeFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		animator = ValueAnimator.ofFloat(0f, 1f);
		shapes = new ArrayList<ShapeEntity>();
		if (VersionUtil.hasHoneycomb()) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
		// The updater holds this exact list, which is why setShapeEntity changes its contents
		// instead of replacing it.
		animator.addUpdateListener(new AnimationUpdater(shapes, animator, this));
	}

	/**
	 * With the animated value unused, the 3000 ms duration only sets the cycle length. The 300 ms
	 * delay postpones the first tick.
	 */
	public final void startAnimation() {
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setStartDelay(300);
		animator.setDuration(3000);
		animator.start();
	}

	public List<ShapeEntity> getShapeEntity() {
		return shapes;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (ShapeEntity shape : shapes) {
			paint.reset();
			matrix.reset();
			float[] scale = shape.getScale();
			float[] position = shape.getPosition();
			// Moving the bitmap's centre to the origin makes rotation and scaling pivot around
			// that centre. Example: a 100x60 bitmap at position (200,300) is drawn centred on
			// (200,300).
			matrix.setTranslate(-shape.getWidth() / 2.0F, -shape.getHeight() / 2.0F);
			matrix.postRotate(shape.getRotation());
			matrix.postScale(scale[0], scale[1]);
			matrix.postTranslate(position[0], position[1]);

			paint.setAlpha(shape.getAlpha());
			canvas.drawBitmap(shape.getBitmap(), matrix, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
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
		// isStarted is also true during the start delay, so a detach before the first frame still
		// restarts on attach.
		resumeOnAttach = animator.isStarted();
		animator.cancel();
		super.onDetachedFromWindow();
	}

	/** 绘制动画数据 */
	public void setShapeEntity(List<ShapeEntity> shapes) {
		// The list is cleared first, so passing the list returned by getShapeEntity leaves it
		// empty.
		this.shapes.clear();
		this.shapes.addAll(shapes);
	}

	/** 动画效果 */
	public static final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
		private long lastFrameTime;
		/**
		 * Weak references let the updater do nothing once the list, the animator or the view has
		 * been collected.
		 */
		private WeakReference<List<ShapeEntity>> shapesRef;
		private WeakReference<ValueAnimator> animatorRef;
		private WeakReference<ShapeFlowView> viewRef;

		public AnimationUpdater(List<ShapeEntity> shapes, ValueAnimator animator, ShapeFlowView view) {
			this.animatorRef = new WeakReference<ValueAnimator>(animator);
			this.shapesRef = new WeakReference<List<ShapeEntity>>(shapes);
			this.viewRef = new WeakReference<ShapeFlowView>(view);
		}

		@Override
		public final void onAnimationUpdate(ValueAnimator animation) {
			ShapeFlowView view = viewRef.get();
			List<ShapeEntity> shapes = shapesRef.get();
			ValueAnimator animator = animatorRef.get();
			if (view != null && shapes != null && animator != null) {
				long currentTime = System.currentTimeMillis();
				// lastFrameTime starts at 0, so the first frame yields a huge interval. That
				// interval is skipped, as is any gap of one second or more, such as after a
				// restart. Example: frames 16 ms apart give 0.016.
				float timeInterval = (float) (currentTime - lastFrameTime) / 1000;
				lastFrameTime = currentTime;

				if (timeInterval < 1f) {
					for (ShapeEntity shapeEntity : shapes) {
						shapeEntity.update(timeInterval);
					}
					if (shapes.size() != 0) {
						view.invalidate();
					} else {
						// An empty list stops the animator, and filling the list later does not
						// restart it; startAnimation must run again.
						animator.cancel();
					}
				}
			}
		}
	}
}
