/*
 * A layout holding a rotatable image and a clickable image, both inflated from a layout resource.
 * Dragging the rotatable image turns it through a matrix around its centre. On release it snaps to
 * the nearest multiple of angleStep, animates there and sets shengXiaoIndex from the final angle.
 * The global layout listener must run first, because it sets the centre and the fit-to-view
 * baseMatrix that rotateImageTo builds on. handleTouch expects ACTION_DOWN before MOVE and UP,
 * since DOWN sets the start angle. Clicks on the second image are passed to OnBaGuaClickListener.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import lib.common.fortune.feature.zodiac.widget.util.ZodiacAngleUtil;
import lib.common.tools.DebugSwitch;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.R;

@NBSInstrumented
public class RotateImageView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
	public ImageView rotateImage, baGuaImage;
	/**
	 * The scale-and-centre transform from the first layout; each rotation starts from a copy, so
	 * angles are absolute and never build up.
	 */
	public Matrix baseMatrix = new Matrix();
	public Handler handler = new Handler();
	public float centerY;
	public float centerX;
	/**
	 * touchStartAngle is the finger's angle at press, currentAngle is the angle in effect during a
	 * drag or animation, and baseAngle is where the last release snapped.
	 */
	public int touchStartAngle = 0, currentAngle = 0, baseAngle = 0;
	/**
	 * 30 degrees gives 12 snap stops per full turn.
	 */
	public int angleStep = 30;
	public boolean enabled = true;
	public Point touchDownPoint;
	public boolean animating;
	public int direction = 1;
	public int shengXiaoIndex;
	public OnBaGuaClickListener listener;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RotateImageView(Context context) {
		super(context);
		init(context);
	}

	public void init(Context context) {
		inflate(context, R.layout.sxyc_rotate_image, this);
		rotateImage = (ImageView) findViewById(R.id.image_rotate);
		baGuaImage = (ImageView) findViewById(R.id.image_bagua);

		baGuaImage.setOnClickListener(this);
		rotateImage.setScaleType(ImageView.ScaleType.MATRIX);
		rotateImage.setOnTouchListener(this);

		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Removed at once, so this setup runs only after the first layout, when the image
				// has real dimensions.
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int dw = rotateImage.getWidth();
				int dh = rotateImage.getHeight();
				centerX = dw / 2F;
				centerY = dh / 2F;

				final Drawable img = rotateImage.getDrawable();
				RectF src = new RectF();
				RectF dst = new RectF();
				src.set(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
				dst.set(0, 0, dw, dh);
				// CENTER keeps the drawable's aspect ratio and centres it inside the view.
				baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

				// Draws the image at 0 degrees with the new base matrix and sets the initial
				// index.
				animateTo(0, 200);
			}
		});
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (v.getId() == R.id.image_bagua) {
			if (listener != null) {
				listener.onClickBaGua();
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == baGuaImage) { // 如果是八卦, 不用解释任何输入
			return true;
		} else if (v == rotateImage) { // 如果是图片的话, 就是用自己的中心进行旋转操作.
			int pad = 0;
			// Half the shorter side is passed as the centre, in the image's own coordinates.
			float dx = Math.min(rotateImage.getWidth() / 2.0f, rotateImage.getHeight() / 2.0f);
			float dy = Math.min(rotateImage.getWidth() / 2.0f, rotateImage.getHeight() / 2.0f);
			handleTouch(event.getAction(), event.getX() + pad, event.getY() + pad, dx, dy);
			return true;
		} else { // 其他都是按照 旋转图片的中心作为操作依据,

			// Adds the touched child's offset so the point and the image centre share this
			// layout's coordinates.
			float dx = event.getX() + v.getLeft();
			float dy = event.getY() + v.getTop();
			float cx = (rotateImage.getLeft() + rotateImage.getRight()) / 2.0f;
			float cy = (rotateImage.getTop() + rotateImage.getBottom()) / 2.0f;
			handleTouch(event.getAction(), dx, dy, cx, cy);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownPoint = new Point((int) event.getX(), (int) event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				int l = (int) Math.hypot(x - touchDownPoint.x, y - touchDownPoint.y);
			}
		}
		return false;
	}

	public final int angleOf(float x1, float y1, float x2, float y2) {
		// atan2 yields -180 to 180 degrees. Only differences from touchStartAngle are used, so the
		// reference direction does not matter.
		return (int) Math.toDegrees((float) Math.atan2(y2 - y1, x2 - x1));
	}

	public final void handleTouch(int action, float x, float y, float cx, float cy) {
		if (!enabled) {
			return;
		}
		int delta = 0;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchStartAngle = angleOf(x, y, cx, cy);
			currentAngle = baseAngle;
			break;
		case MotionEvent.ACTION_MOVE:
			delta = angleOf(x, y, cx, cy) - touchStartAngle;
			currentAngle = baseAngle + delta;
			if (delta != 0) {
				rotateImageTo(currentAngle);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Example with step 30: currentAngle 47 gives angle1 30 and angle2 60; 17 > 13, so it
			// snaps to 60. For -47, truncating division gives angle1 -30 and angle2 -60, so it
			// snaps to -60. A tie goes to angle1, and the nonzero remainder means the division by
			// |currentAngle| cannot be by zero.
			if (currentAngle % angleStep != 0) {
				// 对齐到最近的刻度
				int angle1 = currentAngle / angleStep * angleStep;
				int d = angleStep * (currentAngle / Math.abs(currentAngle));
				int angle2 = d + angle1;
				if (Math.abs(currentAngle - angle1) > Math.abs(angle2 - currentAngle)) {
					baseAngle = angle2;
					animateTo(angle2, 200);
				} else {
					baseAngle = angle1;
					animateTo(angle1, 200);
				}
			} else {
				baseAngle = currentAngle;
				animateTo(currentAngle, 200);
			}
			break;
		default:
			break;
		}
	}

	public final void rotateImageTo(int angle) {
		Matrix m = new Matrix(baseMatrix);
		m.postRotate(angle, centerX, centerY);
		rotateImage.setImageMatrix(m);

	}

	public boolean animateTo(final int toAngle, final float duration) {
		final long startTime = System.currentTimeMillis();
		final int startAngle = currentAngle;
		// direction is the sign of the turn. speed is in degrees per millisecond: 47 to 60 over
		// 200ms gives 13 / 200 = 0.065.
		if (startAngle <= 0 && startAngle > toAngle) {
			direction = -1;
		} else if (toAngle >= 0 && toAngle > startAngle) {
			direction = 1;
		} else if (toAngle >= 0 && toAngle < startAngle) {
			direction = -1;
		} else if (startAngle <= 0 && startAngle < toAngle) {
			direction = 1;
		}
		final float speed = Math.abs(Math.abs(startAngle) - Math.abs(toAngle)) / duration * direction;
		handler.post(new Runnable() {
			@Override
			public void run() {
				long currentTime = System.currentTimeMillis();
				// Elapsed time is capped at duration, so the last frame lands on the target, for
				// example 47 + 0.065 * 200 = 60.
				float elapsedTime = Math.min(duration, currentTime - startTime);
				int angle = (int) (startAngle + speed * elapsedTime);
				// Values beyond one turn are reduced mod 360 before taking the magnitude, so -390
				// becomes 30.
				int absAngle = Math.abs(Math.abs(angle) > 360 ? angle % 360 : angle);
				rotateImageTo(angle);
				if (elapsedTime < duration) { // 继续执行。
					// Reposting runs the next frame on a later pass of the handler's queue until
					// the duration has passed.
					handler.post(this);
				} else { // 执行完毕了
					if (angle <= -30) {
						if (direction < 0) {
							direction = 1;
						}
					}
					shengXiaoIndex = ZodiacAngleUtil.angleToIndex(absAngle, direction);

					final String[] temp = getResources().getStringArray(R.array.sxyc_shengxiao);
					String shengXiao = "";
					// Index 0 leaves the name empty. For direction 1 the index is mirrored, so 3
					// reads temp[length - 3] and is stored as 9.
					if (shengXiaoIndex != 0) {
						if (angle > 0) { // 大于正数, 转向为逆时针
							direction = -1;
						}
						if (direction == -1) {
							shengXiao = temp[shengXiaoIndex];
						} else {
							shengXiao = temp[temp.length - shengXiaoIndex];
							shengXiaoIndex = 12 - shengXiaoIndex;
						}
					}
					if (DebugSwitch.Debug) {
						@SuppressWarnings("unused")
						String str = "index:" + shengXiaoIndex + "  生肖:" + shengXiao;
					}
					animating = false;
				}
			}
		});
		return true;
	}

	public void setOnBaGuaListener(OnBaGuaClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Updated at the end of every animateTo run, including the one after the first layout.
	 */
	public int getShengXiaoIndex() {
		return shengXiaoIndex;
	}

	public interface OnBaGuaClickListener {
		/**
		 * 点击八卦
		 */
		public void onClickBaGua();

	}
}
