/*
 * Shows a chart drawn by a ChartDrawer and lets the user pinch-zoom, drag and double-tap-zoom it
 * through one shared Matrix. Touch events go to a scale detector, a move detector and, once the
 * adapter is set, a gesture detector. Pinch zoom is clamped between 1 and SCALE_MAX, and double
 * taps post a ZoomAnimator that steps toward a target scale. After each change, alignContent or
 * clampToBounds moves the content so it covers the view or sits centered in it. onDraw
 * concatenates the matrix so the adapter always draws in unscaled coordinates.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import elrevan.chart.ChartDrawer;

import gesture.MoveDetector;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;

public class MingPanView extends View {

	/**
	 * Delay before the first animation frame; ZoomAnimator posts the later frames 5 ms apart.
	 */
	public static final long DELAY_MILLIS = 1;
	/**
	 * Scale 1 is unzoomed; pinch zoom stays within [SCALE_INIT, SCALE_MAX] and double tap moves
	 * through INIT, MID and MAX.
	 */
	public static final float SCALE_INIT = 1f;
	public static final float SCALE_MID = 2.0f;
	public static final float SCALE_MAX = 4.0f;

	/**
	 * Gestures, the animator and onDraw all read or post-multiply this one matrix.
	 */
	public final Matrix imageMatrix = new Matrix();
	/**
	 * Reused scratch buffer for getScale, so no array is allocated per call.
	 */
	public final float[] matrixValues = new float[9];

	public GestureDetector gestureDetector;
	public GestureDetector.OnGestureListener gestureListener;
	public ScaleGestureDetector scaleDetector = null;
	public ScaleGestureDetector.OnScaleGestureListener scaleListener;
	public MoveDetector moveDetector = null;
	public MoveDetector.OnMoveGestureListener moveListener;

	public float touchSlop;//滑动响应

	public boolean autoScaleEnabled;//自动缩放
	public boolean autoScaleSplit;//自动缩放
	/**
	 * Set when a double tap posts a ZoomAnimator and cleared on its final frame; double taps in
	 * between are consumed and ignored.
	 */
	public boolean animating;//正在缩放动画
	/**
	 * onMove sets these from whether the content is at least as big as the view on that axis;
	 * clampToBounds only corrects flagged axes.
	 */
	public boolean canScrollY;//能否上下拖动
	public boolean canScrollX;//能否左右拖动

	public ChartDrawer adapter;
	public String zoomInUmKey;
	public String zoomOutUmKey;

	public MingPanView(Context context) {
		super(context);
		initGestures(context);
	}

	public MingPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures(context);
	}

	/**
	 * 获取绘制接口
	 */
	public ChartDrawer getMingAdapter() {
		return adapter;
	}

	/**
	 * 返回当前缩放比例
	 */
	public final float getScale() {
		// Scaling is always uniform, so MSCALE_X alone gives the zoom; after postScale(2, 2) from
		// identity this returns 2.
		imageMatrix.getValues(matrixValues); // 缩放比例
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Maps the view's own bounds through the matrix, treating content as filling the view at scale
	 * 1, to find where it now sits on screen.
	 */
	private RectF getMatrixRectF() {
		Matrix matrix = imageMatrix;
		RectF rect = new RectF();
		rect.set(0f, 0f, getWidth(), getHeight());
		matrix.mapRect(rect);
		return rect;
	}

	/**
	 * 确保fitCenter填充
	 */
	public final void alignContent() {

		RectF rect = getMatrixRectF();//xy坐标系
		int width = getWidth();
		int height = getHeight();

		final float W = width;
		final float H = height;
		final float rW = rect.width();
		final float rH = rect.height();

		float deltaX = 0f, deltaY = 0f;

		// Content at least as wide as the view must leave no gap: with W=100 and rect 20..220,
		// deltaX=-20 moves it to 0..200.
		if (rW >= W) {//缩放后宽>屏幕宽  图片是大的
			if (rect.left > 0f) {//左移动
				deltaX = -rect.left;
			}
			if (rect.right < W) {//右移动
				deltaX = W - rect.right;
			}
		}

		if (rH >= H) {//缩放后高>屏幕高  图片是大的
            if (rect.top > 0f) {
                deltaY = -rect.top;
            }
            if (rect.bottom < H) {
                deltaY = H - rect.bottom;
            }
		}

		// Narrower content is centered: deltaX = W/2 - (left+right)/2; with W=100 and rect 10..60
		// this gives 15, so the rect becomes 25..75.
		if (rect.width() < W) {//图片小J居中
			deltaX = W * 0.5f - rect.right + 0.5f * rect.width();
		}

		if (rect.height() < H) {//图片小
			deltaY = H * 0.5f - rect.bottom + 0.5f * rect.height();
		}

		imageMatrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 限制位移范围
	 */
	public final void clampToBounds() {
		RectF rect = getMatrixRectF();

		int width = getWidth();
		int height = getHeight();

		float deltaX = 0f;
		float deltaY = 0f;

		// Pulls an edge back only on axes onMove marked scrollable, so content smaller than the
		// view is not pinned to an edge.
		if (rect.top > 0f && canScrollY) {
			deltaY = -rect.top;
		}

		if (rect.bottom < height && canScrollY) {
			deltaY = height - rect.bottom;
		}

		if (rect.left > 0f && canScrollX) {
			deltaX = -rect.left;
		}

		if (rect.right < width && canScrollX) {
			deltaX = width - rect.right;
		}

		imageMatrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 手势监听实现
	 */
	public final void initGestures(Context context) {
		// The main-looper Handler makes GestureDetector run its tap and double-tap timing on the
		// UI thread.
		Handler handler = new Handler(Looper.getMainLooper());

		scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {

				float scale = getScale();
				float factor = detector.getScaleFactor();

				// Applies the factor only when it moves toward the allowed range: zooming in below
				// the maximum, or zooming out above 1.
				if ((scale < SCALE_MAX && factor > 1f) ||// 放大
						(scale > 1f && factor < 1f)) {// 缩小

					// 调节缩小到1 XXX 判断可优化
					if (factor * scale < 1f) {
						factor = 1f / scale;
					}

					if (factor * scale > SCALE_MAX) {
						factor = SCALE_MAX / scale;
					}

					imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());

					alignContent();
					invalidate();
				}

				return true;
			}
		};

		moveListener = new MoveDetector.SimpleOnMoveGestureListener() {
			@Override
			public boolean onMove(MoveDetector detector) {
				// Move distances are cut to whole pixels before translating.
				float dx = (int) detector.getMoveX();
				float dy = (int) detector.getMoveY();

				RectF rect = getMatrixRectF();
				canScrollY = true;
				canScrollX = true;
				// An axis where the content is smaller than the view neither pans nor gets
				// clamped.
				if (rect.width() < getWidth()) {
					canScrollX = false;
					dx = 0;
				}
				if (rect.height() < getHeight()) {
					canScrollY = false;
					dy = 0;
				}
				imageMatrix.postTranslate(dx, dy);
				clampToBounds();
				invalidate();
				return true;
			}
		};

		gestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent event) {
				// The gesture detector is fed only while an adapter is set, so adapter is non-null
				// in these callbacks.
				adapter.onTouchDown(event);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Taps reach the adapter only while the chart is near unzoomed (scale below 1.2).
				if (getScale() < 1.2) {//如果放大了，就不处理
					adapter.onTouchUp(e);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (!autoScaleEnabled) {
					return false;
				}

				if (animating) {
					return true;
				}

				final float x = e.getX();
				final float y = e.getY();

				// Below MID the view is cut into 4x4 cells. Taps in the inner 2x2 cells pivot on
				// the center (2,2), and other indices are shifted toward 0 or, when 3, up to 4.
				// With W=400, a tap at x=350 gives mx=3, then 4, so the pivot is x=400, the right
				// edge.
				if (getScale() < SCALE_MID) {//中图分割
					int scaleX = getWidth() / 4;
					int scaleY = getHeight() / 4;

					int mx = (int) (x / scaleX);
					int my = (int) (y / scaleY);

					if ((mx == 1 && my == 1) || (mx == 1 && my == 2) || (mx == 2 && my == 1) || (mx == 2 && my == 2)) {
						mx = 2;
						my = 2;
					} else if (mx == 1 && !autoScaleSplit) {
						mx -= 1;
					} else {
						if (my == 1) {
							my -= 1;
						}
					}

					if (mx >= 3) {
						mx++;
					}

					if (my >= 3) {
						my++;
					}

					postDelayed(new ZoomAnimator(SCALE_MID, mx * scaleX, my * scaleY), DELAY_MILLIS);

					animating = true;

				} else if (getScale() >= SCALE_MID && getScale() < SCALE_MAX && !autoScaleSplit) {//最大图分割

					int scaleX = getWidth() / 2;
					int scaleY = getHeight() / 2;

					int mx = (int) (x / scaleX);
					int my = (int) (y / scaleY);

					if (mx >= 1) {
						mx++;
					}

					if (my >= 1) {
						my++;
					}

					postDelayed(new ZoomAnimator(SCALE_MAX, mx * scaleX, my * scaleY), DELAY_MILLIS);

					animating = true;

				} else { //缩小
					postDelayed(new ZoomAnimator(SCALE_INIT, x, y), DELAY_MILLIS);
					animating = true;

				}

				return true;
			}
		};

		// Detectors are built after the listeners because their constructors take them.
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
		moveDetector = new MoveDetector(context, moveListener);
		gestureDetector = new GestureDetector(context, gestureListener, handler);

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * When zoomed, starts zooming back to 1 and returns false so the caller can keep the back
	 * press; returns true at base scale.
	 */
	public boolean onBackPressed() {
		if (getScale() > 1) {
			postDelayed(new ZoomAnimator(SCALE_INIT, 0, 0), DELAY_MILLIS);
			return false;
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Concatenating the matrix lets the adapter draw in its own unscaled coordinates.
		canvas.concat(imageMatrix);
		if (adapter != null) {
			adapter.draw(canvas);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The adapter may fix the size; -1 on either axis falls back to the default measurement.
		if (adapter != null) {
			int width = adapter.getWidth(widthMeasureSpec);
			int height = adapter.getHeight(heightMeasureSpec);

			if (width != -1 && height != -1) {
				setMeasuredDimension(width, height);
				return;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true so the view keeps receiving the whole touch stream for all
		// detectors.
		if (adapter != null) {
			gestureDetector.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		moveDetector.onToucEvent(event);
		return true;
	}

	public void setEnableAutoScale(boolean enableAutoScale, boolean split) {
		autoScaleEnabled = enableAutoScale;
		autoScaleSplit = split;
	}

	public void setMingAdapter(ChartDrawer adapter) {
		this.adapter = adapter;
	}

	public void setUmKey(String zoomInUmKey, String zoomOutUmKey) {
		this.zoomInUmKey = zoomInUmKey;
		this.zoomOutUmKey = zoomOutUmKey;
	}

	// 缩放动画
	public class ZoomAnimator implements Runnable {
		public float step;
		public float scaleTo;
		public float pivotX;
		public float pivotY;

		public ZoomAnimator(float scaleTo, float pivotX, float pivotY) {
			this.scaleTo = scaleTo;
			this.pivotX = pivotX;
			this.pivotY = pivotY;

			float scale = getScale();

			// The direction comes from the current scale, and the matching zoom-in or zoom-out
			// analytics key is logged once per animation.
			if (scale < this.scaleTo) {
				step = 1.07f;
			} else {
				step = 0.93f;
			}

			if (scale < this.scaleTo) {
				EventTagUtils.onEvent(zoomInUmKey);
			} else {
				EventTagUtils.onEvent(zoomOutUmKey);
			}
		}

		@Override
		public void run() {
			// 缩放
			imageMatrix.postScale(step, step, pivotX, pivotY);
			alignContent();
			invalidate();

			float scale = getScale();

			if ((step > 1f && scale < scaleTo) || (step < 1f && scaleTo < scale)) {
				MingPanView.this.postDelayed(this, 5);
			} else {
				float factor = scaleTo / scale;
				imageMatrix.postScale(factor, factor, pivotX, pivotY);

				alignContent();
				invalidate();
				animating = false;
			}
		}
	}
}
