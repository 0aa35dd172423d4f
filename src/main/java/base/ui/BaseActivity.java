/*
 * Base Activity that places whatever content a subclass sets inside a container built by a
 * BaseActivityLayout, which supplies the top bar, bottom bar and ad views. Most BaseLayoutApi
 * methods are passed straight to that helper, and each lifecycle method calls the superclass
 * first, then the helper. Setting content runs initContentView, installs the helper's container,
 * then calls overridable bar hooks in a fixed order. Subclasses customise the bars by overriding
 * those hooks; only the left button has default behaviour, which finishes the activity.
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

public class BaseActivity extends BaseActivity2 implements BaseLayoutApi {
    /**
     * Created at construction, before any lifecycle call; its onCreate runs only after
     * BaseActivity2 has started the delegate and push statistics.
     */
    public BaseActivityLayout layoutHelper = new BaseActivityLayout();

    /**
     * Called only after the container is installed. The top bar must be non-null here, because its
     * title view and buttons are read without checks. The two creation hooks run before the
     * per-widget hooks, so a subclass can change a bar before its children are set up.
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
     * Default behaviour: tapping the top bar's left button finishes the activity. An override that
     * does not call super drops this.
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

    @Override
    public MMCAdView getAdView() {
        return layoutHelper.getAdView();
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return layoutHelper.getBottomBarView();
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Looks the view up by id in the window rather than asking the helper, so it returns null
        // until a content view containing that id is installed.
        return findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return layoutHelper.getTopBarView();
    }

    @Override
    public boolean isFirstActivity() {
        return layoutHelper.isFirstActivity();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return layoutHelper.isShowAdsSizeView();
    }

    @Override
    public boolean isShowAdsView() {
        return layoutHelper.isShowAdsView();
    }

    @Override
    public boolean isShowBottomView() {
        return layoutHelper.isShowBottomView();
    }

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
        // Runs after BaseActivity2.onCreate, so the activity delegate and push statistics are set
        // up before the layout helper.
        layoutHelper.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        layoutHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Full pause order: platform pause, the delegate's per-class pause with the local class
        // name, the delegate's general pause, then this helper.
        layoutHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void setContentView(int layoutResIdId) {
        // Inflating with a null parent drops the root's layout_ attributes; the one-view overload
        // then gives it MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(layoutResIdId, null));
    }

    @Override
    public void setFirstActivity(boolean isFirstActivity) {
        layoutHelper.setFirstActivity(isFirstActivity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The platform title is set only when the helper returns false for this title.
        if (!layoutHelper.setTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public void setContentView(View layout) {
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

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

    @Override
    public void setTitle(int title) {
        // Same fallback rule for a string resource id.
        if (!layoutHelper.setTitle(title)) {
            super.setTitle(title);
        }
    }

}//end class BaseActivity()
