/*
 * Contract for a list view that loads more items: it takes a load handler, a UI state handler, a
 * scroll listener and a custom view, and is told when loading finishes or fails.
 */
package widget.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreView {

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    void setOnScrollListener(AbsListView.OnScrollListener handler);

    void setLoadMoreView(View view);

    void loadMoreFinish(boolean isEmpty, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

    void setShowLoadingForFirstPage(boolean isShow);

    void setAutoLoadMore(boolean isAutoLoadMore);

    void setHasMore(boolean hasMore);
}
