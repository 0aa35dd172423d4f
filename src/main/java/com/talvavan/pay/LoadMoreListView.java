/*
 * Extends ListView with paging: an internal scroll listener passes every event on to an optional
 * second listener and, when a drag or fling reaches the end of the list, asks LoadMoreListener for
 * the next page. Three flags hold the state: isLoading blocks overlapping loads, hasMoreData must
 * be true for any load, and isLoadError stops scroll-triggered loads after a failure. The caller
 * answers each onLoadMore with loadMoreFinish or loadMoreError, which clear isLoading and update
 * the footer through changeVisible.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 公共的加载更多Listview
 */
public class LoadMoreListView extends ListView {
    public FooterView mFooterView;
    public LoadMoreListener mLoadMoreListener;
    public boolean isLoading = false;
    /**
     * Set by loadMoreError and cleared only by loadMoreFinish; it blocks only tryLoadMore, not
     * doLoadMore.
     */
    public boolean isLoadError = false;
    /**
     * Starts false, so nothing loads until loadMoreFinish(true) has been called once.
     */
    public boolean hasMoreData = false;
    public AbsListView.OnScrollListener mScrollListener;

    public LoadMoreListView(Context context) {
        this(context, null, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setOnScrollListener is not overridden, so a later call to it would replace this
        // listener; extra listeners go through setScrollListener instead.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at -1, so onScroll cannot load anything before the first scroll-state change
            // is reported.
            private int lastVisibleState = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(view, scrollState);
                }

                lastVisibleState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mScrollListener != null) {
                    mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // Fires one item before the end: with 20 items, first visible 15 and 4 visible, 15
                // + 4 = 19 >= 19 triggers a load. onScroll calls that arrive while idle are
                // ignored by the state check below.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                    if (lastVisibleState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                            || lastVisibleState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                        tryLoadMore();
                    }
                }
            }
        });
    }

    public final void doLoadMore() {
        if (isLoading || !hasMoreData) {
            return;
        }
        // Set before calling the listener, so scroll events that arrive before loadMoreFinish or
        // loadMoreError cannot start a second load.
        isLoading = true;
        if (mFooterView != null) {
            mFooterView.changeVisible(1);
        }

        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    public final void tryLoadMore() {
        if (isLoadError) {
            return;
        }
        doLoadMore();
    }

    /**
     * 一次加载完成
     * @param hasmore 是否还有更多
     */
    public final void loadMoreFinish(boolean hasmore) {
        isLoading = false;
        isLoadError = false;
        // Clearing isLoadError here turns scroll loading back on after a failed page.
        hasMoreData = hasmore;
        if (mFooterView != null) {
            mFooterView.changeVisible(hasmore ? 5 : 3);
        }
    }

    /**
     * 加载错误
     */
    public void loadMoreError() {
        isLoading = false;
        isLoadError = true;
        if (mFooterView != null) {
            mFooterView.changeVisible(2);
        }
    }

    /**
     * 设置自定义的在滑动底部刷新监听器
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * 设置自定义的放在LoadMoreList最下面的FooterView
     */
    public void setLoadMoreView(FooterView loadMoreView) {
        mFooterView = loadMoreView;
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer click retries through doLoadMore directly, so it works even while
                // isLoadError is set.
                doLoadMore();
            }
        });
    }

    /**
     * 设置自定义监听器，其OnScrollListener方法会在本类的OnScrollListener方法中调用
     */
    public void setScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * 使用默认的FooterView
     */
    public void useDefaultLoadMore() {
        FooterView view = new FooterView(getContext());
        // Adds the footer to the list first, then wires its click and state updates through
        // setLoadMoreView.
        addFooterView(view);
        setLoadMoreView(view);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
