/*
 * Joins RefreshAction and LoadMoreAction into one type; with two abstract methods it cannot be
 * implemented by a lambda.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新统一接口
 */
public interface RefreshLoadMoreListener extends RefreshAction, LoadMoreAction {
    @Override
    void onLoadMore(RefreshLayout layout);

    @Override
    void onRefresh(RefreshLayout layout);
}
