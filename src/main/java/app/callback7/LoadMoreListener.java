/*
 * Adapts the refresh layout's load-more event to a LoadMoreCallback. It passes on the position
 * fixed at construction together with the layout, so one callback can tell several layouts apart.
 */
package app.callback7;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
  public final LoadMoreCallback callback;
  public final int position;

  public static interface LoadMoreCallback {
    void _internalCallbackOnLoadMore(final int position, RefreshLayout refreshLayout);
  }

  public LoadMoreListener(
      final LoadMoreCallback callback,
      final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The callback is called without a null check, so it must not be null.
    this.callback._internalCallbackOnLoadMore(this.position, refreshLayout);
  }
}
