/*
 * An ImageView that declines a touch-down landing on a fully transparent pixel, so the tap can go
 * to views underneath. It keeps a low-quality drawing cache and reads the alpha of the pixel under
 * the finger from it; once a gesture is accepted, its later events get the normal ImageView
 * handling.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TrapezioidImageView extends ImageView {

	public TrapezioidImageView(Context context) {
		super(context);
		initDrawingCache();
	}

	public TrapezioidImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawingCache();
	}

	public TrapezioidImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawingCache();
	}

	private void initDrawingCache() {
		setDrawingCacheEnabled(true);
		setDrawingCacheQuality(DRAWING_CACHE_QUALITY_LOW);
	}

	public boolean isPixelOpaque(float x, float y) {
		boolean isOpaque = false;
		Bitmap bitmap = getDrawingCache();

		if (bitmap == null) {
			return isOpaque;
		}
		int xx = (int) x;
		int yy = (int) y;
		if (xx >= 0 && xx < getWidth() && yy >= 0 && yy < getHeight()) {
			int pixel = bitmap.getPixel((int) x, (int) y);
			// Masking the top byte keeps the alpha channel of the ARGB pixel, and any non-zero
			// alpha counts as opaque. With no cache, or a point outside the view, the result is
			// false.
			int alpha = (pixel & 0xff000000);
			isOpaque = alpha != 0;
		}
		return isOpaque;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isPixelOpaque(event.getX(), event.getY()) || event.getAction() != MotionEvent.ACTION_DOWN) {
			return super.onTouchEvent(event);
		}
		// Returning false on touch-down declines the gesture, so its later events are not
		// delivered here.
		return false;
	}
}
