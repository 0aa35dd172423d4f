/*
 * Single-method callback taking the RefreshLayout for load-more; a lambda can implement it.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadMoreAction {
    void onLoadMore(RefreshLayout layout);
}
