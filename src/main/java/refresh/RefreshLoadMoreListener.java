package refresh;

import refresh.RefreshLayout2;

/**
 * 刷新统一接口
 */
public interface RefreshLoadMoreListener extends RefreshAction, LoadMoreAction {
    /**
     * Redeclaring these adds no contract; implementers must still supply both callbacks.
     */
    @Override
    void onLoadMore(RefreshLayout2 layout);

    @Override
    void onRefresh(RefreshLayout2 layout);
}
