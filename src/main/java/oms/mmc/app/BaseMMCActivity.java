/*
 * Wraps whatever view a subclass sets as content in a frame built by MMCUIController, which holds
 * a top bar, a bottom bar and an ad view around it. Either setContentView overload ends in
 * setContentView(View). That method has the controller build the frame, installs the frame as the
 * real window content, and then calls the protected setup hooks so subclasses can configure the
 * bars. Show flags and the first-activity flag live in the controller. They can be set before
 * onCreate, because the controller is created when the field is initialised.
 */
package oms.mmc.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.R;
import oms.mmc.app.core.MMCUIController;
import oms.mmc.app.core.MMCUIInterface;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCActivity extends BaseActivity implements MMCUIInterface {

	/**
	 * Created at field initialisation, not in onCreate, so a subclass can call setFirstActivity or
	 * a request method before super.onCreate and have it take effect.
	 */
	MMCUIController mBaseMMCController = new MMCUIController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseMMCController.onCreate(this, savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent, so the root's own layout attributes are not applied; the
		// controller adds it with MATCH_PARENT in both directions.
		View v = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(v);
	}

	@SuppressLint("NewApi")
	@Override
	public void setContentView(View v) {
		// The order matters: the frame and its bars must exist before it becomes content, and
		// setupView reads the bars, which stay null until initContentView runs.
		mBaseMMCController.initContentView(v);
		super.setContentView(mBaseMMCController.getBaseContainerView());
		setupView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBaseMMCController.onDestroy();
	}

	/**
	 * 1.初始化TopBarView<br>
	 * 2.初始化BottomBarView<br>
	 * 3.初始化Title<br>
	 */
	private void setupView() {
		MMCTopBarView topbarview = mBaseMMCController.getTopBarView();
		MMCBottomBarView bottombarview = mBaseMMCController.getBottomBarView();

		// Subclass hooks receive the bars even when they are hidden by their show flags.
		setupTopBarView(topbarview);
		setupBottomBarView(bottombarview);

		// setup top title
		setupTopTitle(topbarview.getTopTextView());

		// setup top bar button
		setupTopLeftBottom(topbarview.getLeftButton());
		setupTopRightBottom(topbarview.getRightButton());
	}

	@Override
	public void setTitle(CharSequence title) {
		// The controller returns false until a top bar exists, for example before setContentView,
		// and then the window title is set instead.
		if (!mBaseMMCController.setTitle(title)) {
			super.setTitle(title);
		}
	}

	@Override
	public void setTitle(int titleId) {
		if (!mBaseMMCController.setTitle(titleId)) {
			super.setTitle(titleId);
		}
	}

	/**
	 * 设置TopTextView
	 * @param textview
	 */
	protected void setupTopTitle(TextView textview) {
		// XXX 如果子类需要设置Title名称， 请重载该方法
	}

	/**
	 * 设置Topbar左Button
	 * @param button 默认是返回键功能
	 */
	protected void setupTopLeftBottom(Button button) {
		// 默认左按钮是返回键, 如果需要修改左按钮功能 请重载该方法
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The default back action just finishes this activity.
				finish();
			}
		});
	}

	/**
	 * 设置Topbar右Button
	 * @param button 不默认设置功能
	 */
	protected void setupTopRightBottom(Button button) {
		// 右按钮 XXX 需要时，再设置功能
	}

	/**
	 * 设置底部BottomBarView<br>
	 * 默认不设置竖屏状态下BottomBarView，如果需要设置功能， 请重载该方法<br>
	 * 
	 * @param bottombarView
	 */
	protected void setupBottomBarView(MMCBottomBarView bottombarView) {
		// 竖屏状态下不需要任何功能
	}

	/**
	 * 设置顶部OMS_TopBarView<br>
	 * 默认不设置竖屏状态下TopBarViwe，如果需要设置功能，请重载该方法<br>
	 * 
	 * @param topbarview
	 */
	protected void setupTopBarView(MMCTopBarView topbarview) {
		// 竖屏状态下不需要任何功能
	}

	@Override
	public void requestAds(boolean isShowAds) {
		mBaseMMCController.requestAds(isShowAds);
	}

	@Override
	public void setFirstActivity(boolean isFirstActivity) {
		mBaseMMCController.setFirstActivity(isFirstActivity);
	}

	/**
	 * Returns the same flag as isShowAdsView.
	 */
	public boolean isShowingAdsView() {
		return mBaseMMCController.isShowAdsView();
	}

	// ---对外方法接口---
	@Override
	public ViewGroup getBottomLayout() {
		// Searches the whole window, so this returns null until setContentView has installed the
		// frame.
		return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
	}
	
	@Override
	public void requestTopView(boolean isShowTopView) {
		mBaseMMCController.requestTopView(isShowTopView);
	}
	
	@Override
	public void requestBottomView(boolean isShowBottomView) {
		mBaseMMCController.requestBottomView(isShowBottomView);
	}

	@Override
	public MMCTopBarView getTopBarView() {
		return mBaseMMCController.getTopBarView();
	}

	@Override
	public MMCBottomBarView getBottomBarView() {
		return mBaseMMCController.getBottomBarView();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public MMCAdView getAdView() {
		return mBaseMMCController.getAdView();
	}

	@Override
	public boolean isShowAdsView() {
		return mBaseMMCController.isShowAdsView();
	}
	
	@Override
	public boolean isShowTopView() {
		return mBaseMMCController.isShowTopView();
	}

	@Override
	public boolean isShowBottomView() {
		return mBaseMMCController.isShowBottomView();
	}

	@Override
	public boolean isFirstActivity() {
		return mBaseMMCController.isFirstActivity();
	}
}
