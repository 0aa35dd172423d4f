/*
 * Wraps an activity's main view in a frame inflated from a library layout, with a top bar, bottom
 * bar, ad view and ad size bar around a container. Callers set the flags, call onCreate to supply
 * the activity, then call initContentView with the main view. The flags set before that call
 * decide which layout is inflated and which parts are shown. Each request method updates a flag
 * and the matching view's visibility. The lifecycle methods pass pause, resume and destroy on to
 * the two ad views.
 */
package app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.R;
import oms.mmc.util.CommonUtils;
import oms.mmc.widget.MMCAdSizeView;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * MMCLayout。Layout容器布局，通过操作该Layout，配置产品UI等内容 <br>
 * MMCTopBarView 顶部TopBar、 <br>
 * MMCBottomBarView 底部TabBar、 <br>
 * MMCAdView Ad显示视图、 <br>
 * MMCAdSizeView Ad尺寸
 */
@SuppressLint("NewApi")
public class BaseActivityLayout implements BaseLayoutApi {
	public boolean showBaseLayout = true;
	
	/**
	 * Set by onCreate, and initContentView inflates the frame with it, so onCreate must come
	 * first.
	 */
	public Activity activity;
	/** 第一次启动的Activity，还是子Activity,默认为否 */
	public boolean firstActivity = false;
	
	/** 底部显示Bar */
	public MMCBottomBarView bottomBarView;
	/** 功能显示隐藏的区别 */
	public boolean showBottomView = false;
	
	/** 顶部显示Bar */
	public MMCTopBarView topBarView;
	/** 功能显示隐藏的区别 */
	public boolean showTopView = true;

	/** 悬浮的状态 */
	public boolean floatTopView = false;
	
	/** 显示Ad选择条 */
	public MMCAdSizeView adSizeView;
	/** 功能显示隐藏的区别 */
	public boolean showAdsSizeView = true;
	
	/** Ad被请求显示 */
	public MMCAdView adView;
	/** 功能显示隐藏的区别 */
	public boolean showAdsView = true;
	
	
	/** 布局 */
	public View baseView;
	/** 包含container */
	public ViewGroup containerView;
	/** 实际Activity主布局 */
	public View mainView;

