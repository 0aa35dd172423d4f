/*
 * Receives a RefreshLayout with its previous and new RefreshState; it has one method, so a lambda
 * can implement it.
 */
package refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface StateChangeListener {
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
