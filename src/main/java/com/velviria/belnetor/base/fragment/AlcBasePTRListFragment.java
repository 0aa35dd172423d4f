package com.velviria.belnetor.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.CallbackListAdapter;
import app.list.ItemViewCallback;

import com.velviria.belnetor.R;

/**
 * Base of the almanac module's pull-to-refresh list pages: a list inside a pull-to-refresh frame,
 * filled through mAdapter, whose item views the subclass creates and binds (ItemViewCallback).
 * A pull calls onRefresh; scrolling to the last row asks loadMore for the next page while the
 * page reported by onLoadComplete is below the total.
 */
public abstract class AlcBasePTRListFragment<T> extends AlcBaseAdFragment
        implements ItemViewCallback<T>, SwipeRefreshLayout.OnRefreshListener {

    public CallbackListAdapter<T> mAdapter;
    public ListView mListView;
    public SwipeRefreshLayout mRefreshLayout;
    public TextView mEmptyView;

    /** Page last loaded and the number of pages, as told by onLoadComplete. */
    public int mCurrentPage;
    public int mTotalPage;
    /** A next page was asked for and has not been reported loaded yet. */
    public boolean mLoadingMore;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAdapter = new CallbackListAdapter<>(inflater, this);

        mListView = new ListView(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
                if (atEnd && !mLoadingMore && mCurrentPage < mTotalPage) {
                    mLoadingMore = true;
                    loadMore(view, mCurrentPage + 1);
                }
            }
        });

        mEmptyView = new TextView(getActivity());
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText(R.string.alc_ptr_list_empty_text);
        mEmptyView.setVisibility(View.GONE);

        FrameLayout content = new FrameLayout(getActivity());
        content.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRefreshLayout = new SwipeRefreshLayout(getActivity());
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(this);
        return mRefreshLayout;
    }

    /** Asks the subclass for page {@code page}; it reports back through onLoadComplete. */
    public abstract void loadMore(AbsListView view, int page);

    /** A page finished loading: remembers the paging and stops the refresh indicator. */
    public void onLoadComplete(int page, int totalPage) {
        mCurrentPage = page;
        mTotalPage = totalPage;
        mLoadingMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /** Shows or hides the empty-list text in place of the list. */
    public void showEmptyView(boolean show) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Redraws the rows from the adapter's current data. */
    public void refreshList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