	/* Activity life cycle */
	/**
	 * onCreate
	 */
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
	}


	/**
	 * The ad views stay null until initContentView has run, which is why each call is guarded.
	 */
	public void onDestroy() {
		if (adView != null) adView.onDestroy();
		if (adSizeView != null) adSizeView.onDestroy();
	}

	public void onPause() {
		if (adView != null) adView.onPause();
		if (adSizeView != null) adSizeView.onPause();
	}
	
	public void onResume() {
		if (adView != null) adView.onResume();
		if (adSizeView != null) adSizeView.onResume();
	}

	/**
	 * Looks only inside the inflated frame, not the whole activity, and returns null before
	 * initContentView. The cast is unchecked, so a wrong target type fails in the caller.
	 */
	public <T extends View> T findViewById(int id) {
		if (baseView != null) return (T) baseView.findViewById(id);
		return null;
	}

	/**
	 * Returns false and leaves the title unchanged when there is no top bar, for example before
	 * initContentView.
	 */
	public boolean setTitle(CharSequence txt) {
		if (topBarView != null) {
			topBarView.getTopTextView().setText(txt);
			return true;
		}

		return false;
	}

	public boolean setTitle(int resid) {
		if (topBarView != null) {
			topBarView.getTopTextView().setText(resid);
			return true;
		}
		
		return false;
	}
	
	@Override
	public MMCAdView getAdView() {
		return adView;
	}

	public View getBaseContainerView() {
		return baseView;
	}

	@Override
	public MMCBottomBarView getBottomBarView() {
		return bottomBarView;
	}
	
	@Override
	public ViewGroup getBottomLayout() {
		// Unlike the other getters, this dereferences baseView, so it must not be called before
		// initContentView.
		return (ViewGroup) (baseView.findViewById(R.id.oms_mmc_bottom_layout));
	}

	public ViewGroup getContainerView() {
		return containerView;
	}

	public View getMainView() {
		return mainView;
	}

	@Override
	public MMCTopBarView getTopBarView() {
		return topBarView;
	}

	public void initContentView(View mainView) {
		// floatTopView is read only here, so it has to be set before this call to pick the
		// floating-top layout.
		int layout = R.layout.oms_mmc_base_layout;
		if(floatTopView) {
			layout = R.layout.oms_mmc_base_layout_float_top;
		}
		// Inflated with no parent, so attaching baseView to the window is left to the caller.
		baseView = LayoutInflater.from(activity).inflate(layout, null);
		this.mainView = mainView;

		/* 初始化容器 */
		topBarView = findViewById(R.id.oms_mmc_bottom_mmtopbarview);
		// A lookup yields null if the chosen layout lacks that id. setViewVisible tolerates null,
		// but containerView must exist for the addView below.
		containerView = findViewById(R.id.oms_mmc_base_container_layout);
		bottomBarView = findViewById(R.id.oms_mmc_bottom_mmbottombarview);
		adView = findViewById(R.id.oms_mmc_bottom_mm_adview);
		adSizeView = findViewById(R.id.oms_mmc_ads_size);

		// -1 is MATCH_PARENT, so the main view fills the container in both directions.
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(-1, -1);
		/* 直接替换MainView背景 */
		Drawable bg = this.mainView.getBackground();
		// The main view's background moves to the frame root so it spans the bars too, and the
		// main view's own is cleared so it is not drawn twice.
		if (bg != null) {
			// setBackground is only available from Jelly Bean; older versions fall back to
			// setBackgroundDrawable.
			if (CommonUtils.hasJellyBean())  {
				findViewById(R.id.oms_mmc_base_layout).setBackground(bg);
				this.mainView.setBackground(null);
			} else {
				findViewById(R.id.oms_mmc_base_layout).setBackgroundDrawable(bg);
				this.mainView.setBackgroundDrawable(null);
			}
		}
		/* 添加主界面 */
		containerView.addView(this.mainView, lps);

		/* adView设置 */
		setViewVisible(adView, showAdsView);
		// These calls apply the flags as they stand now, so requests made before initContentView
		// take effect here.
		setViewVisible(adSizeView, showAdsSizeView);
		/* topBarView设置 */
		setViewVisible(topBarView, showTopView);
		/* bottomBarView设置 */
		setViewVisible(bottomBarView, showBottomView);
	}

	@Override
	public boolean isFirstActivity() {
		return firstActivity;
	}
	@Override
	public boolean isShowAdsSizeView() {
		return showAdsSizeView;
	}
	@Override
	public boolean isShowAdsView() {
		return showAdsView;
	}
	@Override
	public boolean isShowBottomView() {
		return showBottomView;
	}
	@Override
	public boolean isShowTopView() {
		return showTopView;
	}

	@Override
	public void requestAds(boolean show) {
		// The flag is stored even while the view is still null, so an early request still applies
		// when the frame is built.
		this.showAdsView = show;
		setViewVisible(adView, show);
	}

	@Override
	public void requestAdsSize(boolean show) {
		this.showAdsSizeView = show;
		setViewVisible(adSizeView, show);
	}

	@Override
	public void requestBottomView(boolean show) {
		this.showBottomView = show;
		setViewVisible(bottomBarView, show);
	}
	
	@Override
	public void requestFloatTopView(boolean float_top) {
		// Only recorded: it affects the next initContentView, and does not change a frame that is
		// already inflated.
		this.floatTopView  = float_top;
	}

	@Override
	public void requestTopView(boolean show) {
		this.showTopView = show;
		setViewVisible(topBarView, show);

		// The view with id oms_mmc_top_shadowview is shown or hidden together with the top bar.
		View openNewActivityInTop = findViewById(R.id.oms_mmc_top_shadowview);
		setViewVisible(openNewActivityInTop, show);
	}

	@Override
	public void setFirstActivity(boolean firstActivity) {
		this.firstActivity = firstActivity;
	}
	

	/**
	 * Hidden views use GONE, so they take no space and the container expands into it; null views
	 * are ignored.
	 */
	public final void setViewVisible(View v, boolean visible) {
		if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
