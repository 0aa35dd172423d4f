/*
 * Builds and styles the buttons for an activity's top-bar popup menu and its bottom bar, and wires
 * each button to an action such as rating, feedback, sharing a screenshot or a HelperUtil page.
 * setupTopBarView and setupBottomBarView are the entry points. They call the protected button
 * factories, and each factory creates a Button, styles it with setMenuButton or setBottomButton,
 * and sets its text, icon and click handler. Subclasses can override any factory, getShareContent
 * or a setup method to change the UI.
 */
package oms.mmc.versionHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import oms.mmc.util.MMCUtil;
import oms.mmc.versionHelper.util.HelperUtil;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * UI的相关控制类<br>
 * 可以通过继承这个类来修改UI
 */
public class UiManager {
	/**
	 * Every button is created with this activity, and its resources, package name and window are
	 * read from it.
	 */
	private Activity mActivity;
	private ActionListener actionListener;

	public UiManager(Activity activity) {
		mActivity = activity;
		// A default listener that does nothing is installed so goShare can call it without a null
		// check; setActionListener replaces it.
		actionListener = new ActionListener();
	}

	/**
	 * 获取设置的Context
	 */
	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * 标题栏对应的评分设置
	 */
	public Button getTopMarkingButton(final MMCTopBarView topbarview) {
		Button btn = new Button(getActivity());
		btn.setText(R.string.base_I_want_to_mark);
		btn.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.base_pinfen_nor), null, null, null);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				topbarview.getPopupWindow().dismiss();
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity().startActivity(intent);
				} catch (Exception ex) {
					// If no app handles the URI, startActivity throws; the exception is only
					// printed, so the click just closes the popup.
					ex.printStackTrace();
				}
			}
		});
		setMenuButton(btn);
		return btn;
	}

	/**
	 * 反馈设置
	 */
	public Button getTopFeedbackButton(final MMCTopBarView topbarview) {
		// A click looks up this app's ApplicationInfo and passes its label to MMCUtil.goAdvise.
		Button btn2 = new Button(getActivity());
		btn2 = new Button(getActivity());
		btn2.setText(R.string.base_feedback);
		btn2.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.base_feedback), null, null, null);
		btn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				topbarview.getPopupWindow().dismiss();
				PackageManager pm = v.getContext().getPackageManager();
				try {
					// Flags 0 asks for no extra data; a lookup failure is caught and printed, so
					// feedback is skipped.
					ApplicationInfo appinfo = pm.getApplicationInfo(v.getContext().getPackageName(), 0);
					String versionname = pm.getApplicationLabel(appinfo).toString();
					MMCUtil.goAdvise(v.getContext(), versionname);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		setMenuButton(btn2);
		return btn2;
	}

	/**
	 * 分享设置
	 */
	public Button getTopShareAppButton(final MMCTopBarView topbarview) {
		// setupTopBarView does not add this button, so it appears only where a caller adds it.
		Button btn1 = new Button(getActivity());
		btn1 = new Button(getActivity());
		btn1.setText(R.string.base_share_app);
		btn1.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.base_fenxiang_btn), null, null, null);
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				topbarview.getPopupWindow().dismiss();
				goShare();
			}
		});
		setMenuButton(btn1);
		return btn1;
	}

	/**
	 * 设置TopBarView的样式
	 * 
	 * @param topbarview
	 */
	public void setupTopBarView(MMCTopBarView topbarview) {
		// Enables the popup and fills it with the rating button and then the feedback button; each
		// button keeps topbarview so it can close the popup.
		topbarview.setEnablePopupWindows(true);
		topbarview.addTopPopupWindowItem(getTopMarkingButton(topbarview));
		topbarview.addTopPopupWindowItem(getTopFeedbackButton(topbarview));
	}

	protected String getShareContent() {
		// Empty by default, so a share carries only the screenshot, subject and title until a
		// subclass returns text.
		return "";
	}

	@SuppressLint("NewApi")
	protected void setMenuButton(Button button) {
		// Menu text uses dip, while setBottomButton uses sp, so only bottom-bar text follows the
		// user's font scale.
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		button.setTextColor(Color.WHITE);

		// setBackground exists from API 16 on, and older versions take setBackgroundDrawable,
		// hence the NewApi suppression; null removes the default button background.
		if (Build.VERSION.SDK_INT >= 16) {
			button.setBackground(null);
		} else {
			button.setBackgroundDrawable(null);
		}
	}

	// -----------------------------------------------------------------------
	// 底部菜单栏
	// -----------------------------------------------------------------------

	/**
	 * 得到灵机板块的最底层的信息
	 */
	protected Button getBottomDrameVexShopButton() {
		Button drameVexShopBtn = new Button(getActivity());
		setBottomButton(drameVexShopBtn);
		drameVexShopBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the intent HelperUtil.getDefaultBrowser builds for the fixed shop URL.
				getActivity().startActivity(HelperUtil.getDefaultBrowser(
						"http://m.shop.example/ljms/Html/Shop/index.html", // 灵机商城的URL
						getActivity()));
			}
		});
		drameVexShopBtn.setText(R.string.base_fortune_shop);
		drameVexShopBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_zixun_btn), null, null);
		return drameVexShopBtn;
	}

	/**
	 * 得到灵机板块的最底层的大师亲算
	 */
	protected Button getBottomQinSuanButton() {
		Button qinSuanBtn = new Button(getActivity());
		setBottomButton(qinSuanBtn);
		qinSuanBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HelperUtil.openQinSuan(getActivity());
			}
		});
		qinSuanBtn.setText(R.string.base_dashiqinsuan);
		qinSuanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_dashiqinsuan), null, null);
		return qinSuanBtn;
	}

	/**
	 * 分享方法，你可以自己调用这个方法进行分享
	 */
	public void goShare() {
		// 创建分享内容
		// 如果你需要在分享结果展示一些自定义的信息，可以重写以下方法
		String content = getShareContent();
		// 重新设置分享主题，供分享的时候进行判读
		String subject = getActivity().getString(R.string.base_share_result);
		// 重新设置分享的标题，供分享的时候使用
		String title = getActivity().getString(R.string.base_share_result);

		// Ad visibility is saved, ads are switched off for the capture, and the saved state is
		// restored afterwards; with the default listener all three calls do nothing.
		boolean isShowingAdsView = actionListener.isShowingAdsView();
		actionListener.requestAds(false);

		// Captures the whole decor view as an RGB_565 bitmap saved as JPEG at quality 100, with
		// subject and title both set to the share-result string.
		MMCUtil.goSharePhoto(getActivity(), getActivity().getWindow().getDecorView(), Bitmap.CompressFormat.JPEG, 100, Bitmap.Config.RGB_565, subject, title, content);

		actionListener.requestAds(isShowingAdsView);
	}

	protected Button getBottomShareButton() {
		Button shareBtn = new Button(getActivity());
		setBottomButton(shareBtn);
		shareBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goShare();
			}
		});
		shareBtn.setText(R.string.base_share_result);
		shareBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_fenxiang_btn), null, null);
		return shareBtn;
	}

	protected Button getBottomMoreInfoButton() {
		// The setup methods place this button in the more popup, not in the bar itself.
		Button moreInfoBtn = new Button(getActivity());
		setBottomButton(moreInfoBtn);
		moreInfoBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HelperUtil.openMoreInfo(getActivity());
			}
		});
		moreInfoBtn.setText(R.string.base_more_info);
		moreInfoBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_zixun_btn), null, null);
		return moreInfoBtn;
	}

	protected Button getBottomMoreButton(final MMCBottomBarView bottombarView) {
		Button moreBtn = new Button(getActivity());
		setBottomButton(moreBtn);
		moreBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the popup that holds the items added with addMoreBarItem.
				bottombarView.showPopupWindows();
			}
		});
		moreBtn.setText(R.string.base_more_function);
		moreBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_gongneng_btn), null, null);
		return moreBtn;
	}

	protected Button getBottomMoreAppButton() {
		Button moreBtn = new Button(getActivity());
		setBottomButton(moreBtn);
		moreBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the clicked view's context; the setup methods shown never add this button.
				HelperUtil.openCnBaoKu(v.getContext());
			}
		});
		moreBtn.setText(R.string.base_moreapp);
		moreBtn.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.base_moreapp_btn), null, null);
		return moreBtn;
	}

	protected void setBottomSytle(MMCBottomBarView bottombarView) {
		// Sets the bar background and its more-popup background; both setup variants call this
		// first.
		bottombarView.setBackgroundResource(R.drawable.base_bottom_banner);
		bottombarView.getMorePopupWindows().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.base_gongneng_bg));
	}

	/**
	 * 配置底部栏
	 * 
	 * @param bottombarView
	 */
	public void setupBottomBarView(MMCBottomBarView bottombarView) {
		// The default uses the GM layout; a subclass can override this to call
		// setupCNBottomBarView instead.
		setupGMBottomBarView(bottombarView);
	}

	protected void setupCNBottomBarView(MMCBottomBarView bottombarView) {
		// 内容设置
		setBottomSytle(bottombarView);
		// Four buttons go into the bar in this order, and the more-info button goes into the popup
		// that the last one opens.
		bottombarView.addBottomBarItem(getBottomDrameVexShopButton());
		bottombarView.addBottomBarItem(getBottomQinSuanButton());
		bottombarView.addBottomBarItem(getBottomShareButton());
		bottombarView.addMoreBarItem(getBottomMoreInfoButton());
		bottombarView.addBottomBarItem(getBottomMoreButton(bottombarView));
	}

	protected void setupGMBottomBarView(MMCBottomBarView bottombarView) {
		// 内容设置
		setBottomSytle(bottombarView);
		bottombarView.addBottomBarItem(getBottomDrameVexShopButton());
		bottombarView.addBottomBarItem(getBottomQinSuanButton());
		bottombarView.addBottomBarItem(getBottomShareButton());
		bottombarView.addMoreBarItem(getBottomMoreInfoButton());
		bottombarView.addBottomBarItem(getBottomMoreButton(bottombarView));
	}

	public static void setBottomButton(Button button) {
		// Static so other code can give its buttons the bottom-bar look: no padding, no background
		// and white 16sp text.
		button.setPadding(0, 0, 0, 0);

		if (Build.VERSION.SDK_INT >= 16) {
			button.setBackground(null);
		} else {
			button.setBackgroundDrawable(null);
		}

		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	}

	public void setActionListener(ActionListener actionListener) {
		// Must not be null, because goShare calls it without a check.
		this.actionListener = actionListener;
	}

	/**
	 * By default this reports no ad showing and ignores requests; subclass it so goShare can hide
	 * and restore an ad view.
	 */
	public static class ActionListener {
		public void requestAds(boolean b) {
		}

		public boolean isShowingAdsView() {
			return false;
		}
	}
}
