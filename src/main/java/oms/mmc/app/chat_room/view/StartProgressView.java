/*
 * Shows a rating as light star artwork laid over dark star artwork. The constructors load both
 * bitmaps once. onMeasure sizes the view to the dark bitmap plus padding, and onDraw paints the
 * dark bitmap, then clips the light one to the rated fraction. setRating stores the value and
 * invalidates the view, so the next onDraw shows it.
 */
package oms.mmc.app.chat_room.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.app.chat_room.R;

/**
 * 星级评分显示（满分 5）
 */
public class StartProgressView extends View {
	public Bitmap darkStarBitmap;
	public Bitmap lightStarBitmap;
	public Paint paint;
	public float rating;

	public StartProgressView(Context context) {
		this(context, null);
	}

	public StartProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StartProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		darkStarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start_dark);
		lightStarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_start_light);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int cx = getPaddingLeft();
		//垂直居中绘制暗色星星
		int top = getHeight() / 2 - darkStarBitmap.getHeight() / 2;
		int bottom = top + darkStarBitmap.getHeight();
		canvas.drawBitmap(darkStarBitmap, cx, top, paint);

		//按评分比例裁剪后绘制亮色星星
		canvas.save();
		// The right edge grows with the rating out of 5; e.g. a rating of 3.5 on a 100 px bitmap
		// gives cx + 70, and a rating of 0 ends the clip at cx, so no light star shows.
		canvas.clipRect(0, top, cx + (int) (rating / 5.0F * darkStarBitmap.getWidth()), bottom);
		canvas.drawBitmap(lightStarBitmap, cx, top, paint);
		canvas.restore();

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth = measureWidth(widthMeasureSpec);
		int measureHeight = measureHeight(heightMeasureSpec);
		setMeasuredDimension(measureWidth, measureHeight);
	}

	public final int measureWidth(int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// EXACTLY takes the parent's size. Otherwise the width is the bitmap width plus padding,
		// capped under AT_MOST; e.g. 120 px wanted with 100 px allowed gives 100.
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			result = getPaddingLeft() + getPaddingRight() + darkStarBitmap.getWidth();
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		}
		return result;
	}

	/**
	 * Same rule as measureWidth, using the bitmap height and the vertical padding.
	 */
	public final int measureHeight(int measureSpec) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			result = getPaddingTop() + getPaddingBottom() + darkStarBitmap.getHeight();
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		}
		return result;
	}

	/**
	 * @param rating 整个控件，显示的星星的个数
	 */
	public void setRating(float rating) {
		this.rating = rating;
		// Schedules a redraw so that onDraw reads the new rating; without it, the old fill would
		// stay on screen.
		invalidate();
	}
}
