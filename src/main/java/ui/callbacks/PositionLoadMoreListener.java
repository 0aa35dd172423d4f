/*
 * Load-more listener that forwards each load-more event and its RefreshLayout to the callback. It
 * also passes the position fixed at construction, so one callback can tell list items apart.
 */
package ui.callbacks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.LoadMoreAction;

/** 加载更多回调 */
public final class PositionLoadMoreListener implements LoadMoreAction {
  public final LoadMoreCallback callback;
  public final int position;

  public PositionLoadMoreListener(LoadMoreCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    callback._internalCallbackOnLoadMore(position, refreshLayout);
  }

  public interface LoadMoreCallback {
    void _internalCallbackOnLoadMore(int position, RefreshLayout refreshLayout);
  }
}
