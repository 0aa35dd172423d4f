/*
 * Wraps each screen's content in a container built by a BaseActivityLayout helper that carries a
 * top bar, a bottom bar and an ad view, and forwards lifecycle calls and bar, ad and title
 * requests to that helper. Every setContentView overload ends in the three-argument one, which
 * hands the view to the helper, installs the helper's container as the real content and then runs
 * the bar configuration hooks. Subclasses override the configure and setup methods to fill the
 * bars, and the left button pops the fragment back stack or goes back.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivityLayout;
import app.activity.BaseLayoutApi;

import oms.mmc.R;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseBarActivity extends BaseFragmentActivity implements BaseLayoutApi {

    /**
     * Every forwarding method below uses this helper, and the bars read in initBars come from it.
     */
    public BaseActivityLayout barHelper = new BaseActivityLayout();

    /**
     * Does nothing here; initBars calls it with the helper's top bar, so an override can style
     * that bar.
     */
    public void configureTopBar(MMCTopBarView topBarView) {

    }

    public void configureBottomBar(MMCBottomBarView bottomBarView) {

    }

    public void configureTitle(TextView titleView) {

    }

    /**
     * A click first tries to pop the fragment back stack; only when nothing was popped, for
     * example with no fragment transactions stacked, does it fall back to the activity's back
     * handling.
     */
    public void setupLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    onBackPressed();
                }
            }
        });
    }

    public void setupRightButton(Button rightButton) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barHelper.onCreate(this, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        barHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barHelper.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        barHelper.onDestroy();
    }

    @Override
    public ViewGroup getBottomLayout() {
        View view = findViewById(R.id.oms_mmc_bottom_layout);
        return (ViewGroup) view;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's XML layout parameters, so the next
        // overload supplies MATCH_PARENT for both dimensions instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The helper must take the view before its container is read, and the container, not the
        // view itself, becomes the activity's content.
        barHelper.initContentView(view);
        super.setContentView(barHelper.getBaseContainerView(), params);

        // Runs after the container is installed, so the hooks get the helper's bars for this
        // content.
        initBars();
    }

    private void initBars() {
        MMCTopBarView topBarView = barHelper.getTopBarView();
        MMCBottomBarView bottomBarView = barHelper.getBottomBarView();

        configureTopBar(topBarView);
        configureBottomBar(bottomBarView);

        configureTitle(topBarView.getTopTextView());
        setupLeftButton(topBarView.getLeftButton());
        setupRightButton(topBarView.getRightButton());
    }

    @Override
    public void requestAds(boolean isRequested) {
        barHelper.requestAds(isRequested);
    }

    public boolean isShowingAdsView() {
        return barHelper.isShowAdsView();
    }

    @Override
    public void requestTopView(boolean isRequested) {
        barHelper.requestTopView(isRequested);
    }

    @Override
    public void requestBottomView(boolean isRequested) {
        barHelper.requestBottomView(isRequested);
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return barHelper.getTopBarView();
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return barHelper.getBottomBarView();
    }

    @Override
    public MMCAdView getAdView() {
        return barHelper.getAdView();
    }

    @Override
    public void requestFloatTopView(boolean bool) {
        barHelper.requestFloatTopView(bool);
    }

    @Override
    public void setTitle(int titleId) {
        // When the helper does not take the title, the framework title is set instead.
        if (!barHelper.setTitle(titleId)) {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!barHelper.setTitle(title)) {
            super.setTitle(title);
        }
    }

    @Override
    public boolean isShowTopView() {
        return barHelper.isShowTopView();
    }

    @Override
    public boolean isShowBottomView() {
        return barHelper.isShowBottomView();
    }

    @Override
    public boolean isShowAdsView() {
        return barHelper.isShowAdsView();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return barHelper.isShowAdsSizeView();
    }

    @Override
    public void requestAdsSize(boolean isRequested) {
        barHelper.requestAdsSize(isRequested);
    }

    @Override
    public boolean isFirstActivity() {
        return barHelper.isFirstActivity();
    }

    @Override
    public void setFirstActivity(boolean isFirstActivity) {
        barHelper.setFirstActivity(isFirstActivity);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
    }

    /**
     * Fills the helper's base layout; the one-argument overload uses the open transition and an
     * unnamed back stack entry.
     */
    public void replaceFragment(Fragment fragment, int animation, String addToBack) {
        replaceFragment(R.id.oms_mmc_base_layout, fragment, animation, addToBack);
    }
}
