/*
 * Lets a SwipeRefreshLayout hand its "can the child still scroll up" decision, which blocks the
 * pull-to-refresh gesture, to a ScrollChecker for a chosen view. The decision is only handed over
 * after setRefreshHandler has supplied both the checker and the view.
 */
package com.talvavan.pay.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.scroll.ScrollChecker;

/**
 * 可自定义子组件上滑判断的SwipeRefreshLayout。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * 刷新组件检查管理器。
     */
    public ScrollChecker refreshHandler;

    /**
     * 有滚动条的子组件。
     */
    public View targetView;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * 设置刷新组件检查管理器。
     *
     * @param refreshHandler 检查管理器。
     * @param targetView     有滚动条的子组件。
     */
    public void setRefreshHandler(ScrollChecker refreshHandler, View targetView) {
        this.refreshHandler = refreshHandler;
        this.targetView = targetView;
    }

    @Override
    public boolean canChildScrollUp() {
        // Both must be non-null; if either is null, the built-in SwipeRefreshLayout check is used,
        // so passing null restores the default behaviour.
        if (refreshHandler != null && targetView != null) {
            return refreshHandler.checkCanScrollUp(targetView);
        }
        return super.canChildScrollUp();
    }
}
