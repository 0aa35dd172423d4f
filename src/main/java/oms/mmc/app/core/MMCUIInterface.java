/*
 * Declares the frame operations shared by the activity base and its controller: access to the
 * frame's views, the show flags for the top bar, bottom bar and ad view, and the first-activity
 * flag.
 */
package oms.mmc.app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public interface MMCUIInterface {

	
	/**
	 * The result type follows the caller's target, so no explicit cast is needed.
	 */
	public <T extends View> T findViewById(int id);
	
	public Activity getActivity();
	
	public MMCAdView getAdView();
	
	public MMCTopBarView getTopBarView();
	
	public MMCBottomBarView getBottomBarView();

	public ViewGroup getBottomLayout();

	public boolean isShowAdsView();
	
	public boolean isShowTopView();
	
	public boolean isShowBottomView();
	
	public boolean isFirstActivity();
	
	public void setFirstActivity(boolean isFirstActivity);
	
	public void requestTopView(boolean isShowTopView);

    public void requestBottomView(boolean isShowBottomView);

	public void requestAds(boolean isShow);
	
}
