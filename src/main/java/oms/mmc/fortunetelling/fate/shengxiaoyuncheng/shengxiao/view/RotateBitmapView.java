/*
 * A FrameLayout that loads one bitmap resource in its constructor, keeps its width and height and
 * an empty Matrix in public fields, and sizes itself to that bitmap. Touch handling recomputes the
 * bitmap's centre on every event and claims only down, move and up gestures; the rotation, speed
 * and touch-state fields are declared but nothing shown here reads or changes them.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import oms.mmc.dramevex.plug.R;

public class RotateBitmapView extends FrameLayout {
	public Bitmap bitmap;
	public int bitmapWidth;
	public int bitmapHeight;
	public Matrix matrix;
	// 代表旋转的角度
	public float angle = 0;
	public Context context;
	private Handler handler = new Handler();
	// 记录手指移动的位置
	private int touchX = 0;
	private int touchY = 0;
	public int centerX;
	public int centerY;

	public RotateBitmapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflate(this.context, R.layout.sxyc_rotate_view, null);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sxyc_rotate_bimap);
		// Width and height are cached once here, so onTouchEvent's centre stays tied to this first
		// decoded bitmap.
		bitmapHeight = bitmap.getHeight();
		bitmapWidth = bitmap.getWidth();
		matrix = new Matrix();
		new StringBuilder("context attrs..").append("mHeight:.").append(bitmapHeight).append("===")
				.append(bitmapWidth);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (bitmap != null) {
			// The parent's measure specs are ignored here: a 200x100 bitmap always gives a 200x100
			// view.
			setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Integer halves of the bitmap size, rounded down: 201x101 gives a centre of (100, 50).
		centerX = bitmapWidth / 2;
		centerY = bitmapHeight / 2;

		// Masking drops the pointer-index bits, so secondary-pointer downs and ups and
		// ACTION_CANCEL fall to default and report the event as not consumed.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		case MotionEvent.ACTION_UP:
			break;

		default:
			return false;
		}

		return true;
	}

	/** 用于记录手指滑动的距离和方向 */
	private int rotateStep = 0;
	/** 用于记录滑动时的速度 */
	private int rotateSpeed = 30;
	/** 标记是否处于触摸状态 */
	private boolean isTouched = false;
	/** 标记是否处于滚动状态 */
	private boolean isRotating = false;

}
