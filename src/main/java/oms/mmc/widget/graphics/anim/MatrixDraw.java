/*
 * Keeps one Matrix holding every move, rotate and scale applied to an element whose local box runs
 * from 0 to getWidth and 0 to getHeight. Queries map local points through it, and edits use post
 * operations, so each applies after the earlier ones.
 */
package oms.mmc.widget.graphics.anim;

import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class MatrixDraw extends ElementDraw {
	private Matrix matrix;
	
	public MatrixDraw() {
		init();
	}

	private void init() {
		matrix = new Matrix();
	}

	public float[] getCPosition() {
		float[] cPosition = new float[] { getWidth() / 2, getHeight() / 2 };
		// The array is mapped in place, giving the box centre in canvas coordinates.
		getPositionWithPoint(cPosition);
		return cPosition;
	}
	
	public float[] getPositionWithPoint(float... points) {
		matrix.mapPoints(points);
		return points;
	}

	public abstract float getWidth();

	public abstract float getHeight();
	
	/**
	 * Hit test that maps the point back through the inverse matrix and checks it against the
	 * untransformed box.
	 */
	public boolean contains(float x, float y) {
		RectF rcf = new RectF(0f, 0f, getWidth(), getHeight());
		Matrix mtx = new Matrix();
		matrix.invert(mtx);
		float[] exy = { x, y };
		mtx.mapPoints(exy);
		
		return rcf.contains(exy[0], exy[1]);
	}

	public void setCPositionX(float cpx) {
		// Shifts by the gap between the target and the current centre: a centre at 50 with a
		// target of 80 gives a translation of 30.
		matrix.postTranslate(cpx - getCPosition()[0], 0);
	}

	public void setCPositionY(float cpy) {
		matrix.postTranslate(0, cpy - getCPosition()[1]);
	}
	
	public void movePosition(float mpx, float mpy) {
		matrix.postTranslate(mpx, mpy);
	}

	public void rotateAngle(int angle, float... cPosition) {
		// Anything other than exactly two values means rotating about the current centre.
		if (cPosition.length != 2) {
			cPosition = getCPosition();
		}
		matrix.postRotate(angle, cPosition[0], cPosition[1]);
	}

	public void setAngle(int angle, float... cPosition) {
		// Rotates by the difference so the result lands on the absolute angle; for example, at 30
		// degrees, setting 90 rotates by 60.
		rotateAngle(angle - getAngle(), cPosition);
	}

	public int getAngle() {
		float[] fl = new float[9];
		matrix.getValues(fl);
		// atan2 of skew-y over scale-x recovers the rotation. A 90 degree turn gives atan2(1, 0),
		// and -90 comes out as 270 after adding 360 and taking the remainder.
		double r = Math.atan2(fl[Matrix.MSKEW_Y], fl[Matrix.MSCALE_X]);
		return (Math.round((float) (r / Math.PI * 180)) + 360) % 360;
	}
	
	public void scaleSize(float sWidth, float sHeight, float... cPosition) {
		if (cPosition.length != 2) {
			cPosition = getCPosition();
		}
		matrix.postScale(sWidth, sHeight, cPosition[0], cPosition[1]);
	}

	protected Matrix getMatrix() {
		return matrix;
	}

}
