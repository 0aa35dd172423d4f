/*
 * Wraps each screen's content in a shared frame of top bar, bottom bar and ad area, built and held
 * by an MMCUIController, and forwards the frame's settings and queries to that controller. Content
 * enters through setContentView: a layout ID is first inflated into a View, the controller wraps
 * that view, the controller's container becomes the real activity content, and then the setup
 * hooks run on the bar views. Subclasses customize the bars by overriding the empty setup hooks,
 * which run inside setContentView. Fragment replacement here targets the frame's base layout by
 * default.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

public class BaseMMCFragmentActivity extends BaseFragmentActivity implements MMCUIInterface{
	
	/**
	 * onCreate hands it this activity and the saved state, and setContentView later hands it the
	 * content to wrap.
	 */
	MMCUIController mBaseMMCController = new MMCUIController();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mBaseMMCController.onCreate(this, savedInstanceState);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The null parent leaves the inflated view detached so the controller can place it in its
		// own container; as a result, layout params on the XML root are not applied.
		View content = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(content);
	}
	
	@Override
	public void setContentView(View mainView) {
		// The container is read only after initContentView has wrapped mainView, and that
		// container, not mainView, is what the activity shows.
		mBaseMMCController.initContentView(mainView);
		
		super.setContentView(mBaseMMCController.getBaseContainerView());
		
		// Runs last because the hooks use the bar views, which the getTopBarView doc says are not
		// ready before setContentView.
		setupView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBaseMMCController.onDestroy();
	}
	
	private void setupView(){
		MMCTopBarView topBarView = mBaseMMCController.getTopBarView();
		MMCBottomBarView bottomBarView = mBaseMMCController.getBottomBarView();
		
		setupTopBarView(topBarView);
		setupBottomBarView(bottomBarView);
		
		// setup top text
		setupTopTitle(topBarView.getTopTextView());
		setupTopLeftBottom(topBarView.getLeftButton());
		setupTopRightBottom(topBarView.getRightButton());
	}
	
	@Override
	public void setTitle(CharSequence title) {
		
		// The platform title is set only when the controller reports that it did not take the
		// text.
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
	
	protected void setupTopTitle(TextView topTextView) {
		
	}
	
	protected void setupTopLeftBottom(Button leftButton) {
		// Default left button: pop one fragment back-stack entry at once. When nothing is on the
		// back stack, popBackStackImmediate returns false and the press is handled as Back, which
		// normally leaves the activity.
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(!getSupportFragmentManager().popBackStackImmediate()){
					BaseMMCFragmentActivity.this.onBackPressed();
				}
			}
		});
		
	}
	
	
	/**
	 * This hook and the empty ones around it run once for each setContentView call, and subclasses
	 * override them to fill in the bars.
	 */
	protected void setupTopRightBottom(Button rightButton) {
		
	}
	
	protected void setupBottomBarView(MMCBottomBarView bottomBarView) {
		
	}
	
	protected void setupTopBarView(MMCTopBarView topBarView) {
		
	}
	
	@Override
	public void requestAds(boolean is) {
		mBaseMMCController.requestAds(is);
	}
	
	@Override
	public void setFirstActivity(boolean isFirst) {
		mBaseMMCController.setFirstActivity(isFirst);
	}
	
	/**
	 * Returns the same value as isShowAdsView.
	 */
	public boolean isShowingAdsView() {
		return mBaseMMCController.isShowAdsView();
	}




	@Override
	public ViewGroup getBottomLayout() {
		// Looked up by ID on each call, so it returns null before content is set or when the frame
		// has no view with that ID.
		return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
	}

	@Override
	public void requestTopView(boolean requestTop) {
		mBaseMMCController.requestTopView(requestTop);
	}

	@Override
	public void requestBottomView(boolean requestBottom) {
		mBaseMMCController.requestBottomView(requestBottom);
	}
	
	/**
	 * 获得TopBar的View。
	 * 如果访问是空指针异常，请在{@link #setContentView(View)}以后再访问。
	 * Top for the View TopBar.
	 * The access is a null pointer exception, please access after the {@link #setContentView(View)} in.
	 * @return
	 */
	@Override
	public MMCTopBarView getTopBarView() {
		return mBaseMMCController.getTopBarView();
	}
	
	/**
	 * BottomBar的View
	 * BottomBar of the View
	 * @return
	 */
	@Override
	public MMCBottomBarView getBottomBarView(){
		return mBaseMMCController.getBottomBarView();
	}
	
	public void replaceFragment(Fragment fragment){
		// Uses the open transition and an unnamed back-stack entry. Because the base
		// replaceFragment always adds to the back stack, the top left button can later pop this
		// change.
		replaceFragment(fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
	}
	
	public void replaceFragment(Fragment fragment, int transit, String name){
		replaceFragment(R.id.oms_mmc_base_layout, fragment, transit, name);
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
