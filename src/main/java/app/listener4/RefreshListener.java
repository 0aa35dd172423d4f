/*
 * Adapts a position-aware callback to RefreshAction: the position fixed at construction is passed
 * with the RefreshLayout on every onRefresh, letting one callback tell several refresh layouts
 * apart.
 */
package app.listener4;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.RefreshAction;
public final class RefreshListener implements RefreshAction {

  public interface RefreshCallback {
    void _internalCallbackOnRefresh(int position, RefreshLayout refreshLayout);
  }

  public final RefreshCallback callback;
  public final int position;

  public RefreshListener(RefreshCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    callback._internalCallbackOnRefresh(position, refreshLayout);
  }
}
