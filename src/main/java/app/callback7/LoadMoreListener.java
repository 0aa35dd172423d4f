package app.callback7;

import refresh.RefreshLayout2;

import refresh.LoadMoreAction;

/**
 * Binds a fixed position to a shared callback so one load-more handler can tell which page or list
 * fired.
 */
public final class LoadMoreListener implements LoadMoreAction {
  public final LoadMoreCallback callback;
  public final int position;

  public static interface LoadMoreCallback {
    void _internalCallbackOnLoadMore(final int position, RefreshLayout2 refreshLayout);
  }

  public LoadMoreListener(
      final LoadMoreCallback callback,
      final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onLoadMore(RefreshLayout2 refreshLayout) {
    this.callback._internalCallbackOnLoadMore(this.position, refreshLayout);
  }
}
