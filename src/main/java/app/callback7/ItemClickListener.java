/*
 * Binds a fixed position to a click, so one ItemClickCallback can serve many views; each click is
 * passed on with the stored position and the clicked view.
 */
package app.callback7;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final ItemClickCallback callback;
  public final int position;

  public static interface ItemClickCallback {
    void _internalCallbackOnClick(final int position, final View v);
  }

  public ItemClickListener(
      final ItemClickCallback callback,
      final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    // The callback is called without a null check, so it must not be null.
    this.callback._internalCallbackOnClick(this.position, v);
  }
}
