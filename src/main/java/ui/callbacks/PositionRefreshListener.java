/*
 * Refresh listener that passes each refresh event and its RefreshLayout to the callback. The
 * position fixed at construction goes with it, so a single callback can serve several positions.
 */
package ui.callbacks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.RefreshAction;

/** 刷新回调 */
public final class PositionRefreshListener implements RefreshAction {
  public final RefreshCallback callback;
  public final int position;

  public PositionRefreshListener(RefreshCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    callback._internalCallbackOnRefresh(position, refreshLayout);
  }

  public interface RefreshCallback {
    void _internalCallbackOnRefresh(int position, RefreshLayout refreshLayout);
  }
}
