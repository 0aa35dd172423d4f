/*
 * Draws one bitmap through the transform matrix inherited from MatrixDraw, using a Paint owned by
 * this element for alpha and anti-aliasing. Width and height come from the current bitmap, so a
 * bitmap must be set before any size, centre or hit-test query.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapDraw extends MatrixDraw {
	private Bitmap mBitmap;
	private Paint mPaint;

	public BitmapDraw(Bitmap bitmap) {
		super();
		init();
		setBitmap(bitmap);
	}

	public BitmapDraw(int resId, Context context) {
		// Decodes the resource with BitmapFactory, then hands the result to the bitmap
		// constructor.
		this(BitmapFactory.decodeResource(context.getResources(), resId));
	}

	private void init() {
		mPaint = new Paint();
	}

	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}
	
	public int getAlpha() {
		return mPaint.getAlpha();
	}
	
	protected Paint getPaint() {
		return mPaint;
	}

	public void setAntiAlias(boolean aa) {
		mPaint.setAntiAlias(aa);
	}

	public void setBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
	}
	
	public void setBitmap(int resId, Context context) {
		setBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
	}

	@Override
	public float getWidth() {
		return mBitmap.getWidth();
	}

	@Override
	protected void draw(Canvas canvas) {
		// The matrix already holds every move, rotate and scale applied to this element, so the
		// canvas itself is left untouched.
		canvas.drawBitmap(mBitmap, getMatrix(), mPaint);
	}

	@Override
	public float getHeight() {
		return mBitmap.getHeight();
	}

}
