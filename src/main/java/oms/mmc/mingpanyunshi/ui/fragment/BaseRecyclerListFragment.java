/*
 * Eager base for pages that are a single RecyclerView under a top bar, built on BaseFragment.
 * onViewCreated lets BaseFragment run onLayoutAfter, then finds the top bar and the list and
 * attaches the subclass's adapter with a FastScrollLinearLayoutManager. It then calls
 * onRecyclerViewReady, and last calls onRecyclerViewDataSourceReady so the subclass can load data
 * into the adapter. Analytics, top-bar visibility and scroll-to-top helpers sit alongside.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.widget.TopBarView;
import oms.mmc.mingpanyunshi.widget.recyclerview.manager.FastScrollLinearLayoutManager;

public abstract class BaseRecyclerListFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TopBarView mTopBarView;

    private void setupRecyclerView() {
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

    protected void UmengTj(String keyId, String tagStr) {
        // Records a Umeng event with the given event id and label, using the host activity as the
        // context.
        MobclickAgent.onEvent(getActivity(), keyId, tagStr);
    }


    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseRvAdapter getRecyclerViewAdapter() {
        return (BaseRvAdapter) mRecyclerView.getAdapter();
    }

    @Override
    public int onLayoutId() {
        return R.layout.dramevex_base_list_fragment;
    }

    //初始化View封装
    protected void onRecyclerViewReady(RecyclerView recyclerView, BaseRvAdapter adapter) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent calls onLayoutAfter here, before the setup below, so a subclass's
        // onLayoutAfter still sees getRecyclerView() return null.
        super.onViewCreated(view, savedInstanceState);

        setupTopBar();
        setupRecyclerView();

        // Called after the adapter is attached, so getRecyclerViewAdapter is usable inside it.
        onRecyclerViewDataSourceReady();
    }

    //向Recyclerview提供数据，可用于请求网络数据并填充到RecyclerView
    protected abstract void onRecyclerViewDataSourceReady();

    //需要设置Recyclerview的Adapter类
    protected abstract BaseRvAdapter onGetRecyclerViewAdapter(Context context);

    public void requestTopBarView(boolean isShow) {
        TopBarView mTopBarView = findViewById(R.id.topBar);
        mTopBarView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void quickToTop() {
        // The null check makes this a no-op before onViewCreated has set up the list.
        if (getRecyclerView() != null) {
            getRecyclerView()
                    .smoothScrollToPosition(0);
        }
    }
}
