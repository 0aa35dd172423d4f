/*
 * Abstract contract for edge-specific side sheet geometry: subclasses turn a view's left
 * coordinate into progress, offsets and a target state after release, and move the released view
 * there.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

public abstract class SideSheetCalculator {

  public abstract int getRightMargin(ViewGroup.MarginLayoutParams layoutParams);

  public abstract float getProgress(int left);

  public abstract int getTargetState(View child, float xVelocity, float yVelocity);

  public abstract int getMinOffset();

  public abstract int getMaxOffset();

  public abstract <V extends View> int getViewOffset(V view);

  public abstract int getInitialOffset();

  public abstract boolean settleCapturedView(View released, int left, boolean isShown);

  public abstract void clampMargin(ViewGroup.MarginLayoutParams layoutParams, int mainAxisMax, int rightMax);
}
