package refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refresh.RefreshLayout2;

/**
 * Receives both the previous and the new state on each transition.
 */
public interface StateChangeListener {
    void onStateChanged(RefreshLayout2 layout, RefreshState oldState, RefreshState newState);
}
