/*
 * Activity base that puts each content view inside a container owned by a BaseActivityLayout
 * delegate, which supplies the top bar, bottom bar and ad view. Lifecycle calls, bar and ad
 * requests and titles are forwarded to that delegate. Setting content wraps the view in the
 * delegate's container, installs the container, then runs the bar hooks in a fixed order so
 * subclasses can style the title and buttons.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.belnetor.R;

import app.activity.BaseActivityLayout;
import app.activity.BaseLayoutApi;
import oms.mmc.util.DateUtils;

import base.ui.EventReporter;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BarActivity extends EventReporter implements BaseLayoutApi {
    /**
     * Holds the state behind every bar, ad and title call below; it is created with the activity,
     * before onCreate runs.
     */
    public BaseActivityLayout barDelegate = new BaseActivityLayout();

    public void initTopBar(MMCTopBarView topBarView) {

    }

    public void initLeftButton(Button button) {
        // The params are cast to LinearLayout.LayoutParams, so the left button must sit in a
        // LinearLayout or this throws ClassCastException; dip2px turns the 5 dp margin into
        // pixels.
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.leftMargin = DateUtils.dip2px(getApplicationContext(), 5);
        button.setLayoutParams(layoutParams);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from setContentView once the container is installed; both bars are set up before the
     * title and buttons taken from the top bar. Being final, it is changed only through the hook
     * methods.
     */
    public final void initBarViews() {
        MMCTopBarView tbV = barDelegate.getTopBarView();
        MMCBottomBarView bbV = barDelegate.getBottomBarView();
        initTopBar(tbV);
        initBottomBar(bbV);
        initTitleView(tbV.getTopTextView());
        initLeftButton(tbV.getLeftButton());
        initRightButton(tbV.getRightButton());
    }

    public void initRightButton(Button button) {

    }

    public void initTitleView(TextView textView) {
        textView.setTextSize(19);
    }

    @Override
    public MMCAdView getAdView() {
        return barDelegate.getAdView();
    }

    public void initBottomBar(MMCBottomBarView bottomBarView) {

    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return barDelegate.getBottomBarView();
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Found by id in the activity's views, so it is null until setContentView has installed a
        // layout containing it.
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return barDelegate.getTopBarView();
    }

    @Override
    public boolean isFirstActivity() {
        return barDelegate.isFirstActivity();
    }

    @Override
    public boolean isShowAdsSizeView() {
        return barDelegate.isShowAdsSizeView();
    }

    @Override
    public boolean isShowAdsView() {
        return barDelegate.isShowAdsView();
    }

    @Override
    public boolean isShowBottomView() {
        return barDelegate.isShowBottomView();
    }

    @Override
    public boolean isShowTopView() {
        return barDelegate.isShowTopView();
    }

    public boolean isShowingAdsView() {
        return barDelegate.isShowAdsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barDelegate.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // If super.onDestroy throws, the delegate's onDestroy is skipped and the exception is
        // dropped.
        try {
            super.onDestroy();
            barDelegate.onDestroy();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        barDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barDelegate.onResume();
    }

    @Override
    public void requestAds(boolean request) {
        barDelegate.requestAds(request);
    }

    @Override
    public void requestAdsSize(boolean request) {
        barDelegate.requestAdsSize(request);
    }

    @Override
    public void requestBottomView(boolean request) {
        barDelegate.requestBottomView(request);
    }

    @Override
    public void requestFloatTopView(boolean request) {
        barDelegate.requestFloatTopView(request);
    }

    @Override
    public void requestTopView(boolean request) {
        barDelegate.requestTopView(request);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's own params; the next overload
        // applies match-parent width and height instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The view must be in the delegate's container before the container goes to the framework,
        // and initBarViews needs both in place, so this order matters.
        barDelegate.initContentView(view);
        super.setContentView(barDelegate.getBaseContainerView(), params);
        initBarViews();
    }

    @Override
    public void setFirstActivity(boolean firstActivity) {
        barDelegate.setFirstActivity(firstActivity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The delegate reports whether it showed the title; only if it did not is the framework
        // title set.
        boolean isSetTitle = barDelegate.setTitle(title);
        if (!isSetTitle)
            super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        boolean isSetTitle = barDelegate.setTitle(titleId);
        if (!isSetTitle)
            super.setTitle(titleId);
    }
}
