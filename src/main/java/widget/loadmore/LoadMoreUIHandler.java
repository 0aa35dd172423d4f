package widget.loadmore;

/**
 * Receives each loading-state change, so a footer or similar UI can show it.
 */
public interface LoadMoreUIHandler {

    /**
     * When is loading more data
     */
    void onLoading(LoadMoreView loadMoreView);

    /**
     * Wait to load more.
     */
    void onWaitToLoadMore(LoadMoreView loadMoreView);

    /**
     * Load more data has finished
     */
    void onLoadFinish(LoadMoreView loadMoreView, boolean isEmpty, boolean hasMore);

    /**
     * Load more error.
     */
    void onLoadError(LoadMoreView loadMoreView, int errorCode, String errorMessage);
}
