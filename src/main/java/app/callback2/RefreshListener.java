package app.callback2;

import refresh.RefreshLayout2;

import refresh.RefreshAction;

/**
 * Lets one callback serve many refresh layouts by tagging each with its position.
 */
public final class RefreshListener implements RefreshAction {
    public final RefreshCallback callback;
    public final int position;

    /**
     * Position is fixed at construction and never updates.
     */
    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh(RefreshLayout2 refreshLayout) {
        callback._internalCallbackOnRefresh(position, refreshLayout);
    }

    public interface RefreshCallback {
        public void _internalCallbackOnRefresh(int position, RefreshLayout2 refreshLayout);
    }
}
