/*
 * Shows a dial image that can be turned by dragging, with a ring of item views spaced evenly
 * around it and a centre area inside the ring. setAdapter creates one view per item and sets the
 * sector angle; each setter that changes the image, the items or the centre registers a one-time
 * pre-draw pass, which fits the image, works out the orbit radius and places the items. Touches on
 * the dial or on an item turn the image and the items together by the angle swept around a centre,
 * and on release the rotation animates to the nearest whole sector. rotationAngle, baseAngle and
 * touchAngle are shared by the touch handler and the animation runnables posted to the handler.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.R;

public class RotationLayout extends LinearLayout implements ViewTreeObserver.OnPreDrawListener, View.OnTouchListener {
	private ViewGroup centerLayout; // 中心区域，一般是指南针
	private AbsoluteLayout diagramsLayout; // 四面盘布局
	private ImageView luopanView; // 罗盘视图

	/**
	 * Item positions are worked out relative to the centre by rotating this point, (0,
	 * orbitRadius), to each item's angle.
	 */
	private PointF orbitPoint; // 图标轨道线上的一个点
	private float orbitRadius; // 图标轨道半径

	private float itemRadius; // 图标半径
	private float centerX; // 旋转中心点X坐标
	private float centerY; // 旋转中心点Y坐标

	/** 触摸中心点与右手手势产生的角度 */
	private int touchAngle = 0;
	/** 旋转角度 */
	private int rotationAngle = 0;
	/** 底盘的基础的角度 */
	private int baseAngle = 0;
	/** 扇区角度 */
	private int sectorAngle = 0;
	/** 用于线程执行 */
	private Handler handler = new Handler();
	/** 用于旋转和移动 */
	private Matrix baseMatrix = new Matrix();
	/** 判断是否在转动中 */
	private boolean isRotating = false;
	
	/** 是否能点击旋转 */
	private boolean touchEnabled = true;

	/**
	 * Records, in the item's own coordinates, where the last touch-down on an item landed, so the
	 * release can be measured against it.
	 */
	private Point touchDownPoint;
	private boolean isTranslating;
	private boolean isDragging = false;

	public RotationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RotationLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The layout must supply center_layout, diagrams_layout and luopan_imageview; the MATRIX
		// scale type lets rotation() turn the image through setImageMatrix.
		inflate(context, R.layout.oms_mmc_rotation_layout, this);
		centerLayout = findViewById(R.id.center_layout);
		diagramsLayout = findViewById(R.id.diagrams_layout);
		luopanView = findViewById(R.id.luopan_imageview);
		luopanView.setScaleType(ImageView.ScaleType.MATRIX);
		luopanView.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == luopanView) {
			int width = luopanView.getWidth();
			int height = luopanView.getHeight();
			if (width == 0 || height == 0) {
				width = getWidth();
				height = getHeight();
			}
			// The angle is measured around the middle of the luopan view, where the dial turns;
			// before layout its size falls back to this layout's.
			handleTouch(event.getAction(), event.getX(), event.getY(), width / 2.0f, height / 2.0f);
		} else {
			// Item touches arrive in the item's own coordinates; adding its left and top gives the
			// point within diagramsLayout, and the centre is taken as the midpoint of
			// diagramsLayout's bounds.
			float xPos = event.getX() + v.getLeft();
			float yPos = event.getY() + v.getTop();
			float xPosCenter = (float) (diagramsLayout.getLeft() + diagramsLayout.getRight()) / 2f;
			float yPosCenter = (float) (diagramsLayout.getTop() + diagramsLayout.getBottom()) / 2f;
	        handleTouch(event.getAction(), xPos, yPos, xPosCenter, yPosCenter);
	        
	        if (event.getAction() == MotionEvent.ACTION_DOWN) {
	        	isDragging = false;
	        	touchDownPoint = new Point((int)event.getX(), (int)event.getY());
	        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
	        	isDragging = true;
	        } else if (event.getAction() == MotionEvent.ACTION_UP) {
	        	int x = (int)event.getX() - touchDownPoint.x;
	        	int y = (int)event.getY() - touchDownPoint.y;
	        	int distance = (int) Math.hypot(x, y);
	        	isDragging = distance > 5;
	        }
		}
		// The event is consumed in every case, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}

	private void handleTouch(int action, float x, float y, float cx, float cy) {
		// With touch turned off, onTouch still consumes the events, but nothing turns.
		if (touchEnabled == false) {
			return ;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Touch-down stops any running snap animation (its runnable checks isRotating) and
			// records the finger's angle and the current rotation as the starting point of the
			// drag.
			isRotating = false;
			touchAngle = angleBetween(x, y, cx, cy);
			baseAngle = rotationAngle;
			break;
		case MotionEvent.ACTION_MOVE:
			// The new rotation is the base plus the angle swept since touch-down: down at 90, now
			// at 120, with base 30, gives 60.
			int a = angleBetween(x, y, cx, cy);
			a = a - touchAngle;

			rotationAngle = a + baseAngle;
			// The redraw is skipped only when the finger is back at its touch-down angle.
			if (a != 0) {
				rotationAndTranslation(rotationAngle);
			}
			break;
		case MotionEvent.ACTION_UP:
			float animDurationMillis = 300f;
			// Snaps to a multiple of sectorAngle. A non-zero remainder means rotationAngle is not
			// 0, so dividing it by its absolute value for the sign cannot divide by zero. t rounds
			// toward zero, t1 is one sector further in the same direction, and the closer one
			// wins, with a tie going to t. Sector 60 and rotation 100 give t 60 and t1 120, so the
			// target is 120; rotation -100 gives -60 and -120, so the target is -120.
			if (sectorAngle != 0 && rotationAngle % sectorAngle != 0) {
				int t = rotationAngle / sectorAngle * sectorAngle;
				int yushu = rotationAngle / Math.abs(rotationAngle);
				int t1 = sectorAngle * yushu + t;
				if (Math.abs(rotationAngle - t) > Math.abs(t1 - rotationAngle)) {
					baseAngle = t1;
					rotationAndTranslationTo(t1, animDurationMillis);
				} else {
					baseAngle = t;
					rotationAndTranslationTo(t, animDurationMillis);
				}
			} else {
				// With no sectors, or when already on a boundary, the current angle simply becomes
				// the new base.
				baseAngle = rotationAngle;
			}
			break;
		}
	}

	/**
	 * Runs once per refresh. It unregisters itself first so later frames do not redo this work,
	 * and returning false cancels the current draw, because the item positions change here.
	 */
	@Override
	public boolean onPreDraw() {
		getViewTreeObserver().removeOnPreDrawListener(this);

		// Getting the target dimensions
		int actualWidth = luopanView.getWidth();
		int actualHeight = luopanView.getHeight();
		if (actualWidth == 0 || actualHeight == 0) {
			actualWidth = getWidth();
			actualHeight = getHeight();
		}
		// The usable area inside the image view's padding.
		int vwidth = actualWidth - luopanView.getPaddingLeft() - luopanView.getPaddingRight();
		int vheight = actualHeight - luopanView.getPaddingTop() - luopanView.getPaddingBottom();

		// Getting the source dimensions
		Drawable drawable = luopanView.getDrawable();
		int actualDrawableWidth = actualWidth;
		int actualDrawableHeight = actualHeight;
		if (drawable != null) {
			actualDrawableWidth = drawable.getIntrinsicWidth();
			actualDrawableHeight = drawable.getIntrinsicHeight();
		}

		// Defining source/target rects
		RectF vRect = new RectF();
		RectF dRect = new RectF();

		// Initialize
		vRect.set(0, 0, actualDrawableWidth, actualDrawableHeight);
		dRect.set(0, 0, vwidth, vheight);

		// CENTER scales the drawable to fit inside the padded area, keeps its aspect ratio and
		// centres it; every rotation starts from this matrix. Without a drawable, the view's own
		// size is used as the source.
		baseMatrix.setRectToRect(vRect, dRect, Matrix.ScaleToFit.CENTER);

		// The rotation pivot is the middle of the padded area.
		centerX = vwidth / 2f;
		centerY = vheight / 2f;

		// 中心和图标的半径
		float centerRadius = Math.max(centerLayout.getWidth(), centerLayout.getHeight()) / 2f;
		// The orbit starts one icon size inside half the shorter side. The icon size is the first
		// item's height, which is 0 when there are no items.
		float radius = Math.min(actualWidth, actualHeight) / 2f;
		float iconSize = 0;
		if (diagramsLayout.getChildCount() > 0) {
			iconSize = diagramsLayout.getChildAt(0).getHeight();
		}

		itemRadius = iconSize / 2f;

		orbitRadius = radius - iconSize;

		orbitPoint = new PointF(0, orbitRadius);

		// nextOrbitPoint is orbitPoint turned by one sector, and because orbitPoint.x is 0, len is
		// the squared distance between the centres of two neighbouring items.
		PointF nextOrbitPoint = new PointF();
		float radians = (float) Math.toRadians(sectorAngle);
		nextOrbitPoint.x = (float) (orbitPoint.x * Math.cos(radians) + orbitPoint.y * Math.sin(radians));
		nextOrbitPoint.y = (float) (orbitPoint.x * Math.sin(radians) + orbitPoint.y * Math.cos(radians));

		float len = (nextOrbitPoint.x * nextOrbitPoint.x) + (nextOrbitPoint.y - orbitPoint.y)
				* (nextOrbitPoint.y - orbitPoint.y);
		
		// When neighbours would overlap (their distance is under two item radii), the orbit is
		// pushed out until that distance equals 2·itemRadius, using chord² = r²(2 − 2cos θ). With
		// a 90° sector and itemRadius 20: r = √(1600/2) ≈ 28.3. A 360° sector (a single item) is
		// excluded because cos would be 1 and the divisor 0; with no items itemRadius is 0, so the
		// test fails.
		if (sectorAngle < 360 && len < itemRadius * itemRadius * 4f) {
			orbitRadius = (float) Math.sqrt(4 * itemRadius * itemRadius / (2 - 2 * Math.cos(radians)));
		}
		
		// If the space left inside the ring is smaller than the centre area, the centre area is
		// shrunk to that diameter. The cast requires the parent of centerLayout to use FrameLayout
		// params.
		float imageRadius = orbitRadius - itemRadius;
		if (imageRadius < centerRadius) { // 如果 中心的显示区域 小于 背景区域，需要缩小。
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerLayout.getLayoutParams();
			params.width = params.height = (int) (imageRadius * 2);
			centerLayout.setLayoutParams(params);
		}
		
		// The point is reset in case orbitRadius changed, and everything is then laid out at angle
		// 0.
		orbitPoint.set(0, orbitRadius);

		rotationAndTranslation(0);
		return false;
	}

	/**
	 * Registers the pre-draw pass and requests a layout, so sizes and positions are recomputed
	 * before the next frame.
	 */
	private void refresh() {
		getViewTreeObserver().addOnPreDrawListener(this);
		requestLayout();
	}

	/**
	 * 除法扇形的个数
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter) {
		// A null adapter changes nothing. The sector angle uses integer division: 8 items give 45,
		// while 7 give 51, so seven sectors cover only 357 degrees.
		if (adapter == null) {
			return;
		}
		// One sector per item. An adapter with no items has no sectors.
		sectorAngle = adapter.getCount() > 0 ? 360 / adapter.getCount() : 0;

		diagramsLayout.removeAllViews();

		for (int i = 0; i < adapter.getCount(); i++) {
			// Each view is requested without a recycled view, gets this object as its touch
			// listener, and starts at (0,0) until translation places it.
			View view = adapter.getView(i, null, diagramsLayout);
			view.setOnTouchListener(this);
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
			diagramsLayout.addView(view, params);
		}
		refresh();
	}

	/**
	 * 设置底部的图片
	 * 
	 * @param resid
	 */
	public void setMainImageResource(int resid) {
		luopanView.setImageResource(resid);
		refresh();
	}

	/**
	 * 设置底部的图片
	 * 
	 * @param resid
	 */
	public void setMainImageDrawable(Drawable resid) {
		luopanView.setImageDrawable(resid);
		refresh();
	}

	/**
	 * 设置底部的图片
	 * 
	 * @param bitmap
	 */
	public void setMainImageViewBitmap(Bitmap bitmap) {
		luopanView.setImageBitmap(bitmap);
		refresh();
	}
	
	/**
	 * 设置是否能触摸
	 * @param touchEnabled true，可以触摸；false，不能触摸
	 */
	public void setEnableTouch(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	/**
	 * 放入中心的View
	 * 
	 * @param view
	 */
	public void addCenterView(View view) {
		centerLayout.addView(view);
		refresh();
	}

	/**
	 * 旋转底部的图片并移动顶部的图标
	 * 
	 * @param rotateAngle
	 */
	public void rotationAndTranslation(int rotateAngle) {
		rotation(rotateAngle);
		translation(rotateAngle);
	}

	/**
	 * 移动顶部的图标
	 * 
	 * @param rotateAngle
	 */
	public void translation(int rotateAngle) {
		// Items are placed around this layout's own centre.
		float xPosCenter = (float) getWidth() / 2.f;
		float yPosCenter = (float) getHeight() / 2.f;

		for (int i = 0; i < diagramsLayout.getChildCount(); i++) {
			float offsetAngle = rotateAngle;
			// Item i sits sectorAngle·i further around the ring. With a rotation of 0, the added
			// 180 puts item 0 directly above the centre (y = −orbitRadius), and a sector of 90
			// puts item 1 to its right. Growing angles move the items clockwise on screen, the
			// same direction that postRotate turns the image.
			offsetAngle += 180 + sectorAngle * i;
			float cur_radians = (float) Math.toRadians(-offsetAngle);
			double x, y;
			x = orbitPoint.x * Math.cos(cur_radians) + orbitPoint.y * Math.sin(cur_radians);
			y = orbitPoint.x * Math.sin(cur_radians) + orbitPoint.y * Math.cos(cur_radians);

			View view = diagramsLayout.getChildAt(i);

			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
			// Subtracting itemRadius turns the item's centre point into the top-left corner of its
			// view.
			params.x = (int) (x + xPosCenter - itemRadius);
			params.y = (int) (y + yPosCenter - itemRadius);
			view.setLayoutParams(params);
			view.setVisibility(VISIBLE);
		}
	}

	/**
	 * 旋转底部的图片
	 * 
	 * @param rotateAngle
	 */
	public void rotation(int rotateAngle) {
		// Each call copies the fitted baseMatrix, so the angle is absolute and not added to the
		// previous rotation.
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postRotate(rotateAngle, centerX, centerY);
		luopanView.setImageMatrix(matrix);
	}

	/**
	 * 判断移动到这个点
	 * 
	 * @param endAngle
	 * @param durationMillis
	 */
	public boolean rotationAndTranslationTo(final int endAngle, final float durationMillis) {

		isRotating = true;

		final float durationMillis_f = durationMillis;
		final int startAngle = rotationAngle;
		final int direction;
		final float speed;
		final long startTime;

		startTime = System.currentTimeMillis();

		// The direction is −1 when moving down from a start of zero or less, or toward an end of
		// zero or more that lies below the start; otherwise it is +1. The speed in degrees per
		// millisecond comes from the difference of the absolute angles: from −100 to −120 over 300
		// ms gives direction −1 and speed −20/300.
		if (startAngle <= 0 && startAngle > endAngle) {
			direction = -1;
		} else if (endAngle >= 0 && endAngle < startAngle) {
			direction = -1;
		} else {
			direction = 1;
		}
		speed = Math.abs(Math.abs(startAngle) - Math.abs(endAngle)) / durationMillis_f * direction;

		// 启动动画的刷新
		handler.post(new Runnable() {

			@Override
			public void run() {

				// Stops early once a new touch-down has cleared isRotating.
				if (!isRotating) {
					return;
				}

				// The position follows wall-clock time, capped at durationMillis, so the last
				// frame lands on startAngle + speed·duration; each earlier frame posts itself
				// again.
				long elapsedTime = System.currentTimeMillis() - startTime;
				float elapsedTime_ = Math.min(durationMillis_f, elapsedTime);
				int offset = (int) (startAngle + speed * elapsedTime_);

				rotationAngle = offset;
				rotationAndTranslation(offset);

				if (elapsedTime_ < durationMillis_f) {
					handler.post(this);
				} else {
					isRotating = false;
					return;
				}
			}
		});
		return true;
	}

	/**
	 * 根据两个点的坐标，得到这两个点的角度
	 * @param x 点1的X坐标。
	 * @param y 点1的Y坐标。
	 * @param cx 点2的X坐标。
	 * @param cy 点2的Y坐标。
	 * @return 角度
	 */
	private int angleBetween(float x, float y, float cx, float cy) {
		// Takes atan2 of the vector from the touch point to the centre and truncates it to whole
		// degrees between −180 and 180; a touch straight to the left of the centre gives 0.
		float x2 = cx - x;
		float y2 = cy - y;
		float angle = (float) Math.atan2(y2, x2);
		int degree = (int) Math.toDegrees(angle);
		return degree;
	}

	/**
	 * 开始滚动到某一个角度
	 * 
	 * @param endAngle 结束角度
	 * @param durationMillis 滚动时间
	 */
	public void postTranslation(final int endAngle, final float durationMillis) {

		// Moves only the items, from touchAngle toward touchAngle + endAngle over durationMillis:
		// touchAngle 30 and endAngle 90 end at 120. isRotating is not involved, so a touch-down
		// does not stop this animation.
		isTranslating = true;

		final long startTime = System.currentTimeMillis();

		/*
		 * 因为我们的控制点 touchAngle 是一个角度值，所以 我们需要通过角度数来算出要移动的量
		 */
		final float speed = endAngle / durationMillis;

		handler.post(new Runnable() {

			@Override
			public void run() {

				long elapsedTime = System.currentTimeMillis() - startTime;
				float elapsedTime_ = Math.min(durationMillis, elapsedTime);
				int offset = (int) (touchAngle + speed * elapsedTime_);

				translation(offset);

				if (elapsedTime_ < durationMillis) {
					handler.post(this);
				} else {
					isTranslating = false;
					return;
				}

			}
		});
	}
}
