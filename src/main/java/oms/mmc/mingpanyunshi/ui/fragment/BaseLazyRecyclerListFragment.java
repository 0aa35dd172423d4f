/*
 * Lazy base for pages that are a single RecyclerView under a top bar. When ExtendLazyFragment
 * reports the lazy view, onLazyViewCreated first runs onLayoutAfter through the parent, then finds
 * the top bar and the list. It attaches the subclass's adapter with a
 * FastScrollLinearLayoutManager and calls onRecyclerViewReady. Last, it calls
 * onRecyclerViewDataSourceReady so the subclass can fill the adapter.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.widget.TopBarView;
import oms.mmc.mingpanyunshi.widget.recyclerview.manager.FastScrollLinearLayoutManager;

public abstract class BaseLazyRecyclerListFragment extends BaseLazyFragment {
    private RecyclerView mRecyclerView;
    private TopBarView mTopBarView;

    private void setupRecyclerView() {
        // The layout from onLayoutId must contain base_recycler_view, or the calls below fail on a
        // null view.
        mRecyclerView = findViewById(R.id.base_recycler_view);

        BaseRvAdapter adapter = onGetRecyclerViewAdapter(getContext());

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));

        //关闭RecyclerView自身的嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(false);

        onRecyclerViewReady(mRecyclerView, adapter);
    }

    private void setupTopBar() {
        mTopBarView = findViewById(R.id.topBar);
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseRvAdapter getRecyclerViewAdapter() {
        // Valid only after setupRecyclerView has run; before that, mRecyclerView is null.
        return (BaseRvAdapter) mRecyclerView.getAdapter();
    }

    @Override
    public int onLayoutId() {
        return R.layout.dramevex_base_list_fragment;
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        super.onLazyViewCreated(view, savedInstanceState);
        setupTopBar();
        setupRecyclerView();

        // Runs last, so getRecyclerViewAdapter already returns the attached adapter when the
        // subclass loads data.
        onRecyclerViewDataSourceReady();
    }

    //初始化View封装
    protected void onRecyclerViewReady(RecyclerView recyclerView, BaseRvAdapter adapter) {

    }

    //向Recyclerview提供数据，可用于请求网络数据并填充到RecyclerView
    protected abstract void onRecyclerViewDataSourceReady();

    //需要设置Recyclerview的Adapter类
    protected abstract BaseRvAdapter onGetRecyclerViewAdapter(Context context);

    public void requestTopBarView(boolean isShow) {
        // Looks the bar up again rather than using the field, so this works from onLayoutAfter,
        // which runs before setupTopBar.
        TopBarView mTopBarView = findViewById(R.id.topBar);
        mTopBarView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void quickToTop() {
        if (getRecyclerView() != null) {
            getRecyclerView()
                    .smoothScrollToPosition(0);
        }
    }
}
