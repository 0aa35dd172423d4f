/*
 * Computes drag progress, offsets and the settle target for a side sheet on the right edge,
 * reading sizes and positions from a SideSheetBehavior. Offsets are the view's left coordinate.
 * getTargetState treats getMinOffset as the expanded position and getMaxOffset as the hidden one,
 * so the left coordinate falls as the sheet opens.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightSideSheetCalculator extends SideSheetCalculator {

  public final SideSheetBehavior<? extends View> sheetBehavior;

  public RightSideSheetCalculator(SideSheetBehavior<? extends View> sideSheetBehavior) {
    this.sheetBehavior = sideSheetBehavior;
  }

  @Override
  public int getRightMargin(ViewGroup.MarginLayoutParams layoutParams) {
    return layoutParams.rightMargin;
  }

  @Override
  public float getProgress(int viewLeft) {
    float maxOffset = getMaxOffset();
    // Gives 1 at the min offset and 0 at the max. For example, max 1000, min 700 and left 850 give
    // (1000-850)/300 = 0.5.
    return (maxOffset - viewLeft) / (maxOffset - getMinOffset());
  }

  @Override
  public int getTargetState(View child, float xVelocity, float yVelocity) {
    // Any leftward fling (negative velocity) opens the sheet, and this is checked before any hide
    // test.
    if (xVelocity < 0) {
      return SideSheetHost.STATE_EXPANDED;
    }

    if (shouldHide(child, xVelocity)) {
      // A projected hide turns into expanded only when the fling is weak and the left edge is not
      // yet past the midpoint.
      if (!isSignificantFling(xVelocity, yVelocity) && !isPastMidpoint(child)) {
        return SideSheetHost.STATE_EXPANDED;
      }
    } else if (xVelocity == 0 || !DragUtils.isXDominant(xVelocity, yVelocity)) {
      int currLeft = child.getLeft();
      if (Math.abs(currLeft - getMinOffset()) < Math.abs(currLeft - getMaxOffset())) {
        return SideSheetHost.STATE_EXPANDED;
      }
    }

    // Every other case ends hidden, including a strong rightward fling that shouldHide did not
    // flag.
    return SideSheetHost.STATE_HIDDEN;
  }

  @Override
  public int getMinOffset() {
    // Clamped at 0 so the expanded left edge never goes negative.
    return Math.max(0, getMaxOffset() - sheetBehavior.s() - sheetBehavior.v());
  }

  @Override
  public int getMaxOffset() {
    return sheetBehavior.x();
  }

  @Override
  public <V extends View> int getViewOffset(V view) {
    return view.getLeft() - sheetBehavior.v();
  }

  @Override
  public int getInitialOffset() {
    return 0;
  }

  @Override
  public boolean settleCapturedView(View releasedChild, int childLeft, boolean isShown) {
    int targetLeft = sheetBehavior.w(childLeft);
    l0.d_2 viewDragHelper = sheetBehavior.y();
    // Returns false without moving when there is no drag helper. isShown chooses
    // settleCapturedViewAt, otherwise smoothSlideViewTo, and both keep the view's current top.
    return viewDragHelper != null
        && (isShown
            ? viewDragHelper.settleCapturedViewAt(targetLeft, releasedChild.getTop())
            : viewDragHelper.smoothSlideViewTo(releasedChild, targetLeft, releasedChild.getTop()));
  }

  @Override
  public void clampMargin(ViewGroup.MarginLayoutParams layoutParams, int marginValue, int rightMax) {
    int maxOffset = sheetBehavior.x();
    // The margin is written only when marginValue is within the max offset, so it stays
    // non-negative; otherwise the old margin is kept.
    if ((marginValue) <= maxOffset) {
      layoutParams.rightMargin = (maxOffset - marginValue);
    }
  }

  public final boolean isPastMidpoint(View child) {
    // Integer midpoint: with min 700 and max 1001 it is 850, so left 851 counts as past it.
    return child.getLeft() > (getMaxOffset() + getMinOffset()) / 2;
  }

  public final boolean isSignificantFling(float velocity, float yVelocity) {
    return DragUtils.isXDominant(velocity, yVelocity)
        && velocity > sheetBehavior.getSignificantVelocityThreshold();
  }

  public boolean shouldHide(View child, float velocity) {
    // Projects the right edge forward by velocity times the hide friction, then compares its
    // absolute value with u().
    float scaledRight = child.getRight() + velocity * sheetBehavior.getHideFriction();
    return Math.abs(scaledRight) > sheetBehavior.u();
  }
}
