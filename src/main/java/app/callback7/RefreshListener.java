/*
 * Adapts the refresh layout's pull-to-refresh event to a RefreshCallback. It passes on the
 * position fixed at construction together with the layout, so one callback can tell several
 * layouts apart.
 */
package app.callback7;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
  public final RefreshCallback callback;
  public final int position;

  public static interface RefreshCallback {
    void _internalCallbackOnRefresh(final int position,
        RefreshLayout refreshLayout);
  }

  public RefreshListener(
      final RefreshCallback callback,
      final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The callback is called without a null check, so it must not be null.
    this.callback._internalCallbackOnRefresh(this.position, refreshLayout);
  }
}
