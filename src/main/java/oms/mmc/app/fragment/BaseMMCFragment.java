/*
 * Abstract fragment that places a subclass's content view inside a shared layout, managed by a
 * BaseActivityLayout, which holds a top bar, a bottom bar and an ad area. In onCreateView the view
 * from getFragmentView goes into that layout. The bars, title and buttons are then passed to
 * overridable setup hooks, initData runs, and the helper's container is returned as the fragment's
 * root. Lifecycle calls and every BaseLayoutApi flag and request are forwarded to the layout
 * helper, which receives the activity and saved state in onCreate, before any view is built.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.activity.BaseActivityLayout;
import app.activity.BaseLayoutApi;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * 基础的fragment控制器
 */
public abstract class BaseMMCFragment extends BaseFragment implements BaseLayoutApi {
    /**
     * Owns the wrapper layout; its state is shared by every forwarding method below.
     */
    public BaseActivityLayout viewHelper = new BaseActivityLayout();

    /**
     * Called from onCreateView only after the content view is installed; bars are styled first,
     * then the title and both buttons.
     */
    private void setupBars() {
        MMCTopBarView topBarView = viewHelper.getTopBarView();
        MMCBottomBarView bottomBarView = viewHelper.getBottomBarView();

        setupTopBar(topBarView);
        setupBottomBar(bottomBarView);

        // Title and both buttons are taken from the same top bar, so these hooks still run when a
        // subclass overrides setupTopBar.
        setupTitle(topBarView.getTopTextView());
        setupLeftButton(topBarView.getLeftButton());
        setupRightButton(topBarView.getRightButton());
    }

    /**
     * 子类加载数据时执行该函数
     */
    public void initData() {
    }

    /**
     * 获得当前view对象
     */
    public abstract View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 如需修改底部bar样式等则重写这个方法
     */
    public void setupBottomBar(MMCBottomBarView barView) {
    }

    /**
     * 如需修改顶部bar样式等则重写这个方法
     */
    public void setupTopBar(MMCTopBarView barView) {
    }

    /**
     * 左侧按钮默认执行返回，子类可重写修改
     */
    public void setupLeftButton(Button button) {
        // Default back behaviour pops this fragment manager's back stack. If popBackStackImmediate
        // returns false because there was nothing to pop, the activity's own back handling runs
        // instead.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getFragmentManager().popBackStackImmediate()) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * 子类修改为你要的容器按钮样式
     */
    public void setupRightButton(Button button) {
    }

    /**
     * 子类修改为你要的标题样式
     */
    public void setupTitle(TextView textView) {
    }

    /**
     * Searches through viewHelper instead of the fragment's root view as BaseFragment does, so ids
     * are resolved in the wrapper layout.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(int id) {
        return viewHelper.findViewById(id);
    }

    @Override
    public MMCAdView getAdView() {
        return viewHelper.getAdView();
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return viewHelper.getBottomBarView();
    }

    @Override
    public ViewGroup getBottomLayout() {
        return viewHelper.getBottomLayout();
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return viewHelper.getTopBarView();
    }

    @Override
    public boolean isFirstActivity() {
        return viewHelper.isFirstActivity();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return viewHelper.isShowAdsSizeView();
    }

    @Override
    public boolean isShowAdsView() {
        return viewHelper.isShowAdsView();
    }

    @Override
    public boolean isShowBottomView() {
        return viewHelper.isShowBottomView();
    }

    @Override
    public boolean isShowTopView() {
        return viewHelper.isShowTopView();
    }

    /**
     * Returns the same result as isShowAdsView; both read the ads flag from viewHelper.
     */
    public boolean isShowingAdsView() {
        return viewHelper.isShowAdsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView in the fragment lifecycle, so the helper already has the
        // activity and saved state when the layout is built.
        viewHelper.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclass content is built and installed first. setupBars then configures the bars, and
        // initData runs last, so it sees the fully set-up views.
        View fragmentView = getFragmentView(inflater, container, savedInstanceState);
        viewHelper.initContentView(fragmentView);
        setupBars();
        initData();

        // The fragment's root is viewHelper's container rather than the view from getFragmentView,
        // so getView() returns that container.
        return viewHelper.getBaseContainerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The layout helper is torn down after the base class has run its own onDestroy.
        viewHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewHelper.onResume();
    }

    /**
     * The request methods only pass flags on to viewHelper; how each flag changes the layout is
     * decided there.
     */
    @Override
    public void requestAds(boolean flag) {
        viewHelper.requestAds(flag);
    }

    @Override
    public void requestAdsSize(boolean flag) {
        viewHelper.requestAdsSize(flag);
    }

    @Override
    public void requestBottomView(boolean flag) {
        viewHelper.requestBottomView(flag);
    }

    @Override
    public void requestFloatTopView(boolean flag) {
        viewHelper.requestFloatTopView(flag);
    }

    @Override
    public void requestTopView(boolean flag) {
        viewHelper.requestTopView(flag);
    }

    @Override
    public void setFirstActivity(boolean isFirstActivity) {
        viewHelper.setFirstActivity(isFirstActivity);
    }
}
