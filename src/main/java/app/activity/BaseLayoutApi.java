/*
 * Implemented by BaseActivityLayout: requesting and reading visibility of the top bar, bottom bar,
 * ad view and ad size bar, getting those views, and flagging the first activity.
 */
package app.activity;

import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public interface BaseLayoutApi {
	MMCBottomBarView getBottomBarView();
	
	ViewGroup getBottomLayout();

	void requestBottomView(boolean show);
	boolean isShowBottomView();

	
	MMCTopBarView getTopBarView();
	void requestTopView(boolean show);
	void requestFloatTopView(boolean float_top);
	boolean isShowTopView();

	
	MMCAdView getAdView();
	boolean isShowAdsView();
	void requestAds(boolean show);
	
	boolean isShowAdsSizeView();
	void requestAdsSize(boolean show);
	
	boolean isFirstActivity();
	void setFirstActivity(boolean firstActivity);
}
