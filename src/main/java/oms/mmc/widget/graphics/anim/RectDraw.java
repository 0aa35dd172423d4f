/*
 * Paints an axis-aligned rectangle with its own Paint. Position and size are stored as RectF
 * edges, with no matrix involved.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectDraw extends ElementDraw {
	
	private Paint rectFPaint;
	private RectF rectF;

	public RectDraw() {
		rectFPaint = new Paint();
		rectF = new RectF();
	}

	public float getWidth() {
		return rectF.width();
	}
	
	public void setWidth(float width) {
		rectF.right = rectF.left + width;
	}
	
	public float getHeight() {
		return rectF.height();
	}
	
	public void setHeight(float height) {
		rectF.bottom = rectF.top + height;
	}
	
	public float getEPositionX() {
		return rectF.left;
	}
	
	/**
	 * Moves only the left edge, so the right edge stays and the width changes. Set the position
	 * before the width: left 10 with width 50, then left 20, leaves a width of 40.
	 */
	public void setEPositionX(float ex) {
		rectF.left = ex;
	}
	
	public float getEPositionY() {
		return rectF.top;
	}

	public void setEPositionY(float ey) {
		rectF.top = ey;
	}
	
	public void setColor(int color) {
		rectFPaint.setColor(color);
	}

	@Override
	protected void draw(Canvas canvas) {
		canvas.drawRect(rectF, rectFPaint);
	}
}
