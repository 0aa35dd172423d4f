/*
 * Combines the refresh, load-more and state-change callbacks with header and footer motion events
 * in one type, so a single object can receive all of them from a RefreshLayout.
 */
package refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface FullRefreshListener extends RefreshLoadMoreListener, StateChangeListener {
    /**
     * Header and footer callbacks come in matching sets: moving, released, start-animator and
     * finish, with finish carrying a success flag.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    /**
     * These redeclarations add no new contract; one implementation of each method satisfies both
     * parent interfaces.
     */
    @Override
    void onLoadMore(RefreshLayout layout);

    @Override
    void onRefresh(RefreshLayout layout);

    @Override
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
