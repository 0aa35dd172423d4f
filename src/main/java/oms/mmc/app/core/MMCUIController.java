/*
 * Builds a frame layout that holds a caller's content view together with a top bar, a bottom bar
 * and an ad view, and switches those parts between visible and gone. onCreate must run first,
 * because initContentView inflates the frame using the stored activity. Until initContentView
 * runs, the bar fields are null. A request call then only records its flag, and initContentView
 * applies that flag later. The view lookups search the frame only, not the window.
 */
package oms.mmc.app.core;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.umeng.update.UmengUpdateAgent;

import oms.mmc.R;
import oms.mmc.tools.Umeng;
import oms.mmc.util.Util;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class MMCUIController implements MMCUIInterface {

	Activity mActivity;
	// --- draw view ---
	ViewGroup mContainerView;
	MMCTopBarView mTopBarView;
	MMCBottomBarView mBottomBarView;
	MMCAdView mAdView;
	
	View mBaseContainerView;
	View mMainView;
	
	/**
	 * Defaults are ads shown, top bar shown and bottom bar hidden. They are applied when the frame
	 * is built.
	 */
	boolean isShowAdsView = true;
	boolean isShowTopView = true;
	boolean isShowBottomView = false;
	boolean isFirstActivity = false;
	
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		mActivity = activity;
		// Read only here, so setFirstActivity(true) has to be called before onCreate for the
		// update check to run.
		if (isFirstActivity) {
			if (Umeng.isUmengEnable()) {
				UmengUpdateAgent.update(mActivity);
			}
		}
	}

	public void initContentView(View contentView) {
		// A new frame is inflated on each call, replacing any earlier one and its bar references.
		mBaseContainerView = LayoutInflater.from(mActivity).inflate(R.layout.oms_mmc_base_layout, null);
		mMainView = contentView;
		
		mTopBarView = findViewById(R.id.oms_mmc_bottom_mmtopbarview);
		mContainerView = findViewById(R.id.oms_mmc_base_container_layout);
		mBottomBarView = findViewById(R.id.oms_mmc_bottom_mmbottombarview);
		mAdView = findViewById(R.id.oms_mmc_bottom_mm_adview);

        // The content view's background moves to the frame root, so it fills behind the bars as
        // well. setBackground needs Jelly Bean, and older versions use setBackgroundDrawable.
        Drawable bg = mMainView.getBackground();
        if (bg != null) {
            if (Util.hasJellyBean()) {
                findViewById(R.id.oms_mmc_base_layout).setBackground(bg);
                mMainView.setBackground(null);
            } else {
                findViewById(R.id.oms_mmc_base_layout).setBackgroundDrawable(bg);
                mMainView.setBackgroundDrawable(null);
            }
        }
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mContainerView.addView(mMainView,params);
		
		// These apply any show flags recorded before the frame existed.
		setViewVisibility(mAdView, isShowAdsView);
		setViewVisibility(mTopBarView, isShowTopView);
		setViewVisibility(mBottomBarView, isShowBottomView);
	}

	public void onDestroy() {
	    if (mAdView != null) {
	        // The ad view receives the first-activity flag when it is released.
	        mAdView.release(mActivity, isFirstActivity);
	    }
	}
	
	public boolean setTitle(CharSequence title) {
        // Returns true only when a top bar exists, which tells the caller whether to fall back to
        // the window title.
        boolean b = false;
		if (mTopBarView != null) {
			mTopBarView.getTopTextView().setText(title);
			b = true;
		}
		return b;
	}
	
	public boolean setTitle(int titleId) {
		boolean b = false;
        if (mTopBarView != null) {
            mTopBarView.getTopTextView().setText(titleId);
            b = true;
        }
        return b;
    }

	public View getBaseContainerView() {
		return mBaseContainerView;
	}
	
	@Override
	public <T extends View> T findViewById(int id) {
		// The generic return lets the caller choose the type without a cast. A mismatch fails with
		// ClassCastException at the call site. This returns null before initContentView.
		return mBaseContainerView != null ? mBaseContainerView.findViewById(id) : null;
	}
	
	@Override
	public Activity getActivity() {
		return mActivity;
	}
	
	public ViewGroup getContainerView() {
		return mContainerView;
	}
	
	public View getMainView() {
		return mMainView;
	}
	
	@Override
	public MMCAdView getAdView() {
		return mAdView;
	}

	@Override
	public MMCTopBarView getTopBarView() {
		return mTopBarView;
	}
	
	@Override
	public MMCBottomBarView getBottomBarView() {
		return mBottomBarView;
	}

	@Override
	public ViewGroup getBottomLayout() {
		// Unlike findViewById, this has no null check, so it needs initContentView to have run.
		return (ViewGroup) mBaseContainerView.findViewById(R.id.oms_mmc_bottom_layout);
	}
	
	@Override
	public boolean isShowAdsView() {
		return isShowAdsView;
	}
	
	@Override
	public boolean isShowTopView() {
		return isShowTopView;
	}
	
	@Override
	public boolean isShowBottomView() {
		return isShowBottomView;
	}
	
	@Override
	public boolean isFirstActivity() {
		return isFirstActivity;
	}
	
	@Override
	public void setFirstActivity(boolean isFirstActivity) {
		this.isFirstActivity = isFirstActivity;
	}
	
	@Override
	public void requestTopView(boolean isShowTopView) {
		// The flag is stored even when the bar is null, so a later initContentView still applies
		// it.
		this.isShowTopView = isShowTopView;
		setViewVisibility(mTopBarView, isShowTopView);
	}
	
	@Override
	public void requestBottomView(boolean isShowBottomView) {
		this.isShowBottomView = isShowBottomView;
		setViewVisibility(mBottomBarView, isShowBottomView);
	}
	
	@Override
	public void requestAds(boolean isShow) {
		this.isShowAdsView = isShow;
		setViewVisibility(mAdView, isShow);
	}
	
	private void setViewVisibility(View view, boolean visibility) {
		if (view != null) {
			// GONE removes the view from layout, so the content area grows into the freed space.
			view.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
	}
}
