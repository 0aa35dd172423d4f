/*
 * Click listener bound to a fixed position, forwarding each click as that position plus the
 * clicked View so one callback can handle many rows.
 */
package app.listener4;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View view);
  }

  public final ClickCallback callback;
  public final int position;

  public PositionClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(position, view);
  }
}
