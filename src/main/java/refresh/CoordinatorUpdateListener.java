/*
 * Callback that receives two flags stating whether refresh and load-more are enabled.
 */
package refresh;

/**
 * 统一处理 CoordinatorLayout 更新事件
 */
public interface CoordinatorUpdateListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
