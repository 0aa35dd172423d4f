/*
 * AppCompat-based counterpart of BaseActivity: it extends EventReporter, so delegate events and
 * push statistics come from that parent, while a BaseActivityLayout builds the container with top
 * bar, bottom bar and ad views. Bar, ad and flag methods go to the helper, except getBottomLayout,
 * which searches by id. Every setContentView overload ends in the two-argument form, which
 * installs the helper's container and then runs the bar hooks. Lifecycle methods call the parent
 * chain first, then the helper.
 */
package base.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.activity.BaseActivityLayout;
import app.activity.BaseLayoutApi;

import oms.mmc.R;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseTopBarActivity extends EventReporter implements BaseLayoutApi {
    /**
     * Created at construction; its onCreate runs only after EventReporter has started the delegate
     * and push statistics.
     */
    public BaseActivityLayout layoutHelper = new BaseActivityLayout();

    /**
     * Requires a non-null top bar, since its title view and left and right buttons are read
     * without checks. The two creation hooks run before the per-widget hooks.
     */
    private void setupBars() {
        MMCTopBarView topBarView = layoutHelper.getTopBarView();
        MMCBottomBarView bottomBarView = layoutHelper.getBottomBarView();

        onTopBarCreated(topBarView);
        onBottomBarCreated(bottomBarView);

        setupTitleView(topBarView.getTopTextView());
        setupLeftButton(topBarView.getLeftButton());
        setupRightButton(topBarView.getRightButton());
    }

    public void onBottomBarCreated(MMCBottomBarView bottomBarView) {

    }

    public void onTopBarCreated(MMCTopBarView topBarView) {

    }

    public void setupTitleView(TextView topTextView) {

    }

    /**
     * The only hook with a default: the left button finishes the activity. Overriding without
     * calling super removes that.
     */
    public void setupLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setupRightButton(Button rightButton) {

    }

    /**
     * 获取广告视图
     *
     * @return return {@link MMCAdView}
     */
    @Override
    public MMCAdView getAdView() {
        return layoutHelper.getAdView();
    }

    /**
     * 获取底部Bar
     *
     * @return return {@link MMCBottomBarView}
     */
    @Override
    public MMCBottomBarView getBottomBarView() {
        return layoutHelper.getBottomBarView();
    }

    /**
     * 获取底部布局
     *
     * @return return {@link ViewGroup}
     */
    @Override
    public ViewGroup getBottomLayout() {
        // Found by id in the window, not through the helper, so it returns null until a content
        // view containing that id is installed.
        return findViewById(R.id.oms_mmc_bottom_layout);
    }

    /**
     * 获取顶部Bar
     *
     * @return return {@link MMCTopBarView}
     */
    @Override
    public MMCTopBarView getTopBarView() {
        return layoutHelper.getTopBarView();
    }

    /**
     * isFirstActivity
     * 是否是第一个Activity
     *
     * @return return boolean
     */
    @Override
    public boolean isFirstActivity() {
        return layoutHelper.isFirstActivity();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return layoutHelper.isShowAdsSizeView();
    }

    /**
     * getter isShowAdsView
     *
     * @return return boolean
     */
    @Override
    public boolean isShowAdsView() {
        return layoutHelper.isShowAdsView();
    }

    /**
     * getter isShowBottomView
     *
     * @return return boolean
     */
    @Override
    public boolean isShowBottomView() {
        return layoutHelper.isShowBottomView();
    }

    /**
     * getter isShowTopview
     *
     * @return return boolean
     */
    @Override
    public boolean isShowTopView() {
        return layoutHelper.isShowTopView();
    }

    /**
     * Returns the same value as isShowAdsView and is not declared by the interface.
     */
    public boolean isShowingAdsView() {
        return layoutHelper.isShowAdsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after EventReporter.onCreate, so the delegate and push statistics are ready before
        // the layout helper starts.
        layoutHelper.onCreate(this, savedInstanceState);
    }

    /**
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        layoutHelper.onDestroy();
    }

    /**
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // Runs after EventReporter.onPause has notified the delegate according to useFragment.
        layoutHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Helper resume comes last, after the platform and the delegate have resumed.
        layoutHelper.onResume();
    }

    @Override
    public void requestAds(boolean isRequest) {
        layoutHelper.requestAds(isRequest);
    }

    @Override
    public void requestAdsSize(boolean request) {
        layoutHelper.requestAdsSize(request);
    }

    @Override
    public void requestBottomView(boolean isRequest) {
        layoutHelper.requestBottomView(isRequest);
    }

    @Override
    public void requestFloatTopView(boolean isRequest) {
        layoutHelper.requestFloatTopView(isRequest);
    }

    @Override
    public void requestTopView(boolean isRequest) {
        layoutHelper.requestTopView(isRequest);
    }

    /**
     * use it when add the view to content-view-wrapper
     *
     * @param layoutResIdId
     */
    @Override
    public void setContentView(int layoutResIdId) {
        // The null parent means the root's layout_ attributes are dropped; the one-view overload
        // then supplies MATCH_PARENT width and height.
        setContentView(getLayoutInflater().inflate(layoutResIdId, (ViewGroup) null));
    }

    /**
     * isFirstActivity
     * 是否是第一个Activity
     */
    @Override
    public void setFirstActivity(boolean isFirstActivity) {
        layoutHelper.setFirstActivity(isFirstActivity);
    }

    /**
     * @see Activity#setTitle(CharSequence)
     */
    @Override
    public void setTitle(CharSequence title) {
        // The platform title changes only when the helper returns false.
        if (!layoutHelper.setTitle(title)) {
            super.setTitle(title);
        }
    }

    /**
     * use it when add the view to content-view-wrapper
     */
    @Override
    public void setContentView(View layout) {
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * use it when add the view to content-view-wrapper
     *
     * @param params fill-content layout-params
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The subclass view goes to the helper first; the helper's base container, not that view,
        // becomes the window content with the given params.
        layoutHelper.initContentView(view);
        super.setContentView(layoutHelper.getBaseContainerView(), params);
        // Runs on every call to this overload, so the bar hooks and the left-button listener are
        // applied again each time content is replaced.
        setupBars();
    }

    /**
     * @see Activity#setTitle(int)
     */
    @Override
    public void setTitle(int title) {
        if (!layoutHelper.setTitle(title)) {
            // Same fallback rule for a string resource id.
            super.setTitle(title);
        }
    }

}
