/*
 * Keeps both callback events abstract but gives onViewAttached an empty default.
 */
package app.sidesheet;

import android.view.View;

public abstract class SideSheetCallbackAdapter implements SideSheetCallback {

  @Override
  public abstract void onStateChanged(View bottomSheet, int newState);

  public void onViewAttached(View view) {}

  @Override
  public abstract void onSlide(View bottomSheet, float slideOffset);
}
