/*
 * Callback given the view when more data should be loaded.
 */
package widget.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreView loadMoreView);
}
