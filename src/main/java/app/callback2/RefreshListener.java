/*
 * Turns a RefreshAction refresh into a RefreshCallback call. It forwards the RefreshLayout with
 * the position fixed at construction, so one callback can serve several layouts and tell which one
 * fired.
 */
package app.callback2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import refresh.RefreshAction;

public final class RefreshListener implements RefreshAction {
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

    public interface RefreshCallback {
        public void _internalCallbackOnRefresh(int position, RefreshLayout refreshLayout);
    }
}
