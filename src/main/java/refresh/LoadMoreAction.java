package refresh;

import refresh.RefreshLayout2;

/**
 * Has a single abstract method, so it can be written as a lambda.
 */
public interface LoadMoreAction {
    void onLoadMore(RefreshLayout2 layout);
}
