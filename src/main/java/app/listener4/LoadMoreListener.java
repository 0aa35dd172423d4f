/*
 * Adapts a position-aware callback to LoadMoreAction by storing a fixed position and passing it,
 * with the RefreshLayout, on each onLoadMore, so one callback can serve several lists.
 */
package app.listener4;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.LoadMoreAction;
public final class LoadMoreListener implements LoadMoreAction {

  public interface LoadMoreCallback {
    void _internalCallbackOnLoadMore(int position, RefreshLayout refreshLayout);
  }

  public final LoadMoreCallback callback;
  public final int position;

  public LoadMoreListener(LoadMoreCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    callback._internalCallbackOnLoadMore(position, refreshLayout);
  }
}
