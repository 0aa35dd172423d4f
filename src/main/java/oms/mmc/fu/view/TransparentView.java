package oms.mmc.fu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.util.StringUtils;

public class TransparentView extends View {
	public float left = 0;
	public float top = 0;
	public float right = 0;
	public float bottom = 0;
	/**
	 * 178 of 255 is about 70% opacity for the dimming.
	 */
	public int alpha = 178; //初始值：70%透明度

	public TransparentView(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TransparentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (StringUtils.hasHoneycomb()) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		canvas.save();
		canvas.drawColor(Color.TRANSPARENT);
		// The centre is clipped out, so only the frame of widths left, top, right and bottom is
		// dimmed (Region.Op.UNION throws from API 28 on).
		canvas.clipRect(left, top, width - right, height - bottom, Region.Op.DIFFERENCE);
		canvas.drawColor(Color.argb(alpha, 0, 0, 0));
		canvas.restore();
	}

	/**
	 * setting view transparent
	 * 
	 * @param alpha
	 *            0~255
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		invalidate();
	}

	/**
	 * clip rect with the previously set transparency value<br>
	 * previously set:setAlpha(200)<br>
	 * 
	 * @param left
	 *            left pixel
	 * @param top
	 *            top pixel
	 * @param right
	 *            right pixel
	 * @param bottom
	 *            bottom pixel
	 */
	public void setClipRect(float left, float top, float right, float bottom) {
		setClipRect(this.alpha, left, top, right, bottom);
	}

	/**
	 * in not transparent view, clip rect<br>
	 * <b>use>> setClipRect(70, 0, 0, 100, 100)</b>
	 * 
	 * @param alpha
	 *            0~255
	 * @param left
	 *            left pixel
	 * @param top
	 *            top pixel
	 * @param right
	 *            right pixel
	 * @param bottom
	 *            bottom pixel
	 */
	public void setClipRect(int alpha, float left, float top, float right, float bottom) {
		this.alpha = alpha;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		invalidate();
	}
}
