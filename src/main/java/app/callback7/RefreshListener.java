package app.callback7;

import refresh.RefreshLayout2;

import refresh.RefreshAction;

/**
 * Binds a fixed position to a shared callback so one refresh handler can tell which page or list
 * fired.
 */
public final class RefreshListener implements RefreshAction {
  public final RefreshCallback callback;
  public final int position;

  public static interface RefreshCallback {
    void _internalCallbackOnRefresh(final int position,
        RefreshLayout2 refreshLayout);
  }

  public RefreshListener(
      final RefreshCallback callback,
      final int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRefresh(RefreshLayout2 refreshLayout) {
    this.callback._internalCallbackOnRefresh(this.position, refreshLayout);
  }
}
