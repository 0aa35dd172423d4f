/*
 * Click listener that passes each click, with the position fixed at construction, to the callback,
 * letting one callback serve many list items.
 */
package ui.callbacks;

import android.view.View;

/** 点击回调 */
public final class PositionClickListener implements View.OnClickListener {
  public final ClickCallback callback;
  public final int position;

  public PositionClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback._internalCallbackOnClick(position, v);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View v);
  }
}
