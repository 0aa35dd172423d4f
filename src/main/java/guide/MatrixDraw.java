/*
 * Keeps position, rotation and scale in one Matrix that maps local coordinates, from (0,0) to the
 * subclass's width and height, onto the canvas. Moves, rotations and scales are post-applied, so
 * they act in canvas coordinates on top of the existing transform.
 */
package guide;

import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class MatrixDraw extends Draw {

    public Matrix matrix;

    public MatrixDraw() {
        initMatrix();
    }

    private void initMatrix() {
        matrix = new Matrix();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public boolean contains(float x, float y) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // Mapping the point back into local space lets the plain rectangle test also work on
        // rotated or scaled content.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] pts = new float[] {x,y};
        inverse.mapPoints(pts);
        return rect.contains(pts[0],pts[1]);
    }

    public abstract float getHeight();

    public abstract float getWidth();

    public int getAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        // For rotation θ at uniform scale s these hold s·sinθ and s·cosθ, so atan2 gives θ. Adding
        // 360 before the modulo maps −90 to 270, keeping results in 0–359.
        float x = values[Matrix.MSKEW_Y];
        float y = values[Matrix.MSCALE_X];
        return (Math.round((float) (Math.atan2(x,y) / Math.PI * 180))+360)%360;
    }

    public float[] getCPosition() {
        float[] resultPoint = new float[]{getWidth() / 2, getHeight() / 2};
        getPositionWithPoint(resultPoint);
        return resultPoint;
    }

    public float[] getPositionWithPoint(float... pt) {
        // The array is mapped in place, and that same array is returned.
        matrix.mapPoints(pt);
        return pt;
    }

    public void movePosition(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public void rotateAngle(int delta, float... pt) {
        if (pt.length != 2) {
            pt = getCPosition();
        }
        matrix.postRotate(delta, pt[0], pt[1]);
    }

    public void scaleSize(float scx, float scy, float... pt) {
        if (pt.length != 2) {
            pt = getCPosition();
        }
        matrix.postScale(scx, scy, pt[0], pt[1]);
    }

    public void setAngle(int angle, float... pt) {
        int currentAngle = getAngle();
        // Example: a current angle of 350 and a target of 10 give a delta of −340, the same
        // heading as +20.
        rotateAngle(angle - currentAngle, pt);
    }

    public void setCPositionX(float x) {
        // Moves by the gap between the target and the current centre: a centre x of 40 and a
        // target of 100 shift by 60.
        matrix.postTranslate(x - getCPosition()[0], 0);
    }

    public void setCPositionY(float y) {
        matrix.postTranslate(0, y - getCPosition()[1]);
    }
}
