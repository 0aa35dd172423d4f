/*
 * Shows one LingFu group, picked from the shared FuDataManager list by type - 1 and subType, as a
 * paged LingFuLayout, and routes taps to the QING, KAIGUANG and JIACHI payments, the user label
 * dialog, the live wallpaper chooser and guide tips. When no list is cached, onCreate sets
 * needLoadFu and waits for onFuDataChanged, which also finishes work deferred by onPaySuccess and
 * onActivityResult. The inner FuAdapter inflates and binds each page, choosing its look from the
 * time since purchase, first KAIGUANG, first JIACHI and last action. bindPage also sets flags that
 * onClick and onBannerClick read later.
 */
package oms.mmc.fu;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constants.AppKeys;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.guide.highlight.HighLightManager;
import oms.mmc.fortunetelling.baselibrary.guide.highlight.HighLightPresenter;
import oms.mmc.fortunetelling.baselibrary.logpick.event.LogPicker;
import oms.mmc.fortunetelling.baselibrary.order.OrderContract;
import oms.mmc.fortunetelling.baselibrary.util.MarketCommentUtil;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.CommentDialog;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.data.FuDataListener;
import oms.mmc.fu.module.data.FuDataManager;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.dialog.DateTimePicker;
import oms.mmc.fu.ui.dialog.FuShuoMingDialog;
import oms.mmc.fu.ui.dialog.HuaFuDialog;
import oms.mmc.fu.ui.shape.FlyingBitmapShape;
import oms.mmc.fu.ui.shape.RandomShape;
import oms.mmc.fu.util.EventLogger;
import oms.mmc.fu.util.FuAsyncTask;
import oms.mmc.fu.util.FuLauncher;
import oms.mmc.fu.util.FuPrefs;
import oms.mmc.fu.util.FuRequestHelper;
import oms.mmc.fu.util.FuUtils;
import oms.mmc.fu.view.EditBySpaceLayout;
import oms.mmc.fu.view.ExitAnimListener;
import oms.mmc.fu.view.FiveFuLayout;
import oms.mmc.fu.view.FiveFuView;
import oms.mmc.fu.view.FourFuLayout;
import oms.mmc.fu.view.FuView;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.fu.view.JiaChiEndAction;
import oms.mmc.fu.view.KaiGuangEndAction;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.NestHorizontalScrollView;
import oms.mmc.fu.view.PageMarginUpdateListener;
import oms.mmc.fu.view.PageScrollListener;
import oms.mmc.fu.view.PageScrollUpdateListener;
import oms.mmc.fu.view.QingFuAnimListener;
import oms.mmc.fu.view.ScaleDownEndListener;
import oms.mmc.fu.view.ShapeEntity;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.fu.view.UnknowFuLayout;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.util.AppUtil;
import oms.mmc.util.PrefsUtil;
import oms.mmc.util.StringEncoder;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.CustomDialog;
import oms.mmc.widget.FontButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the views it builds or inflates, and receives the LingFuLayout,
 * highlight and data callbacks; payment runs through the base class pay() with the
 * onPreparePayment and onPaySuccess hooks. In the comments below, QING, KAIGUANG and JIACHI mean
 * the isQingfu, isKaiguang and isJiachi states of a LingFu.
 */
public class FyLingFuActivity extends BaseFuActivity2 implements View.OnClickListener,
		HighLightManager.OnShowListener, FuDataListener, LingFuLayout.OnLingFuListener {

	/**
	 * Created in initLingFuLayout and replaced when onFuDataChanged rebuilds the screen; it stays
	 * null until the fu list is available, which onBackPressed and onPause check for.
	 */
	LingFuLayout lingFuLayout;
	/**
	 * The group LingFu for this screen; its list holds one LingFu per page, and FuAdapter reads it
	 * for the page count, the items and the title text.
	 */
	LingFu fu;
	/**
	 * The LingFu that the pay and label actions act on; when it is null, onClick pays QING or
	 * shows a toast, and onPreparePayment falls back to a reset clone of fu.
	 */
	LingFu currentFu;
	/**
	 * Filled by showRecommend; when it is null a tap on buyText hides buyText instead of launching
	 * another fu.
	 */
	private LingFu recommendFu;
	int myLingFuActionCmd;
	/**
	 * type is 1-based, since every lookup uses type - 1; type 7 with subType 3, 6 or 7 selects the
	 * grouped page layout that FuAdapter builds and binds differently.
	 */
	int type;
	int subType;
	int cmd;
	FuDataManager fuDataManager;
	/**
	 * Set when a QING payment succeeds and consumed by the next onFuDataChanged, which needs the
	 * refreshed list to find the newly requested fu.
	 */
	private boolean waitingQingPay;
	ImageView statusImage;
	ImageView huaFuImage;
	private TextView nameText;
	private TextView commentText;
	private TextView buyText;
	private FontButton endButton;
	private ContentObserver contentObserver;
	/**
	 * Built by FuUtils.createFuBitmap for the first non-grouped page and reused for every later
	 * page and the preview; recycled in onDestroy.
	 */
	private Bitmap cachedBitmap;

	/**
	 * Main-looper handler created in onCreate; before that postDelayedRun drops its runnable.
	 */
	private Handler handler;
	UserService userService;
	/**
	 * paid is set by onPaySuccess and by a relayout and makes onPreviewClick refresh the data;
	 * effectActive and effectEnded are written by bindPage and decide whether a status tap in the
	 * JIACHI state pays at once or first opens a confirmation dialog.
	 */
	boolean paid, effectActive, effectEnded;
	/**
	 * Read from the enable_recommend_text preference in onCreate; stays false when the value is
	 * missing or is not valid JSON.
	 */
	private boolean enableRecommend;
	/**
	 * Consumed once by onResume, which then shows the sync toast to a logged-in user instead of
	 * the comment follow-up.
	 */
	boolean needToast;
	CustomDialog qianMingDialog;
	CustomDialog gongXiaoDialog;
	private CustomDialog tuiJianDialog;
	DialogInterface.OnClickListener dialogListener;
	/**
	 * Set when onCreate finds no cached list, so the first onFuDataChanged runs initFuList.
	 */
	private boolean needLoadFu;
	private BaseLingJiApplication application;
	/**
	 * Set by bindPage when the bound page reaches its due state; onBannerClick does nothing while
	 * it is false.
	 */
	boolean jiachiReady;
	TextView qingNumberText;
	/**
	 * Shown through qingNumberText only when it is nonzero and fu has no QING.
	 */
	int buyNumber;

	boolean spareFlag2;
	boolean needFineAnim;
	boolean spareFlag;
	/**
	 * Set by onActivityResult for types that are not closed at once; the next onFuDataChanged
	 * rebuilds the layout.
	 */
	private boolean needRelayout;
	/**
	 * tipShown tracks the end-button tip from onTipShow and tipShownFlag the status-image tip from
	 * showYinDaoTip; onBackPressed removes whichever one is set.
	 */
	boolean tipShown;
	boolean tipShownFlag;
	HighLightView highLightView;
	String actionExtra;
	/**
	 * Read from the intent when it carries the isComeFromMyLingFu flag; onTipHide replays a tap on
	 * the status image for 1 and on the label button for 0, while the default -1 does neither.
	 */
	int actionCmd;
	/**
	 * Parsed by checkGmDdfy from the user service; a positive value triggers the delayed
	 * GmDdfyRunnable.
	 */
	int houNian;
	HighLightView tipHighLightView;
	CustomDialog loginDialog;

	/**
	 * Every field starts cleared; the -1 in myLingFuActionCmd and actionCmd means that no action
	 * was requested.
	 */
	public FyLingFuActivity() {
		lingFuLayout = null;
		fu = null;
		currentFu = null;
		recommendFu = null;
		myLingFuActionCmd = -1;
		fuDataManager = null;
		type = 0;
		subType = 0;
		cmd = 0;
		waitingQingPay = false;
		statusImage = null;
		huaFuImage = null;
		nameText = null;
		commentText = null;
		buyText = null;
		qingNumberText = null;
		contentObserver = null;
		cachedBitmap = null;
		paid = false;
		enableRecommend = false;
		qianMingDialog = null;
		gongXiaoDialog = null;
		tuiJianDialog = null;
		needToast = false;
		dialogListener = null;
		needLoadFu = false;
		houNian = 0;
		tipShown = false;
		tipShownFlag = false;
		buyNumber = 0;
		actionCmd = -1;
		jiachiReady = false;
		spareFlag = false;
		needRelayout = false;
		effectActive = false;
		effectEnded = false;
		spareFlag2 = false;
		needFineAnim = false;
	}

	/**
	 * Takes string resource ids; both buttons get the same listener, so that listener must tell
	 * them apart by its which argument.
	 */
	final AlertDialog createConfirmDialog(final int titleId, final int contentId, final int positiveBtnId,
			final int negativeBtnId, final DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(this)
				.setMessage(contentId).setTitle(titleId).setNegativeButton(negativeBtnId, listener)
				.setPositiveButton(positiveBtnId, listener).create();
	}

	/**
	 * Converts the solar calendar to lunar cyclical indexes with LunarConverter and joins their
	 * cyclical names with the year, month, day and hour suffixes from resources. Calendar fields
	 * 1, 2, 5 and 11 are YEAR, MONTH (zero-based, hence the + 1), DAY_OF_MONTH and HOUR_OF_DAY.
	 */
	private String formatLunar(final Calendar calendar) {
		new StringBuilder("lunar =\u65b0year:").append(calendar.get(1)).append(" month:").append(calendar.get(2) + 1)
				.append(" day:").append(calendar.get(5)).append(" hour:").append(calendar.get(11));
		final Lunar lunar = LunarConverter.solarToLunar(calendar);
		final int cyclicalYear = lunar.getCyclicalYear();
		final int cyclicalMonth = lunar.getCyclicalMonth();
		final int cyclicalDay = lunar.getCyclicalDay();
		final int cyclicalTime = lunar.getCyclicalTime();
		new StringBuilder("lunar =year:").append(cyclicalYear).append(" month:").append(cyclicalMonth).append(" day:")
				.append(cyclicalDay).append(" hour:").append(cyclicalTime);
		// The names are built for year, month, day and hour and are joined in that order in the
		// return value.
		final String str2 = Lunar.getCyclicalString(this, cyclicalYear);
		final String str1 = Lunar.getCyclicalString(this, cyclicalMonth);
		final String str4 = Lunar.getCyclicalString(this, cyclicalDay);
		final String str3 = Lunar.getCyclicalString(this, cyclicalTime);
		return str2 + getString(R.string.fy_year) + str1 + getString(R.string.fy_month) + str4
				+ getString(R.string.fy_day) + str3 + getString(R.string.fy_hour);
	}

	/**
	 * Shows a highlight tip over the status image for lingfu; i == 1 selects the second image set,
	 * and the index ii goes to the tip's click listener together with the bitmap and i.
	 */
	private void showYinDaoTip(final int i, final LingFu lingfu) {
		if (lingfu == null)
			return;
		// Default choice is the yindaotip22 image with 4; with i == 1 it becomes the
		// kaiguang_jiaqiang image with 6.
		int ii = 4;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip22);
		if (i == 1) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindao_kaiguang_jiaqiang);
			ii = 6;
		}
		// QING with KAIGUANG but no JIACHI overrides this with the why_jiachi image and 5, or with
		// the jiachi_jiaqiang image and 6 when i == 1.
		if (lingfu.isQingfu() && lingfu.isKaiguang() && !lingfu.isJiachi()) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip_why_jiachi);
			ii = 5;
			if (i == 1) {
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindao_jiachi_jiaqiang);
				ii = 6;
			}
		}
		// An expired LingFu or one with JIACHI gets no tip.
		if (LingFu.isExpired(lingfu) || lingfu.isJiachi())
			return;
		// Only one such tip stays on screen, because the previous one is removed before a new one
		// is built.
		if (tipShownFlag && highLightView != null) {
			highLightView.remove();
			tipShownFlag = false;
		}
		final ImageView view = new ImageView(this);
		view.setImageBitmap(bitmap);
		final HighLightView highlightview = new HighLightView(this);
		// Anchored to the status image with a mask, a rounded rectangle of radius 25 and the tip
		// placed above the target.
		highlightview.targetView = statusImage;
		highlightview.showMask = true;
		highLightView = highlightview.setTipView(view);
		highLightView.locationType = HighLightView.LOCATIONTYPE.TOP;
		highLightView.maskType = HighLightView.MASK_TYPE.ROUNDRECT;
		highLightView = highLightView.setOffset(0).setRadius(25);
		view.setOnClickListener(new YinDaoTipClickListener(this, ii, bitmap, i));
		highLightView.dismissListener = new YinDaoTipDismissListener(this);
		new HighLightPresenter(this).show(highLightView);
		// Lets onBackPressed and the next call find this tip and remove it.
		tipShownFlag = true;
	}

	/**
	 * Creates the LingFuLayout, adds it to the given parent and then adds its layers in a fixed
	 * sequence: title, box, edge, gongxiao image, footer, page container, flxt, expired text,
	 * light-open, cover, special tip and banner, followed by the mask, spell, light and highlight
	 * overlays, the shape flow, an optional preview page and the empty view. Requires fu to be
	 * set.
	 */
	private void initLingFuLayout(final ViewGroup viewgroup) {
		lingFuLayout = new LingFuLayout(this);
		// Grouped types are marked as detail shown, which later skips the separate preview page.
		if (type == 7 && (subType == 3 || subType == 6 || subType == 7))
			lingFuLayout.isDetailShown = true;
		// The adapter has to be set before the layers are built, because the title, footer,
		// banner, page and empty views all come from it.
		lingFuLayout.setAdapter(new FuAdapter());
		viewgroup.addView(lingFuLayout);
		// 构建灵符页面的各层视图
		final LingFuLayout layout = lingFuLayout;
		final Context context = layout.getContext();
		// Touch stays off while the screen is set up; onBackPressed and onClick ignore input while
		// it is off.
		layout.touchEnabled = false;
		final FrameLayout.LayoutParams titleParams = LingFuLayout.createPageParams();
		layout.titleView = layout.adapter.createTitleView();
		titleParams.width = -1;
		layout.addView(layout.titleView, titleParams);
		layout.boxImage = new ImageView(context);
		layout.boxImage.setImageResource(R.drawable.fy_lingfu_box);
		final FrameLayout.LayoutParams boxParams = LingFuLayout.createPageParams();
		layout.addView(layout.boxImage, boxParams);
		layout.edgeImage = new ImageView(context);
		layout.edgeImage.setImageResource(R.drawable.fy_lingfu_edge);
		layout.edgeImage.setScaleType(ImageView.ScaleType.FIT_XY);
		final FrameLayout.LayoutParams edgeParams = LingFuLayout.createPageParams();
		// 49 is Gravity.TOP | CENTER_HORIZONTAL; the 81 used for the banner is BOTTOM |
		// CENTER_HORIZONTAL.
		edgeParams.gravity = 49;
		layout.addView(layout.edgeImage, edgeParams);
		layout.gongXiaoImage = new ImageView(context);
		layout.gongXiaoImage.setImageResource(R.drawable.fy_dade_gongxiao);
		final FrameLayout.LayoutParams gongXiaoParams = LingFuLayout.createPageParams();
		layout.addView(layout.gongXiaoImage, gongXiaoParams);
		layout.bottomView = layout.adapter.createFooterView();
		final FrameLayout.LayoutParams footerParams = LingFuLayout.createPageParams();
		layout.addView(layout.bottomView, footerParams);
		// Inflated without a parent, so its size comes from the -1 by -1 (MATCH_PARENT) params set
		// just below.
		final View containerView = LayoutInflater.from(layout.getContext()).inflate(R.layout.fy_layout_fu_container,
				null);
		layout.scrollView = (NestHorizontalScrollView) containerView.findViewById(R.id.fy_fu_scrollView);
		layout.pageContainer = (FrameLayout) containerView.findViewById(R.id.fy_fu_container_ll);
		layout.dotLayout = (LinearLayout) containerView.findViewById(R.id.fy_fu_dot_layout);
		final FrameLayout.LayoutParams containerParams = LingFuLayout.createPageParams();
		containerParams.width = -1;
		containerParams.height = -1;
		layout.addView(containerView, containerParams);
		layout.flxtImage = new ImageView(context);
		layout.flxtImage.setImageResource(R.drawable.fy_flxt);
		final FrameLayout.LayoutParams flxtParams = LingFuLayout.createPageParams();
		layout.flxtImage.setVisibility(View.INVISIBLE);
		layout.addView(layout.flxtImage, flxtParams);
		layout.expiredText = new TextView(context);
		layout.expiredText.setTextColor(-2490);
		layout.expiredText.setText(R.string.shiXiaoTip);
		final FrameLayout.LayoutParams expiredParams = LingFuLayout.createPageParams();
		layout.expiredText.setVisibility(View.INVISIBLE);
		layout.addView(layout.expiredText, expiredParams);
		layout.lightOpenImage = new ImageView(context);
		layout.lightOpenImage.setImageResource(R.drawable.fy_lingfu_light_open);
		final FrameLayout.LayoutParams lightOpenParams = LingFuLayout.createPageParams();
		layout.addView(layout.lightOpenImage, lightOpenParams);
		com.nineoldandroids.b.a_2.a(layout.lightOpenImage, 0.0F);
		layout.coverImage = new ImageView(context);
		layout.coverImage.setImageResource(R.drawable.fy_lingfu_cover);
		final FrameLayout.LayoutParams coverParams = LingFuLayout.createPageParams();
		layout.addView(layout.coverImage, coverParams);
		layout.teShuTipView = new TextView(context);
		layout.teShuTipView.setTextColor(-75734);
		layout.teShuTipView.setTextSize(16.0F);
		final FrameLayout.LayoutParams teShuTipParams = LingFuLayout.createPageParams();
		layout.teShuTipView.setVisibility(View.INVISIBLE);
		layout.addView(layout.teShuTipView, teShuTipParams);
		layout.bannerView = layout.adapter.createBannerView();
		final FrameLayout.LayoutParams bannerParams = LingFuLayout.createPageParams();
		bannerParams.gravity = 81;
		layout.addView(layout.bannerView, bannerParams);
		// Each page is inflated and bound with action 0 and no animation; action 0 is the case in
		// which bindPage sets the base page background.
		final int pageCount = layout.adapter.getPageCount();
		if (pageCount != 0) {
			for (int k = 0; k < pageCount; k++) {
				final FrameLayout.LayoutParams pageParams = LingFuLayout.createPageParams();
				final View pageView = layout.adapter.getPageView(k);
				layout.pageContainer.addView(pageView, pageParams);
				layout.adapter.bindPage(k, pageView, layout.bottomView, 0, false);
			}
			if (layout.dotLayout.getChildCount() > 0) {
				layout.dotLayout.removeAllViews();
			}
			// The loop runs up to pageCount inclusive, so there is one dot more than there are
			// pages: 3 pages give 4 dots.
			for (int k = 0; k <= pageCount; k++) {
				final ImageView dotView = new ImageView(context);
				dotView.setImageResource(R.drawable.fy_introductions_mei);
				final LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(-2, -2);
				dotParams.leftMargin = 10;
				layout.dotLayout.addView(dotView, dotParams);
			}
		} else {
			// With no pages, a page view for position 0 is still added so the container is not
			// empty; it is not bound.
			final FrameLayout.LayoutParams emptyPageParams = LingFuLayout.createPageParams();
			layout.pageContainer.addView(layout.adapter.getPageView(0), emptyPageParams);
		}
		layout.maskImage = new ImageView(context);
		layout.maskImage.setBackgroundResource(R.color.oms_mmc_black_75_transparent);
		final FrameLayout.LayoutParams maskParams = LingFuLayout.createPageParams();
		maskParams.width = -1;
		maskParams.height = -1;
		layout.addView(layout.maskImage, maskParams);
		com.nineoldandroids.b.a_2.a(layout.maskImage, 0.0F);
		layout.spellImage = new ImageView(context);
		layout.spellImage.setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
		final FrameLayout.LayoutParams spellParams = LingFuLayout.createPageParams();
		layout.addView(layout.spellImage, spellParams);
		com.nineoldandroids.b.a_2.a(layout.spellImage, 0.0F);
		layout.lightImage = new ImageView(context);
		layout.lightImage.setBackgroundResource(R.drawable.fy_lingfu_light);
		final FrameLayout.LayoutParams lightParams = LingFuLayout.createPageParams();
		layout.addView(layout.lightImage, lightParams);
		com.nineoldandroids.b.a_2.a(layout.lightImage, 0.0F);
		layout.highlightImage = new ImageView(context);
		layout.highlightImage.setBackgroundResource(R.drawable.fy_lingfu_highlight);
		final FrameLayout.LayoutParams highlightParams = LingFuLayout.createPageParams();
		layout.addView(layout.highlightImage, highlightParams);
		com.nineoldandroids.b.a_2.a(layout.highlightImage, 0.0F);
		layout.shapeFlowView = new ShapeFlowView(context);
		final FrameLayout.LayoutParams flowParams = LingFuLayout.createPageParams();
		flowParams.width = -1;
		flowParams.height = -1;
		layout.addView(layout.shapeFlowView, flowParams);
		// 20 rounds of 4 shapes give 80 flying shapes, and k % 3 rotates the bitmaps: bitmap 1
		// serves k = 0, 3, ..., 18 (28 shapes), bitmap 2 serves k = 1, 4, ..., 19 (28) and bitmap
		// 3 serves k = 2, 5, ..., 17 (24).
		final Bitmap flewInBitmap1 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_1);
		final Bitmap flewInBitmap2 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_2);
		final Bitmap flewInBitmap3 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_3);
		final List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
		for (int k = 0; k < 20; k++) {
			switch (k % 3) {
			case 0:
				shapes.add(new FlyingBitmapShape(layout, 0, flewInBitmap1, k));
				shapes.add(new FlyingBitmapShape(layout, 1, flewInBitmap1, k));
				shapes.add(new FlyingBitmapShape(layout, 2, flewInBitmap1, k));
				shapes.add(new FlyingBitmapShape(layout, 3, flewInBitmap1, k));
				break;
			case 1:
				shapes.add(new FlyingBitmapShape(layout, 0, flewInBitmap2, k));
				shapes.add(new FlyingBitmapShape(layout, 1, flewInBitmap2, k));
				shapes.add(new FlyingBitmapShape(layout, 2, flewInBitmap2, k));
				shapes.add(new FlyingBitmapShape(layout, 3, flewInBitmap2, k));
				break;
			case 2:
				shapes.add(new FlyingBitmapShape(layout, 0, flewInBitmap3, k));
				shapes.add(new FlyingBitmapShape(layout, 1, flewInBitmap3, k));
				shapes.add(new FlyingBitmapShape(layout, 2, flewInBitmap3, k));
				shapes.add(new FlyingBitmapShape(layout, 3, flewInBitmap3, k));
				break;
			default:
				break;
			}
		}
		layout.shapeFlowView.setShapeEntity(shapes);
		// Only non-grouped types get a separate preview copy of page 0.
		if (!layout.isDetailShown) {
			final FrameLayout.LayoutParams previewParams = LingFuLayout.createPageParams();
			layout.previewPageView = layout.adapter.getPageView(0);
			layout.addView(layout.previewPageView, previewParams);
			com.nineoldandroids.b.a_2.a(layout.previewPageView, 0.0F);
		}
		final FrameLayout.LayoutParams emptyParams = LingFuLayout.createPageParams();
		layout.emptyView = layout.adapter.getEmptyView();
		layout.addView(layout.emptyView, emptyParams);
		com.nineoldandroids.b.a_2.a(layout.emptyView, 0.0F);
		lingFuLayout.setOnLingFuListener(this);
		lingFuLayout.setMaskVisible(true, true);
		// fu.fuName is read here before the null checks below, so fu must already be set; nameText
		// and the other bottom views exist only because createBannerView ran during the banner
		// step above.
		nameText.setText(fu.fuName);
		nameText.setVisibility(View.GONE);
		// Without QING the label button and the recommendation are hidden; with QING the label
		// button is shown and showRecommend may reveal buyText.
		if (fu != null && !fu.isQingfu()) {
			huaFuImage.setVisibility(View.GONE);
			buyText.setVisibility(View.GONE);
		} else {
			huaFuImage.setVisibility(View.VISIBLE);
			showRecommend();
		}
		// Example: a buyNumber of 12 fills the fy_fu_buy_number format with "12".
		if (fu != null && !fu.isQingfu() && buyNumber != 0) {
			qingNumberText.setVisibility(View.VISIBLE);
			qingNumberText.setText(String.format(getString(R.string.fy_fu_buy_number), String.valueOf(buyNumber)));
		} else {
			qingNumberText.setVisibility(View.GONE);
		}
		// A tap on the gongxiao image opens the gongxiao dialog through its listener.
		lingFuLayout.gongXiaoImage.setOnClickListener(new GongXiaoClickListener(this));
		lingFuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LingFuGlobalLayoutListener(this));
		final int i = type;
		final int j = subType;
		// teShuFuTips is indexed by type - 1 and the string array by subType, so type 7 with
		// subType 3 uses array 6, item 3; an index outside either range throws.
		lingFuLayout.setTeShuFuTipText(getResources().getStringArray(FuData.ResIds.teShuFuTips[i - 1])[j]);
	}

	/**
	 * Builds a change of scaleX and scaleY through 1.0, 0.9 and 1.0 on the given target;
	 * showCommentHint uses it on the comment text.
	 */
	private static void playBounceAnimation(final Object t) {
		com.nineoldandroids.a.k k1 = com.nineoldandroids.a.k.a(t, new com.nineoldandroids.a.aa[]{
				com.nineoldandroids.a.aa.a("scaleX", new float[]{1.0F, 0.9F, 1.0F}),
				com.nineoldandroids.a.aa.a("scaleY", new float[]{1.0F, 0.9F, 1.0F})});
		k1.b();
		k1.b(1200L);
		k1.g = -1;

		k1.a();
	}

	/**
	 * A delay of zero or less posts the runnable at once; before onCreate has created the handler,
	 * the runnable is dropped without running.
	 */
	private void postDelayedRun(final Runnable runnable, final int i) {
		if (handler == null)
			return;
		if (i > 0)
			handler.postDelayed(runnable, i);
		else
			handler.post(runnable);
	}

	/**
	 * Opens a dialog for a tapped FiveFuView, sized to the display minus 29 dp in each direction,
	 * and applies the same time rules as FuAdapter.bindPage to the dialog's own views only; in the
	 * QING case it can also hide the layout's hint text and clear effectEnded. Its preview button
	 * routes to onClick, which opens the wallpaper chooser.
	 */
	static void showFuDetailDialog(final FyLingFuActivity activity, final int position, final LingFu lingfu,
			final View view, final int fiveFuIndex) {
		final Dialog dialog = new Dialog(activity, R.style.OMSMMCDialog);
		final View contentView = LayoutInflater.from(activity).inflate(R.layout.fy_layout_fu_item3, null);
		// A tap anywhere on the content closes the dialog through FuDetailDismissListener.
		contentView.setOnClickListener(new FuDetailDismissListener(activity, dialog));
		dialog.setContentView(contentView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		final Display display = activity.getWindowManager().getDefaultDisplay();
		final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		contentView.findViewById(R.id.fy_fu_item_preoption).setOnClickListener(activity);
		// Example: on a 1080 px wide display at density 3, 29 dp is 87 px, so the window becomes
		// 993 px wide.
		attributes.width = display.getWidth() - AppUtil.dipToPx(activity, 29.0F);
		attributes.height = display.getHeight() - AppUtil.dipToPx(activity, 29.0F);
		dialog.getWindow().setAttributes(attributes);
		// The state comes from the page item at position, while the passed lingfu only receives
		// fiveFuIndex.
		final LingFu itemFu = ((FuAdapter) activity.lingFuLayout.getAdapter()).getItem(position);
		final FuView fuView = (FuView) ViewFinder.find(contentView, Integer.valueOf(R.id.fy_fu_item_fuview));
		final ImageView bgView = (ImageView) ViewFinder.find(contentView, Integer.valueOf(R.id.fu_bg));
		fuView.setFontSize(2.0F);
		final ImageView backlightView = (ImageView) ViewFinder.find(contentView,
				Integer.valueOf(R.id.fy_fu_item_bcklight));
		final ShapeFlowView shapeFlowView = (ShapeFlowView) ViewFinder.find(contentView,
				Integer.valueOf(R.id.fy_fu_item_flow));
		lingfu.fiveFuIndex = fiveFuIndex;
		// view has to be a FiveFuView; its fuResId selects the image that FuUtils.processBitmap
		// prepares.
		fuView.setImageBitmap(FuUtils.processBitmap(BitmapFactory.decodeResource(activity.getResources(),
				((FiveFuView) view).fuResId)));
		// The label is drawn only when at least one of name, time and address is non-empty.
		if (itemFu.userLabel != null) {
			if (TextUtils.isEmpty(itemFu.userLabel.name) && TextUtils.isEmpty(itemFu.userLabel.time)
					&& TextUtils.isEmpty(itemFu.userLabel.addr)) {
				fuView.setUserLabel(null);
			} else {
				fuView.setUserLabel(itemFu.userLabel);
			}
		} else {
			fuView.setUserLabel(null);
		}
		final Long now = System.currentTimeMillis();
		final Long firstBuy = itemFu.firstBuyTime;
		final Long last = itemFu.lastTime;
		final Long firstKaiguang = itemFu.firstKaiGuangTime;
		final Long firstJiachi = itemFu.firstJiachiTime;
		new StringBuilder("")
				.append((now.longValue() - itemFu.lastTime) / 24L / 60L / 60L / 1000L).append("");
		new StringBuilder("[FyLingFuActivity] \u52a0\u6301\u65f6\u95f4\u5269\u4f59")
				.append((itemFu.jiachiNumber * 60 * 60 * 24 * 60 * 1000L - now.longValue() + firstJiachi.longValue())
						/ 24L / 60L / 60L / 1000L).append("");
		// Checked in the order JIACHI, KAIGUANG, QING, so the latest step reached decides the
		// look.
		if (itemFu.isJiachi()) {
			bgView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			long extra = 0L;
			// Grace period used when the first JIACHI came within 60 days of purchase: the unused
			// rest of the 15-day window before the first KAIGUANG plus the unused rest of the
			// 45-day window between KAIGUANG and JIACHI. Example: KAIGUANG on day 5 and JIACHI on
			// day 20 leave 10 and 30 days, so extra is 40 days.
			if (firstJiachi.longValue() - firstBuy.longValue() < 5184000000L) {
				final long kaiguangGap = firstKaiguang.longValue() - firstBuy.longValue() >= 1296000000L ? 0L
						: 1296000000L - (firstKaiguang.longValue() - firstBuy.longValue());
				extra = (firstJiachi.longValue() - firstKaiguang.longValue() >= 3888000000L ? 0L
						: 3888000000L - (firstJiachi.longValue() - firstKaiguang.longValue())) + kaiguangGap;
			}
			// The pulse needs both gaps; with jiachiNumber 1 and extra 40 days that means more
			// than 100 days since the first JIACHI and more than 100 days since the last action.
			if (now - firstJiachi > 5184000000L * itemFu.jiachiNumber + extra && now - last > 5184000000L + extra) {
				com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator == null) {
					animator = com.nineoldandroids.a.k.a(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F}).b(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
			} else {
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
				bgView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
			}
			final long sinceLast = now - last;
			// 31536000000 ms is 365 days, so with jiachiNumber 2 the glow lasts 485 days plus
			// extra after the last action.
			final long effectSpan = itemFu.jiachiNumber * 5184000000L + 31536000000L;
			if (sinceLast <= extra + effectSpan) {
				shapeFlowView.setVisibility(View.VISIBLE);
				if (!shapeFlowView.hasShapeEntity()) {
					final List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
					for (int i = 0; i < 30; i++) {
						shapes.add(new RandomShape(Math.random() * 40.0, contentView));
					}
					shapeFlowView.setShapeEntity(shapes);
				}
				shapeFlowView.start(0L, null);
				backlightView.setVisibility(View.VISIBLE);
				com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) backlightView.getTag();
				if (animator == null) {
					animator = com.nineoldandroids.a.k.a(backlightView, "alpha", new float[]{0.0F, 1.0F, 0.0F})
							.b(6000L);
					animator.h = 2;
					animator.g = -1;
					backlightView.setTag(animator);
				}
				animator.a();
			} else {
				backlightView.setVisibility(View.INVISIBLE);
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
				shapeFlowView.stop();
				shapeFlowView.setVisibility(View.INVISIBLE);
			}
		} else if (itemFu.isKaiguang()) {
			bgView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
			// The unused rest of the 15-day window between purchase and the last action: a last
			// action on day 4 gives 11 days, so the pulse starts after 56 days.
			final long extra = last.longValue() - firstBuy.longValue() >= 1296000000L ? 0L
					: 1296000000L - (last.longValue() - firstBuy.longValue());
			if (now - last > 3888000000L + extra) {
				bgView.setBackgroundResource(R.drawable.fy_lingfu_default);
				com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator == null) {
					animator = com.nineoldandroids.a.k.a(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F}).b(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
			} else {
				bgView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				fuView.setBackgroundResource(0);
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
			// 35424000000 ms is 410 days, 365 plus 45, extended by the same grace.
			if (now - last <= 35424000000L + extra) {
				backlightView.setVisibility(View.VISIBLE);
				com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) backlightView.getTag();
				if (animator == null) {
					animator = com.nineoldandroids.a.k.a(backlightView, "alpha", new float[]{0.0F, 1.0F, 0.0F})
							.b(6000L);
					animator.h = 2;
					animator.g = -1;
					backlightView.setTag(animator);
				}
				animator.a();
			} else {
				backlightView.setVisibility(View.INVISIBLE);
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
		} else if (itemFu.isQingfu()) {
			// A purchase time of zero falls back to the last action time.
			final Long firstTime = firstBuy.longValue() == 0L ? last : firstBuy;
			if (now - firstTime > 1296000000L) {
				fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
				com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator == null) {
					animator = com.nineoldandroids.a.k.a(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F}).b(2000L);
					animator.h = 2;
					animator.g = -1;
				}
				if (!animator.g()) {
					animator.a();
					fuView.setTag(animator);
				}
			} else {
				fuView.setBackgroundResource(0);
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
			// 32832000000 ms is 380 days, 365 plus 15; past that the pulse is stopped and the
			// alpha reset to 1.
			if (now - last <= 32832000000L) {
				activity.lingFuLayout.hideHintText();
				activity.effectEnded = false;
			} else {
				final com.nineoldandroids.a.k animator = (com.nineoldandroids.a.k) fuView.getTag();
				if (animator != null) {
					animator.b();
					fuView.setAlpha(1.0F);
				}
			}
		}
		dialog.show();
	}

	/**
	 * Validates the label dialog and then either chains to the next label or asks for a final
	 * confirmation; on success the trimmed fields are written into the UserLabel held by the
	 * dialog.
	 */
	static void onQianMingConfirm(final FyLingFuActivity activity, final int index, final boolean flag) {
		final View contentView = activity.qianMingDialog.contentView;
		if (contentView == null)
			return;
		final EditText nameEditText = (EditText) contentView.findViewById(R.id.fy_fu_qianming_edit_name);
		final TextView timeTextView = (TextView) contentView.findViewById(R.id.fy_fu_qianming_text_time);
		final EditText addrEditText = (EditText) contentView.findViewById(R.id.fy_fu_qianming_edit_addr);
		final EditText wishEditText = (EditText) contentView.findViewById(R.id.fy_fu_qianming_edit_wish);
		final String name = nameEditText.getText().toString().trim();
		final String time = timeTextView.getText().toString().trim();
		final String addr = addrEditText.getText().toString().trim();
		final String wish = wishEditText.getText().toString().trim();
		final UserLabel userlabel = (UserLabel) activity.qianMingDialog.data;
		// && binds tighter than ||, so an empty time alone triggers the reminder, while an empty
		// name only counts when labelName is set, because showQianMingDialog hides the name row
		// otherwise.
		if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(userlabel.labelName) || TextUtils.isEmpty(time)) {
			activity.createConfirmDialog(R.string.fy_fu_qianming_tips_1, R.string.fy_fu_qianming_notice_4,
					R.string.fy_fu_qianming_btn_later, R.string.fy_fu_qianming_btn_now, activity.dialogListener).show();
		} else if (name.length() > 4) {
			// A name of more than 4 characters, for example one of 5, stops here with a toast; an
			// address over 16 characters does the same below.
			Toast.makeText(activity, R.string.fy_lingfu_qianming_notice_name, 0).show();
		} else if (addr.length() > 16) {
			Toast.makeText(activity, R.string.fy_lingfu_qianming_notice_addr, 0).show();
		} else {
			// Only the type 7, subType 4 layout contains the jiaren field.
			if (activity.type == 7 && activity.subType == 4) {
				userlabel.jiaRen = ((EditBySpaceLayout) contentView.findViewById(R.id.jiaren)).toString();
			}
			userlabel.name = name;
			userlabel.time = time;
			userlabel.addr = addr;
			userlabel.wish = wish;
			// A chained label saves this entry to FuPrefs and opens the next label in mode 1,
			// which hides the wish row; the last label instead asks for confirmation and hands the
			// values to QianMingConfirmListener.
			if (userlabel.next != null) {
				// Relies on the time view's tag holding the Calendar behind the shown text, set
				// from preferences in showQianMingDialog or through the picker listener attached
				// to that view.
				final Calendar calendar = (Calendar) timeTextView.getTag();
				new StringBuilder("lunar =\u65b0year:").append(calendar.get(1)).append(" month:")
						.append(calendar.get(2) + 1).append(" day:").append(calendar.get(5)).append(" hour:")
						.append(calendar.get(11));
				// Saved as name, year, month (1-based), day, hour, address and wish, the order
				// that showQianMingDialog parses.
				FuPrefs.saveQianMing(activity, name, "" + calendar.get(1), "" + (calendar.get(2) + 1), "" + calendar.get(5),
						"" + calendar.get(11), addr, wish);
				activity.qianMingDialog.dismiss();
				activity.showQianMingDialog(userlabel.next, 1, false);
			} else {
				final QianMingConfirmListener listener = new QianMingConfirmListener(activity, index, timeTextView,
						name, addr, wish, flag);
				activity.createConfirmDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_3,
						R.string.fy_base_ok, R.string.fy_base_cancel, listener).show();
			}
		}
	}

	/**
	 * Replaces any showing label dialog with a new one for userlabel; mode i = 0 pre-fills from
	 * the saved FuPrefs entry, mode 1 hides the wish row and its tip, and the mode and flag go to
	 * the button listener.
	 */
	final void showQianMingDialog(final UserLabel userlabel, final int i, final boolean flag) {
		if (qianMingDialog != null && qianMingDialog.isShowing())
			qianMingDialog.dismiss();
		qianMingDialog = new CustomDialog(this, R.style.FyQianMingDialog);
		qianMingDialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel, new QianMingButtonListener(this, i, flag));
		// Only type 7 with subType 4 uses the second layout, the one from which onQianMingConfirm
		// reads the jiaren field.
		if (type == 7 && subType == 4)
			qianMingDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming2);
		else
			qianMingDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming);
		// onQianMingConfirm reads the label back from data.
		qianMingDialog.data = userlabel;
		final View view = qianMingDialog.contentView;
		final TextView labelNameView = (TextView) view.findViewById(R.id.fy_fu_qianming_label_name);
		final TextView labelTimeView = (TextView) view.findViewById(R.id.fy_fu_qianming_label_time);
		final TextView labelAddrView = (TextView) view.findViewById(R.id.fy_fu_qianming_label_addr);
		final TextView labelWishView = (TextView) ViewFinder.find(view, Integer.valueOf(R.id.fy_fu_qianming_label_wish));
		final EditText nameEditText = (EditText) view.findViewById(R.id.fy_fu_qianming_edit_name);
		final TextView timeTextView = (TextView) view.findViewById(R.id.fy_fu_qianming_text_time);
		final EditText addrEditText = (EditText) view.findViewById(R.id.fy_fu_qianming_edit_addr);
		final EditText wishEditText = (EditText) ViewFinder.find(view, Integer.valueOf(R.id.fy_fu_qianming_edit_wish));
		// An empty labelName hides the name row, which also turns off the empty-name check in
		// onQianMingConfirm.
		if (!TextUtils.isEmpty(userlabel.labelName)) {
			labelNameView.setText(userlabel.labelName);
		} else {
			labelNameView.setVisibility(View.GONE);
			nameEditText.setVisibility(View.GONE);
		}
		labelTimeView.setText(userlabel.labelTime);
		labelAddrView.setText(userlabel.labelAddr);
		labelWishView.setText(userlabel.labelWish);
		// All inputs start empty; only mode 0 fills them again from preferences.
		nameEditText.setText("");
		timeTextView.setText("");
		addrEditText.setText("");
		wishEditText.setText("");
		if (i == 0) {
			final String s = FuPrefs.getQianMing(this);
			if (s != null) {
				// The fields are comma separated: 0 name, 1 year, 2 month stored 1-based (a stored
				// 3 becomes Calendar month 2), 3 day, 4 hour, then an optional address and wish; a
				// non-numeric date part throws NumberFormatException.
				final String parts[] = s.split(",");
				final Calendar calendar = Calendar.getInstance();
				calendar.set(1, Integer.parseInt(parts[1]));
				calendar.set(2, -1 + Integer.parseInt(parts[2]));
				calendar.set(5, Integer.parseInt(parts[3]));
				calendar.set(11, Integer.parseInt(parts[4]));
				timeTextView.setText(formatLunar(calendar));
				nameEditText.setText(parts[0]);
				if (parts.length > 5)
					addrEditText.setText(parts[5]);
				if (parts.length > 6)
					wishEditText.setText(parts[6]);
				// Stored so that onQianMingConfirm can save the same calendar back.
				timeTextView.setTag(calendar);
			}
		} else if (i == 1) {
			((ViewGroup) wishEditText.getParent()).setVisibility(View.GONE);
			view.findViewById(R.id.fy_fu_qianming_wish_tip).setVisibility(View.GONE);
		}
		// Tapping the time text opens the picker, whose listener writes into timeTextView.
		final DateTimePicker timePickerManager = new DateTimePicker(this, new QianMingTimeListener(this, timeTextView));
		timeTextView.setOnClickListener(new TimePickerClickListener(this, timePickerManager));
		qianMingDialog.show();
	}

	/**
	 * Chooses the pay notice kind from fu's state and i (0 for KAIGUANG, 1 for JIACHI, as
	 * handleFreeLaunch passes them): without QING the kinds are 0 and 2, with QING but no KAIGUANG
	 * they are 1 and 3, and a null fu or one that already has KAIGUANG shows nothing.
	 */
	private void handleStatusClick(final int i) {
		if (fu == null || fu.isQingfu()) {
			if (fu == null || fu.isKaiguang())
				return;
			if (i == 0)
				showPayNoticeDialog(1);
			else
				showPayNoticeDialog(3);
		} else if (i == 0)
			showPayNoticeDialog(0);
		else
			showPayNoticeDialog(2);
	}

	/**
	 * Looks up fu and, when it is found, requests its extra info by encoded name; it then builds
	 * the layout, the reminder listener and the comment hint. The request is tagged with this
	 * activity, so onDestroy can cancel it.
	 */
	private void initFuList(final List<List<DadeFuyunItemsCreator.LingFuWrapper>> list) {
		fu = FuUtils.getLingFu(list, type - 1, subType);
		if (fu != null) {
			final FuRequestHelper fuserver = FuRequestHelper.getInstance(this);
			final String s = fu.fuName;
			final FuInfoCallback callback = new FuInfoCallback(this);
			final HttpRequest.Builder builder = fuserver.newBuilder("", "");
			builder.method = 0;
			builder.addParam("amulet_name", StringEncoder.encode(s));
			FuRequestHelper.printRequest(builder.build().config.url, builder.build().config.params);
			// FuInfoCallback receives the response.
			fuserver.client.post(builder.build(), callback, this);
		}
		initLingFuLayout((FrameLayout) ViewFinder.find(this, Integer.valueOf(R.id.fy_fu_operation)));
		// Has to exist before any label dialog is confirmed, since onQianMingConfirm passes it to
		// its reminder dialog.
		dialogListener = new QianMingNoticeListener(this);
		showCommentHint();
	}

	/**
	 * Only for a free launch: a KAIGUANG pay type maps to handleStatusClick(0), JIACHI to 1, and
	 * any other type does nothing.
	 */
	static void handleFreeLaunch(final FyLingFuActivity activity) {
		if (activity.freeLaunch) {
			if (activity.freePayType == PaymentParams.PayType.KAIGUANG.getValue()) {
				activity.handleStatusClick(0);
			} else if (activity.freePayType == PaymentParams.PayType.JIACHI.getValue()) {
				activity.handleStatusClick(1);
			}
		}
	}

	/**
	 * Shows the login prompt only when asked to and no local user info exists; the dialog object
	 * is reused, but its content and listeners are set again on every call.
	 */
	static void showLoginDialog(final FyLingFuActivity activity, final boolean show) {
		if (show && activity.userService != null && activity.userService.getLocalUserInfo() == null) {
			if (activity.loginDialog == null) {
				activity.loginDialog = new CustomDialog(activity);
			}
			activity.loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
			activity.loginDialog.setCanceledOnTouchOutside(false);
			final Button loginButton = (Button) activity.loginDialog.findViewById(R.id.dramevex_dialog_login);
			final ImageView cancelView = (ImageView) activity.loginDialog.findViewById(R.id.dramevex_dialog_cancel);
			((TextView) activity.loginDialog.findViewById(R.id.dramevex_score_login_text))
					.setText(activity.getString(R.string.fy_fu_login_text));
			loginButton.setOnClickListener(new LoginClickListener(activity));
			cancelView.setOnClickListener(new LoginCancelListener(activity));
			activity.loginDialog.show();
		}
	}

	/**
	 * Kinds 0 to 3 pick a message formatted with fu.fuName, any other kind the plain QING tip; the
	 * dialog cannot be cancelled, so the user has to press one of the buttons, both handled by
	 * PayNoticeListener with the kind.
	 */
	private void showPayNoticeDialog(final int i) {
		final CustomDialog noticeDialog = new CustomDialog(this, R.style.FyNotiDialog);
		noticeDialog.setButtons(R.string.fy_base_ok, R.string.fy_fu_pay_notice_cancel,
				new PayNoticeListener(this, noticeDialog, i));
		noticeDialog.setCancelable(false);
		int j = R.string.fy_fu_noti_qingfu_tip;
		final int k;
		if (i == 0) {
			k = R.string.dramevex_kg_free_no_qing;
		} else {
			if (i == 1)
				k = R.string.dramevex_kg_free_al_qing;
			else if (i == 2)
				k = R.string.dramevex_jc_free_no_qing;
			else if (i == 3)
				k = R.string.dramevex_jc_free_al_qing;
			else
				k = j;
		}
		TextView textview = noticeDialog.messageView;
		String s;
		if (k == j) {
			s = getResources().getString(k);
		} else {
			final Resources resources = getResources();
			final Object args[] = new Object[1];
			args[0] = fu.fuName;
			s = String.format(resources.getString(k), args);
		}
		// The message view is usable only while the dialog keeps its default content; otherwise
		// this throws before anything is shown.
		if (!noticeDialog.defaultContent) {
			throw new RuntimeException("You have been changed the default ContentView.");
		}

		textview.setText(s);
		noticeDialog.positiveButton.setBackgroundResource(R.drawable.fy_lingfu_btn_pay);
		noticeDialog.negativeButton.setBackgroundResource(R.drawable.fy_lingfu_btn_cancel);
		noticeDialog.show();
	}

	/**
	 * Uses the full display width; the dialog is shown only when it has a window, and neither back
	 * nor an outside tap closes it.
	 */
	final void showShuoMingDialog(final int index) {
		MobclickAgent.onEvent(getApplicationContext(), "V930_CalraVio_DaDe_ShuoMing_click");
		FuShuoMingDialog shuoMingDialog = new FuShuoMingDialog(this, index);
		Display display = getWindowManager().getDefaultDisplay();
		Window window = shuoMingDialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = display.getWidth();
			shuoMingDialog.getWindow().setAttributes(layoutParams);
			shuoMingDialog.setCancelable(false);
			shuoMingDialog.setCanceledOnTouchOutside(false);
			shuoMingDialog.show();
		}
	}

	/**
	 * The dialog is created once and reused; its text comes from gongXiaoTexts[type - 1], indexed
	 * by fu's id, so fu must be set.
	 */
	static void showGongXiaoDialog(final FyLingFuActivity activity) {
		if (activity.gongXiaoDialog == null) {
			activity.gongXiaoDialog = new CustomDialog(activity, R.style.FyGongXiaoDialog);
			activity.gongXiaoDialog.setContentLayout(R.layout.fy_layout_fu_dialog_gongxiao);
			activity.gongXiaoDialog.setCanceledOnTouchOutside(true);
		}
		final String s = activity.getResources()
				.getStringArray(FuData.ResIds.gongXiaoTexts[activity.fu.getType() - 1])[activity.fu.getId()];
		((TextView) ViewFinder.find(activity.gongXiaoDialog.contentView,
				Integer.valueOf(R.id.fy_dialog_gongxiao_message))).setText(s);
		activity.gongXiaoDialog.show();
	}

	/**
	 * 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; onPaySuccess sets it after KAIGUANG
	 * or JIACHI and clearKeepScreenOn removes it.
	 */
	private void keepScreenOn() {
		getWindow().addFlags(128);
	}

	/**
	 * Shows buyText only when a recommendation exists and enableRecommend is on; otherwise buyText
	 * keeps its current visibility.
	 */
	private void showRecommend() {
		recommendFu = FuUtils.getRecommendFu(fuDataManager.getFuList(), type - 1, subType);
		if (recommendFu != null && enableRecommend) {
			buyText.setVisibility(View.VISIBLE);
			final String s = String.format(getString(R.string.fy_fu_tuijian), recommendFu.fuName);
			SpannableString spannablestring = new SpannableString(s);
			// The first 10 characters are coloured and the rest underlined, 33 being
			// SPAN_EXCLUSIVE_EXCLUSIVE; a 25-character text gets colour on 0 to 10 and underline
			// on 10 to 25, while a text shorter than 10 characters makes setSpan throw.
			spannablestring.setSpan(new UnderlineSpan(), 10, s.length(), 33);
			spannablestring.setSpan(
					new ForegroundColorSpan(getResources().getColor(R.color.fy_lingfu_text)),
					0,
					10,
					33);
			buyText.setText(spannablestring);
		}
	}

	/**
	 * Logs the tap and starts the base-class pay flow; onPreparePayment then attaches the LingFu
	 * being paid for.
	 */
	final void payQing() {
		if (fu != null) {
			EventLogger.onEvent(getApplicationContext(), "V930_CeSuang_DaDe_QingFu_click", "".concat(fu.fuName));
			MobclickAgent.onEvent(this, "", "" + fu.fuName);
		}
		pay(PaymentParams.PayType.QING);
	}

	/**
	 * Same flow for KAIGUANG, logged against currentFu.
	 */
	final void payKaiguang() {
		LogPicker.getInstance().record(getString(R.string.fy_my_lingfu_kai_now));
		if (currentFu != null) {
			EventLogger.onEvent(getApplicationContext(), "V930_CeSuang_DaDe_KaiGuang_click",
					"".concat(currentFu.fuName));
			MobclickAgent.onEvent(this, "", "" + currentFu.fuName);
		}
		pay(PaymentParams.PayType.KAIGUANG);
	}

	/**
	 * Same flow for JIACHI, logged against currentFu.
	 */
	final void payJiachi() {
		LogPicker.getInstance().record(getString(R.string.fy_my_lingfu_jia_now));
		if (currentFu != null) {
			EventLogger.onEvent(getApplicationContext(), "", "".concat(currentFu.fuName));
			MobclickAgent.onEvent(this, "", "" + currentFu.fuName);
		}
		pay(PaymentParams.PayType.JIACHI);
	}

	/**
	 * Posts UpdateRunnable on the main handler without delay.
	 */
	static void postUpdate(final FyLingFuActivity activity) {
		activity.postDelayedRun(new UpdateRunnable(activity), 0);
	}

	static void clearKeepScreenOn(final FyLingFuActivity activity) {
		activity.getWindow().clearFlags(128);
	}

	/**
	 * Attaches a clone of currentFu; without one, it attaches a clone of fu that LingFu.reset has
	 * cleared.
	 */
	@Override
	protected final PaymentParams onPreparePayment(final PaymentParams paymentparams) {
		LingFu lingfu;
		if (currentFu == null) {
			lingfu = fu.clone();
			lingfu.reset();
		} else {
			lingfu = currentFu.clone();
		}
		paymentparams.fu = lingfu;
		return paymentparams;
	}

	/**
	 * Hands the page index to PageChangedRunnable on the UI thread; runOnUiThread runs it at once
	 * when the caller is already on that thread.
	 */
	@Override
	public final void onPageChanged(final int i) {
		runOnUiThread(new PageChangedRunnable(this, i));
	}

	/**
	 * s is the pay type's integer value as text, and Integer.valueOf throws on anything else. The
	 * data refresh is requested first; QING then waits for onFuDataChanged, while KAIGUANG and
	 * JIACHI update currentFu in place, start the spell animation with index 0 or 1 and keep the
	 * screen on.
	 */
	@Override
	protected final void onPaySuccess(final String s) {
		super.onPaySuccess(s);
		MobclickAgent.onEvent(this, "");
		paid = true;
		fuDataManager.refresh();
		switch (PaymentParams.PayType.valueOf(Integer.valueOf(s).intValue())) {
		case QING:
			waitingQingPay = true;
			break;

		case KAIGUANG: {
			// currentFu must be non-null here; the last and first KAIGUANG times get the same
			// instant.
			currentFu.setKaiguang();
			currentFu.lastTime = System.currentTimeMillis();
			currentFu.firstKaiGuangTime = currentFu.lastTime;
			final LingFuLayout lingfulayout = lingFuLayout;
			lingfulayout.scrollAnimator.createSpellAnimator(new KaiGuangEndAction(lingfulayout), 0).a();
			keepScreenOn();
			break;
		}

		case JIACHI: {
			currentFu.setJiachi();
			currentFu.lastTime = System.currentTimeMillis();
			// JIACHI count: the first one starts the run at 1; later ones increment while the
			// first is at most jiachiNumber × 60 days back, and past that the run restarts at 1
			// with a new start time. Example: count 2 with the first JIACHI 100 days ago gives 3,
			// with 130 days ago it resets to 1.
			if (currentFu.jiachiNumber != 0) {
				if (System.currentTimeMillis() - currentFu.firstJiachiTime
						> currentFu.jiachiNumber * 1000L * 60L * 60L * 24L * 60L) {
					currentFu.firstJiachiTime = System.currentTimeMillis();
					currentFu.jiachiNumber = 1;
				} else {
					currentFu.jiachiNumber++;
				}
			} else {
				currentFu.firstJiachiTime = System.currentTimeMillis();
				currentFu.jiachiNumber++;
			}
			final LingFuLayout lingfulayout = lingFuLayout;
			lingfulayout.scrollAnimator.createSpellAnimator(new JiaChiEndAction(lingfulayout), 1).a();
			keepScreenOn();
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Consumes three one-shot flags in this order: waitingQingPay re-reads fu and animates the new
	 * page in, needRelayout rebuilds the whole layout, and needLoadFu does the first build.
	 */
	@Override
	public final void onFuDataChanged(final List<List<DadeFuyunItemsCreator.LingFuWrapper>> list) {
		if (waitingQingPay) {
			waitingQingPay = false;
			fu = FuUtils.getLingFu(list, type - 1, subType);
			final LingFuLayout lingfulayout = lingFuLayout;
			// In the INIT_HALF state the banner image gets two translationY animations, 0.5 ×
			// height to 0 and 0 to 0.95 × height (for a 200 px banner, 100 to 0 and 0 to 190), and
			// QingFuAnimListener receives their end.
			if (lingfulayout.status == LingFuLayout.Status.INIT_HALF) {
				LingFuLayout.ScrollAnimator scrollanimator = lingfulayout.scrollAnimator;
				scrollanimator.owner.setTeShuFuTipStatus(false);
				com.nineoldandroids.a.c animatorset = new com.nineoldandroids.a.c();
				float f = 0.95F * (float) LingFuLayout.bannerImageOf(scrollanimator.owner).getHeight();
				float f1 = 0.5F * (float) LingFuLayout.bannerImageOf(scrollanimator.owner).getHeight();
				animatorset.b(
						new com.nineoldandroids.a.a[]{
								com.nineoldandroids.a.k.a(LingFuLayout.bannerImageOf(scrollanimator.owner),
										"translationY", new float[]{f1, 0.0F, 0.0F}).b(1000L),
								com.nineoldandroids.a.k.a(LingFuLayout.bannerImageOf(scrollanimator.owner),
										"translationY", new float[]{0.0F, f, f}).b(1000L)});
				animatorset.a(new QingFuAnimListener(scrollanimator));
				animatorset.a();
				lingfulayout.setDotsVisible(false);
				lingfulayout.updateDots();
			} else {
				// Otherwise the current page view gets the params laid out for index childCount
				// with a right margin of pageLeftMargin, and a newly inflated page is inserted at
				// the current position; after the width update and notifications it is bound with
				// action 1 and animation.
				final View view = lingfulayout.pageContainer.getChildAt(lingfulayout.getCurrentPostion());
				final int i = lingfulayout.pageContainer.getChildCount();
				lingfulayout.getContext();
				final FrameLayout.LayoutParams layoutparams1 = lingfulayout.layoutPage(i,
						LingFuLayout.createPageParams());
				layoutparams1.rightMargin = lingfulayout.pageLeftMargin;
				view.setLayoutParams(layoutparams1);
				final View v = lingfulayout.adapter.getPageView(lingfulayout.getCurrentPostion());
				final int j = lingfulayout.getCurrentPostion();
				lingfulayout.getContext();
				final FrameLayout.LayoutParams layoutparams3 = lingfulayout.layoutPage(j,
						LingFuLayout.createPageParams());
				lingfulayout.pageContainer.addView(v, lingfulayout.getCurrentPostion(), layoutparams3);
				lingfulayout.updateContainerWidth();
				lingfulayout.notifyPageFocused();
				lingfulayout.notifyPageChanged(lingfulayout.getCurrentPostion());
				lingfulayout.setDotsVisible(false);
				lingfulayout.updateDots();
				lingfulayout.adapter.bindPage(lingfulayout.getCurrentPostion(),
						lingfulayout.getCurrentCentre(),
						lingfulayout.bottomView,
						1,
						true);
			}
			new StringBuilder("\u5f53\u524d\u7c7b\u578b\u7684\u5df2\u8bf7\u7075\u7b26=>>\n").append(fu);
		}
		// Rebuilds from scratch: the old layout is removed, fu is read again and initLingFuLayout
		// runs; paid is set so that leaving through onPreviewClick refreshes the data.
		if (needRelayout) {
			needRelayout = false;
			final FrameLayout framelayout = (FrameLayout) ViewFinder.find(this, Integer.valueOf(R.id.fy_fu_operation));
			framelayout.removeView(lingFuLayout);
			fu = FuUtils.getLingFu(list, type - 1, subType);
			initLingFuLayout(framelayout);
			paid = true;
		}
		// First load for onCreate's path without a cached list.
		if (needLoadFu) {
			needLoadFu = false;
			initFuList(list);
		}
	}

	/**
	 * Callback from HighLightPresenter; the view is shown at once.
	 */
	@Override
	public final void onShow(final HighLightView highlightview) {
		highlightview.show();
	}

	@Override
	public final void onDotsToggled(final boolean flag) {
		runOnUiThread(new DotsToggleRunnable(this, flag));
	}

	/**
	 * Hides the comment text first, so every early return leaves it hidden. It comes back only
	 * when the market checks allow it, the comment preference is "true" and the screen is not type
	 * 7 with subType 3 or more: for an fu without QING, or for one with QING while currentFu is
	 * null, in which case the mask is cleared too.
	 */
	public final void showCommentHint() {
		if (commentText == null)
			return;
		commentText.setVisibility(View.GONE);
		if (MarketCommentUtil.isCommentHidden(this))
			return;
		if (MarketCommentUtil.isCommented(this))
			return;
		PrefsUtil.init(this);
		if ("true".equals(PrefsUtil.getValue(this, "comment"))) {
			// fu.isKaiguang() is called here before the null check below, so fu must be set once
			// the preference is true.
			new StringBuilder(" kaiguang:").append(fu.isKaiguang()).append("").append(fu.isQingfu())
					.append(" jiachi:").append(fu.isJiachi());
			if (type != 7 || subType < 3) {
				if (fu != null && !fu.isQingfu()) {
					nameText.setVisibility(View.VISIBLE);
					commentText.setVisibility(View.VISIBLE);
					playBounceAnimation(commentText);
				} else if (currentFu == null) {
					lingFuLayout.setMaskVisible(false, true);
					nameText.setVisibility(View.VISIBLE);
					commentText.setVisibility(View.VISIBLE);
					playBounceAnimation(commentText);
				}
			}
		}
	}

	/**
	 * Posts FuAnimationRunnable after 1 s when fu has neither KAIGUANG nor JIACHI, or when there
	 * is no currentFu.
	 */
	public final void postFuAnimation() {
		if (fu != null && (!fu.isKaiguang() && !fu.isJiachi() || currentFu == null))
			lingFuLayout.postDelayed(new FuAnimationRunnable(this), 1000L);
	}

	@Override
	public final void onAnimationStart() {
		// Grouped layouts with a single page wait 2000 ms before AnimationStartDelayedRunnable,
		// all others 200 ms; the buy number text is hidden, 8 being View.GONE.
		int delay = 200;
		if (type == 7 && (subType == 3 || subType == 6 || subType == 7) && fu.list.size() == 1)
			delay = 2000;
		if (qingNumberText != null)
			qingNumberText.setVisibility(8);
		runOnUiThread(new AnimationStartRunnable(this));
		postDelayedRun(new AnimationStartDelayedRunnable(this), delay);
		showRecommend();
	}

	@Override
	public final void onAnimationEnd() {
		runOnUiThread(new AnimationEndRunnable(this));
	}

	@Override
	public final void onScrollStart() {
		runOnUiThread(new ScrollStartRunnable(this));
	}

	@Override
	public final void onScrollEnd() {
		// With touch enabled and a currentFu, the end of a scroll starts the next payment: QING
		// without KAIGUANG pays KAIGUANG, otherwise a LingFu with KAIGUANG or JIACHI pays JIACHI.
		if (lingFuLayout.touchEnabled && currentFu != null)
			if (currentFu.isQingfu() && !currentFu.isKaiguang())
				payKaiguang();
			else if (currentFu.isKaiguang() && !currentFu.isJiachi())
				payJiachi();
			else if (currentFu.isJiachi())
				payJiachi();
	}

	/**
	 * Highlights the end button created by createCardView with a square mask above it; tipShown
	 * lets onBackPressed remove it, and the bitmap goes to both listeners.
	 */
	@Override
	public final void onTipShow() {
		final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip33);
		final ImageView view = new ImageView(this);
		view.setImageBitmap(bitmap);
		final HighLightView highlightview = new HighLightView(this);
		highlightview.targetView = endButton;
		highlightview.showMask = true;
		tipHighLightView = highlightview.setTipView(view);
		tipHighLightView.locationType = HighLightView.LOCATIONTYPE.TOP;
		tipHighLightView.maskType = HighLightView.MASK_TYPE.ROUNDRECT;
		tipHighLightView = tipHighLightView.setOffset(0).setRadius(0);
		view.setOnClickListener(new EndTipClickListener(this, bitmap));
		tipHighLightView.dismissListener = new EndTipDismissListener(this, bitmap);
		tipShown = true;
		new HighLightPresenter(this).show(tipHighLightView);
	}

	/**
	 * Replays the tap requested by the launching intent: actionCmd 1 taps the status image, 0 the
	 * label button.
	 */
	@Override
	public final void onTipHide() {
		if (actionCmd == 1 && statusImage != null) {
			statusImage.performClick();
		} else if (actionCmd == 0 && huaFuImage != null) {
			huaFuImage.performClick();
		}
	}

	@Override
	public final void onBannerClick() {
		// Runs only after bindPage has set jiachiReady, and shows the mode 1 tip for the last
		// page's LingFu, for example index 2 of a 3-item list, or for fu itself when the list is
		// null or empty.
		if (jiachiReady && fu != null) {
			List<LingFu> list = fu.list;
			boolean flag = false;
			if (list != null) {
				int num = fu.list.size();
				flag = false;
				if (num > 0)
					flag = true;
			}
			LingFu lingfu2;
			if (flag)
				lingfu2 = fu.list.get(-1 + fu.list.size());
			else
				lingfu2 = fu;
			showYinDaoTip(1, lingfu2);
		}
	}

	@Override
	public final void onPreviewClick() {
		// Refreshes the data when something was paid, then leaves.
		if (paid)
			fuDataManager.refresh();
		// getRunningTasks(1) returns at most one entry, the top task.
		final List<ActivityManager.RunningTaskInfo> list = ((ActivityManager) getSystemService("activity"))
				.getRunningTasks(1);
		// In one case, decided by the top task's base activity, result code 50 carries paid and
		// type back first; finish runs in every case.
		if (list != null && "".equalsIgnoreCase(list.get(0).baseActivity.getClassName())) {
			final Intent intent = new Intent();
			intent.putExtra("", paid);
			intent.putExtra("", type);
			setResult(50, intent);
			finish();
		}
		finish();
	}

	/**
	 * Returns true only for the lingjimiaosuan_gm channel, type 7 and subType 2, when the stored
	 * houNian parses to a positive number; then GmDdfyRunnable runs after 1 s and onClick skips
	 * payQing. An empty or non-numeric value leaves the result false, and a parse error also
	 * resets houNian to 0.
	 */
	public final boolean checkGmDdfy() {
		boolean flag = false;
		if (!AppUtil.getMetaValue(this, AppKeys.CHANNEL).equals("lingjimiaosuan_gm"))
			return flag;
		else if (type == 7 && subType == 2) {
			userService = ((BaseLingJiApplication) getApplication()).getUserService();
			try {
				final String string = userService.getString("dramevex_gm_ddfy_hounian");
				if (StringUtils.isEmpty(string))
					return flag;

				houNian = Integer.parseInt(string);
			} catch (NumberFormatException numberformatexception) {
				numberformatexception.printStackTrace();
				houNian = 0;
				return flag;
			}
			if (houNian > 0) {
				lingFuLayout.postDelayed(new GmDdfyRunnable(this), 1000L);
				flag = true;
			}
		}
		return flag;
	}

	@Override
	protected void onActivityResult(final int request, final int result, final Intent intent) {
		super.onActivityResult(request, result, intent);
		// Only request 333 with result 2300 and the boolean extra set counts: the data is
		// refreshed, type 7 with subType 0 to 2 leaves at once through onPreviewClick, and other
		// screens rebuild on the next data change.
		if (request == 333 && result == 2300 && intent != null
				&& intent.getBooleanExtra("", false)) {
			fuDataManager.refresh();
			if (type == 7 && (subType == 0 || subType == 1 || subType == 2))
				onPreviewClick();
			else
				needRelayout = true;
		}
	}

	/**
	 * super.onBackPressed is not called here. Tips are removed first; then a missing layout ends
	 * the call, preview mode plays playEnterPreview only in PREVIEW status and returns either way,
	 * disabled touch ends the call, PREVIEW status plays playEnterPreview, and any other case
	 * builds an exit animation set whose end ExitAnimListener receives.
	 */
	@Override
	public void onBackPressed() {
		if (tipShown)
			tipHighLightView.remove();
		if (tipShownFlag) {
			highLightView.remove();
			tipShownFlag = false;
		}
		if (lingFuLayout == null) {
			return;

		}
		if (lingFuLayout.isPreview) {
			final LingFuLayout lingfulayout = lingFuLayout;
			if (lingfulayout.scrollAnimator != null && lingfulayout.status == LingFuLayout.Status.PREVIEW)
				lingfulayout.scrollAnimator.playEnterPreview();
			return;
		}

		// The mask is shown before the touch check, so it appears even when the rest of the press
		// is ignored.
		lingFuLayout.setMaskVisible(true, true);
		final LingFuLayout lingfulayout1 = lingFuLayout;
		if (!lingfulayout1.touchEnabled)
			return;

		if (lingfulayout1.status == LingFuLayout.Status.PREVIEW) {
			lingfulayout1.scrollAnimator.playEnterPreview();
			return;
		}

		// Touch is turned off so that a second back press during the exit animation stops at the
		// touch check.
		lingfulayout1.touchEnabled = false;
		final LingFuLayout.ScrollAnimator scrollanimator = lingfulayout1.scrollAnimator;
		// i is the current page and j the index of the last child.
		final int i = LingFuLayout.currentPositionOf(scrollanimator.owner);
		final int j = -1 + LingFuLayout.pageContainerOf(scrollanimator.owner).getChildCount();
		final com.nineoldandroids.a.c animatorset = new com.nineoldandroids.a.c();
		final List<com.nineoldandroids.a.a> list = new ArrayList<com.nineoldandroids.a.a>();
		final boolean flag = LingFuLayout.statusOf(scrollanimator.owner) == LingFuLayout.Status.INIT_FULL
				|| LingFuLayout.statusOf(scrollanimator.owner) == LingFuLayout.Status.SCROLL;
		// In INIT_FULL or SCROLL away from the first page, the current page scales up unless it is
		// the last, a value animator over 1 to 10000 feeds the scroll listeners and the first
		// child scales down with ScaleDownEndListener given j; on the first page the last child is
		// removed instead.
		if (flag) {
			if (i != 0) {
				if (i != j)
					list.add(LingFuLayout.ScrollAnimator
							.createScaleUp(LingFuLayout.currentCentreOf(scrollanimator.owner)));
				final com.nineoldandroids.a.ac valueanimator = com.nineoldandroids.a.ac.b(new int[]{
						1, 0x2710});
				valueanimator.c(700L);
				valueanimator.a(new PageScrollUpdateListener(scrollanimator));
				valueanimator.a(new PageScrollListener(scrollanimator));
				list.add(valueanimator);
				ScaleDownEndListener scaleDownEndListener = new ScaleDownEndListener(scrollanimator, j);

				com.nineoldandroids.a.a scaleDown = LingFuLayout.ScrollAnimator
						.createScaleDown(LingFuLayout.pageContainerOf(scrollanimator.owner).getChildAt(0));
				scaleDown.a(scaleDownEndListener);
				list.add(scaleDown);
			} else {
				LingFuLayout.pageContainerOf(scrollanimator.owner).removeViewAt(j);
			}
			LingFuLayout.setDotsVisibleFor(scrollanimator.owner, true);

			// Every child after the first gets a margin animator from its own left margin to the
			// normal page margin and a scale-down; in other states only the banner animation below
			// is added.
			final int k = LingFuLayout.pageContainerOf(scrollanimator.owner).getChildCount();
			for (int l = 1; l < k; l++) {
				final View v = LingFuLayout.pageContainerOf(scrollanimator.owner).getChildAt(l);
				int pageLeftMargin = ((FrameLayout.LayoutParams) v.getLayoutParams()).leftMargin;
				int normalMarginLeft = LingFuLayout.pageLeftMarginOf(scrollanimator.owner);
				final com.nineoldandroids.a.ac valueanimator1 = com.nineoldandroids.a.ac.b(new int[]{
						1, 0x2710});
				valueanimator1.a(new PageMarginUpdateListener(scrollanimator, v, pageLeftMargin, normalMarginLeft,
						l, k));
				valueanimator1.c(250L);
				list.add(valueanimator1);
				list.add(LingFuLayout.ScrollAnimator.createScaleDown(v));
			}

		}

		com.nineoldandroids.a.k k1;
		// The banner moves from 0.95 × height in INIT_FULL or SCROLL, or from 0.5 × height
		// otherwise, back to 0.
		if (LingFuLayout.statusOf(scrollanimator.owner) == LingFuLayout.Status.INIT_FULL
				|| LingFuLayout.statusOf(scrollanimator.owner) == LingFuLayout.Status.SCROLL) {
			final float f = 0.95F * (float) LingFuLayout.bannerImageOf(scrollanimator.owner).getHeight();
			k1 = com.nineoldandroids.a.k.a(LingFuLayout.bannerImageOf(scrollanimator.owner), "translationY",
					new float[]{f, 0.0F, 0.0F}).b(1000L);
		} else {
			final float f1 = 0.5F * (float) LingFuLayout.bannerImageOf(scrollanimator.owner).getHeight();
			k1 = com.nineoldandroids.a.k.a(LingFuLayout.bannerImageOf(scrollanimator.owner), "translationY",
					new float[]{f1, 0.0F, 0.0F}).b(1000L);
		}
		list.add(k1);
		scrollanimator.owner.setTeShuFuTipStatus(false);

		animatorset.a(list);
		animatorset.a(new ExitAnimListener(lingfulayout1));
		animatorset.a();

	}

	@Override
	public void onClick(final View view) {
		// Taps on the status image, the label button and the top label image are ignored while
		// touch is disabled.
		if (view.getId() == R.id.fy_fu_operation_item_bottom_status_image) {
			if (!lingFuLayout.touchEnabled)
				return;
			// With a currentFu the tap moves to its next step; in the JIACHI state it pays at once
			// only when bindPage marked the effect active or ended, otherwise a confirmation
			// dialog with yes and no listeners opens first.
			if (currentFu != null) {
				if (currentFu.isQingfu() && !currentFu.isKaiguang())
					payKaiguang();
				else if (currentFu.isKaiguang() && !currentFu.isJiachi())
					payJiachi();
				else if (currentFu.isJiachi()) {
					if (effectActive || effectEnded) {
						payJiachi();
					} else {
						Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
						dialog.setContentView(R.layout.fy_layout_fu_dialog_jiachi);
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						Display d = getWindowManager().getDefaultDisplay();
						Window win = dialog.getWindow();
						if (win != null) {
							WindowManager.LayoutParams params = win.getAttributes();
							params.width = d.getWidth() - AppUtil.dipToPx(this, 29.0F);
							dialog.getWindow().setAttributes(params);
							dialog.findViewById(R.id.huafu_yes).setOnClickListener(new JiaChiYesListener(this, dialog));
							dialog.findViewById(R.id.huafu_no).setOnClickListener(new JiaChiNoListener(this, dialog));

							dialog.show();
						}
					}
				}
			} else if (!checkGmDdfy()) {
				// With no currentFu, QING is paid unless checkGmDdfy has taken over the tap.
				LogPicker.getInstance().record(getString(R.string.fy_dade_qing));
				payQing();
				return;
			}
		} else if (view.getId() == R.id.huafu) {
			if (!lingFuLayout.touchEnabled)
				return;
			MobclickAgent.onEvent(getApplicationContext(), "");
			MobclickAgent.onEvent(getApplicationContext(), "");
			if (currentFu == null) {
				Toast.makeText(this, R.string.xianQingFu, 0).show();
				return;
			}
			// Without a label or a label name the HuaFuDialog opens; with one, FuLauncher opens
			// currentFu by type, id and fu id.
			if (currentFu.userLabel == null || currentFu.userLabel.name == null) {
				HuaFuDialog fuhuadialog = new HuaFuDialog(this);
				fuhuadialog.listener = new HuaFuDialogListener(this);
				fuhuadialog.show();
				return;
			}
			FuLauncher.launch(this, currentFu.getType(), currentFu.getId(), currentFu.getFuId());
			return;
		} else if (view.getId() == R.id.fy_fu_item_top_image) {
			if (!lingFuLayout.touchEnabled)
				return;
			// A pending label sync starts in the background first; the dialog then edits
			// currentFu's label, or fu's when currentFu has none, so currentFu must be non-null
			// here.
			if (FuPrefs.isQianMingSyncNeeded(getApplicationContext())) {
				(new FuAsyncTask(getApplicationContext(),
						1)).execute(new Void[0]);
			}
			final UserLabel userlabel = fu.userLabel;
			showQianMingDialog(currentFu.userLabel == null ? userlabel : currentFu.userLabel, 0, false);
			return;
		} else if (view.getId() == R.id.fy_top_back_image) {
			onBackPressed();
			return;
		} else if (view.getId() == R.id.fy_top_menu_image) {
			MobclickAgent.onEvent(getApplicationContext(), "V930_CalraVio_DaDe_ShuoMing_click");
			showShuoMingDialog(0);
			return;
		} else if (view.getId() == R.id.fy_dialog_tuijian_cancel) {
			tuiJianDialog.dismiss();
			return;
		} else if (view.getId() == R.id.fy_dialog_tuijian_link) {
			tuiJianDialog.dismiss();
			// The link URL is the view's tag; an empty one opens nothing but still logs.
			final String s = (String) view.getTag();
			if (!TextUtils.isEmpty(s))
				WebBrowserActivity.openUrl(this, s);
			EventLogger.onEvent(this, "", "");
			if (getString(R.string.fy_tuijian_link_jingpi).equals(s))
				EventLogger.onEvent(this, "", "");
			else if (getString(R.string.fy_tuijian_link_hehun).equals(s))
				EventLogger.onEvent(this, "", "");
			else if (getString(R.string.fy_tuijian_link_doushu).equals(s))
				EventLogger.onEvent(this, "", "");
			return;
		} else if (view.getId() == R.id.fy_dialog_tuijian_qing1 || view.getId() == R.id.fy_dialog_tuijian_qing2) {
			tuiJianDialog.dismiss();
			if (view.getTag() != null) {
				// The tag is a combined Integer id that LingFu.getType and LingFu.getId split into
				// type and id.
				final int i = ((Integer) view.getTag()).intValue();
				FuLauncher.launch(this, LingFu.getType(i), LingFu.getId(i), 1);
			}
		} else {
			if (view.getId() == R.id.fy_fu_item_preoption) {
				// Writes the flags, fu id and five-fu index to wp_setting with commit, which
				// writes synchronously before the chooser starts; setAction replaces the
				// SET_WALLPAPER action, so the live wallpaper chooser is what opens.
				int flags = currentFu.getFlags();
				String id = currentFu.getFuId();
				int fiveIndex = currentFu.fiveFuIndex;
				getSharedPreferences("wp_setting", Context.MODE_PRIVATE).edit().putInt("", flags)
						.putString("", id).putInt("wp_f_index", fiveIndex).commit();

				Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
				intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				startActivity(intent);
				Toast.makeText(this, getString(R.string.fy_wallpager_choice, getString(R.string.dramevex_app_name)),
						Toast.LENGTH_LONG).show();

				return;
			} else if (view.getId() == R.id.fy_fu_operation_item_bottom_comment_text) {
				MarketCommentUtil.goComment(this);
				return;
			} else if (view == buyText) {
				// A missing recommendation hides the text; otherwise the recommended fu is
				// launched with 0 and this screen finishes.
				if (recommendFu == null)
					buyText.setVisibility(8);
				else {
					MobclickAgent.onEvent(getApplicationContext(), "");
					FuLauncher.launch(this, recommendFu.getType(), recommendFu.getId(), 0);
					finish();
					return;
				}
			}
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler, services and data listener are set up before initFuList can run; the
		// content observer is only created here and is registered in onResume.
		setContentView(R.layout.fy_activity_fu);
		handler = new Handler(Looper.getMainLooper());
		final BaseLingJiApplication app = (BaseLingJiApplication) getApplication();
		userService = app.getUserService();
		fuDataManager = FuDataManager.getInstance(getApplicationContext());
		fuDataManager.addListener(this);
		// Defaults when the extras are absent: type 1, subType 0, cmd 0 and free pay type 0.
		type = getIntent().getIntExtra("", 1);
		subType = getIntent().getIntExtra("", 0);
		cmd = getIntent().getIntExtra("", 0);

		freePayType = getIntent().getIntExtra("", 0);

		launchFrom = getIntent().getStringExtra("");
		launchTime = getIntent().getLongExtra("", 0L);
		launchText = getIntent().getStringExtra("");

		// freeLaunch is set only when launchFrom equals launch_free_fu; handleFreeLaunch reads it.
		if (!StringUtils.isEmpty(launchFrom) && launchFrom.equals("launch_free_fu"))
			freeLaunch = true;

		final int fromType = getIntent().getIntExtra("", 0);
		application = (BaseLingJiApplication) appHolder.get();
		new StringBuilder("mType:").append(type).append("").append(subType).append(" mCmd:").append(cmd);
		// fromType 1 and 2 log different entries; any other value logs nothing.
		if (fromType == 1)
			EventLogger.logEntry(this);
		else if (fromType == 2)
			EventLogger.logAltEntry(this);
		final List<List<DadeFuyunItemsCreator.LingFuWrapper>> list = fuDataManager.getFuList();
		contentObserver = new OrderContentObserver(this, new Handler());
		PrefsUtil.init(getApplicationContext());
		final String s = PrefsUtil.getValue(getApplicationContext(), "enable_recommend_text");
		// The preference holds JSON such as {"enable":true}; a missing key or a parse error keeps
		// enableRecommend false.
		if (s != null && !s.equals("") && s.length() > 0) {
			try {
				enableRecommend = (new JSONObject(s)).optBoolean("enable", false);
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		}
		// Without a cached list the build waits for onFuDataChanged via needLoadFu; otherwise it
		// happens now.
		if (list == null) {
			needLoadFu = true;
			fuDataManager.refresh();
		} else {
			initFuList(list);
		}
		// StartupRunnable runs 2 s after creation.
		postDelayedRun(new StartupRunnable(this), 2000);
		MobclickAgent.onEvent(this, "highincome_dadefuyun_analyse", "");
		// actionCmd falls back to 0 when the flag is set but the command extra is missing.
		if (getIntent().getBooleanExtra("isComeFromMyLingFu", false)) {
			actionCmd = getIntent().getIntExtra("myLingFuActionCmd", 0);
			actionExtra = getIntent().getStringExtra("");
		}
	}

	@Override
	protected void onDestroy() {
		// The shared page bitmap is recycled only here; a recycled bitmap can no longer be drawn.
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
		// Cancels pending fu requests tagged with this activity.
		FuRequestHelper.getInstance(this).cancel(this);
		super.onDestroy();
		MarketCommentUtil.setCommentChecked(this, false);
	}

	@Override
	protected void onPause() {
		// Unregisters the observer and removes the data listener, so no data callbacks arrive
		// while paused; onResume adds both again.
		getContentResolver().unregisterContentObserver(contentObserver);
		if (fuDataManager != null)
			fuDataManager.removeListener(this);
		if (lingFuLayout != null)
			lingFuLayout.shapeFlowView.animator.b();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Re-registers the order observer, including descendant URIs, and the data listener before
		// super.onResume.
		getContentResolver().registerContentObserver(OrderContract.CONTENT_URI, true, contentObserver);
		fuDataManager.addListener(this);
		super.onResume();
		// A pending toast takes the place of the comment follow-up for this resume.
		if (needToast) {
			needToast = false;
			if (userService != null && userService.getLocalUserInfo() != null)
				Toast.makeText(getApplicationContext(), R.string.fy_fu_info_sync_service,
						0).show();
		} else {
			if (MarketCommentUtil.isCommented(this))
				return;

			// When this preference is true and nothing was commented, the market flag is cleared
			// and a success or failure comment dialog opens with matching listeners.
			boolean notLaunchedComment = PreferenceManager.getDefaultSharedPreferences(this)
					.getBoolean("key_go_markeying", false);
			if (notLaunchedComment) {
				MarketCommentUtil.clearMarketFlag(this);
				final CommentDialog dialog = new CommentDialog(this);
				if (MarketCommentUtil.isCommentSuccess(this)) {
					dialog.setMessage(getString(R.string.fy_fu_qianming_comment_success_content));
					dialog.setButtonText(getString(R.string.fy_fu_qianming_comment_btn_text));
					dialog.setPositiveListener(new CommentSuccessConfirmListener(this, dialog));
					dialog.setNegativeListener(new CommentSuccessCancelListener(this, dialog));
				} else {
					dialog.setMessage(getString(R.string.fy_fu_qianming_comment_fail_tip));
					dialog.setButtonText(getString(R.string.oms_mmc_confirm));
					dialog.setPositiveListener(new CommentFailConfirmListener(this, dialog));
					dialog.setNegativeListener(new CommentFailCancelListener(this, dialog));
				}
				// An exception from show is printed instead of ending the activity.
				try {
					dialog.show();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	/**
	 * Supplies LingFuLayout's views and binds pages from fu.list; its factory methods also store
	 * the bottom-bar views and the end button into activity fields that the rest of the activity
	 * uses.
	 */
	final class FuAdapter extends LingFuLayout.PageAdapter<LingFu> {

		/**
		 * The grouped layout made by the latest getPageView call; each call overwrites it.
		 */
		UnknowFuLayout fiveFuLayout;

		private FuAdapter() {
		}

		/**
		 * 底部按钮集合
		 */
		@Override
		public final View createBannerView() {
			// statusImage, huaFuImage, nameText, commentText, buyText and qingNumberText are
			// assigned here, so they stay null until the layout asks for the banner view.
			View layoutView = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_bottom,
					null);
			statusImage = (ImageView) ViewFinder.find(layoutView,
					Integer.valueOf(R.id.fy_fu_operation_item_bottom_status_image), FyLingFuActivity.this);
			huaFuImage = (ImageView) ViewFinder.find(layoutView, Integer.valueOf(R.id.huafu),
					FyLingFuActivity.this);
			nameText = (TextView) ViewFinder.find(layoutView,
					Integer.valueOf(R.id.fy_fu_operation_item_bottom_name_text));
			commentText = (TextView) layoutView
					.findViewById(R.id.fy_fu_operation_item_bottom_comment_text);
			commentText.setOnClickListener(FyLingFuActivity.this);
			buyText = (TextView) layoutView.findViewById(R.id.fy_fu_buy_and_buy);
			buyText.setOnClickListener(FyLingFuActivity.this);
			qingNumberText = (TextView) layoutView.findViewById(R.id.fy_fu_qing_number);
			return layoutView;
		}

		/**
		 * 卡片
		 */
		@Override
		public final View createCardView() {
			View footerView = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_end, null);
			// endButton is the target of the onTipShow highlight.
			endButton = ((FontButton) ViewFinder.find(footerView, Integer.valueOf(R.id.fy_fu_item_end_btn),
					new EndButtonClickListener(FuAdapter.this)));
			return footerView;
		}

		/**
		 * 顶部签名标签
		 */
		@Override
		public final View createFooterView() {
			View topLabelView = getLayoutInflater().inflate(R.layout.fy_layout_fu_item_toplabel,
					null);
			ViewFinder.find(topLabelView,
					Integer.valueOf(R.id.fy_fu_item_top_image), FyLingFuActivity.this);
			return topLabelView;
		}

		/**
		 * 标题
		 */
		@Override
		public final View createTitleView() {
			// Reads fu.fuName, so fu must be set before the layout is built.
			FyTitleView ftv = new FyTitleView(FyLingFuActivity.this);
			ftv.getTopLeftView().setOnClickListener(FyLingFuActivity.this);
			ftv.getTopRightView().setOnClickListener(FyLingFuActivity.this);
			ftv.setupTopTitleText(fu.fuName);
			return ftv;
		}

		/**
		 * 设置桌面按钮
		 */
		@Override
		public final View getEmptyView() {
			View emptyView = getLayoutInflater()
					.inflate(R.layout.fy_layout_fu_item_preoption, null);
			ViewFinder.find(emptyView, Integer.valueOf(R.id.fy_fu_item_preoption),
					FyLingFuActivity.this);
			return emptyView;
		}

		/**
		 * 获得包裹里面的灵符类型 得到页面布局
		 */
		@Override
		public final View getPageView(final int pos) {
			// Grouped types (type 7 with subType 3, 6 or 7) replace the single FuView and its
			// background with a FiveFuLayout of 5 cells for subType 3 or a FourFuLayout of 4 cells
			// otherwise, inserted where the FuView was; other types show the shared cached bitmap.
			int pos1 = 0;
			View layoutView = getLayoutInflater().inflate(R.layout.fy_layout_fu_item, null);
			FuView fuView = (FuView) ViewFinder
					.find(layoutView, Integer.valueOf(R.id.fy_fu_item_fuview));
			if (type == 7 && (subType == 3 || subType == 6 || subType == 7)) {
				int pos2 = ((ViewGroup) layoutView).indexOfChild(fuView);
				((ViewGroup) layoutView).removeView(fuView);
				((ViewGroup) layoutView).removeView(layoutView.findViewById(R.id.fu_bg));
				if (subType == 3) {
					fiveFuLayout = new FiveFuLayout(FyLingFuActivity.this);
				} else {
					fiveFuLayout = new FourFuLayout(FyLingFuActivity.this);
					if (subType == 6) {
						fiveFuLayout.fuDrawableIds = new int[]{};
					} else if (subType == 7) {
						fiveFuLayout.fuDrawableIds = new int[]{};
					}
				}
				// Adds 5 cells for subType 3 and 4 otherwise.
				while (pos1 < (subType == 3 ? 5 : 4)) {
					FiveFuView fiveFuView1 = (FiveFuView) LayoutInflater.from(
							FyLingFuActivity.this).inflate(R.layout.fy_layout_fu_item2, null);
					fiveFuView1.setBackgroundResource(R.drawable.fy_lingfu_default);
					((FuView) fiveFuView1.findViewById(R.id.fy_fu_item_fuview)).setFontSize(0.25f);
					fiveFuLayout.addView(fiveFuView1);
					pos1++;
				}

				fiveFuLayout
						.setFuLayoutCkickListener(new FuLayoutClickListener(this, pos));
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						-1, -1);
				// bindPage finds the grouped layout through this tag.
				fiveFuLayout.setTag("FineFuView");
				// An empty list sets currentIndex 1 and shows the layout after 1 s; otherwise it
				// is visible at once.
				if (fu.list.size() == 0) {
					fiveFuLayout.currentIndex = 1;
					fiveFuLayout.postDelayed(new FuLayoutShowRunnable(this), 1000L);
				} else {
					fiveFuLayout.setVisibility(true);
				}
				((ViewGroup) layoutView).addView(fiveFuLayout, pos2, layoutParams);
			} else {
				// Built once from fu and reused for every page and the preview.
				if (cachedBitmap == null) {
					cachedBitmap = FuUtils.createFuBitmap(FyLingFuActivity.this, fu);
				}
				fuView.setImageBitmap(cachedBitmap);

			}
			return layoutView;
		}

		/**
		 * 获得包裹里面的灵符个数
		 */
		@Override
		public final int getPageCount() {
			// A null list counts as zero pages.
			return fu.list == null ? 0 : fu.list.size();
		}

		/**
		 * 按位置获取灵符包裹
		 */
		public final LingFu getItem(final int pos) {
			// A null list gives null; an index outside the list throws IndexOutOfBoundsException.
			return fu.list == null ? null : fu.list.get(pos);
		}

		/**
		 * 更新包裹内的灵符页面 pos:灵符集合中的位置 view:灵符集合中的单个布局 topView:页面的标题布局 action:操作命令
		 * isAnim:是否带动画
		 */
		@Override
		public final void bindPage(final int pos, final View view, final View topView,
				final int action, final boolean isAnim) {
			// Binds one page: the user label title first, then the state look from the same time
			// rules as showFuDetailDialog, plus the action button, status icon, hint text and the
			// activity flags effectActive, effectEnded and jiachiReady. Grouped pages apply all of
			// it through the UnknowFuLayout instead of the single views.
			LingFu lingfu = getItem(pos);
			new StringBuilder("[fuadapter] update child view. pos:").append(pos).append("").append(lingfu);
			new StringBuilder("[fuadapter] cmd=").append(action).append(",isAnim=").append(isAnim);
			FuView fu = (FuView) view
					.findViewById(R.id.fy_fu_item_fuview);
			ImageView imageView = (ImageView) view.findViewById(R.id.fu_bg);
			UnknowFuLayout fiveFuLayout;
			if (type == 7 && (subType == 3 || subType == 6 || subType == 7)) {
				fiveFuLayout = (UnknowFuLayout) view.findViewWithTag("FineFuView");
				// On page 0 with needFineAnim the grouped cells are re-initialised once; clickable
				// is cleared so later bindings skip this.
				if (pos == 0 && needFineAnim && fiveFuLayout.clickable) {
					fiveFuLayout.initChildren();
					fiveFuLayout.clickable = false;
				}
			} else {
				fiveFuLayout = null;
			}
			ImageView backlightView = (ImageView) view.findViewById(R.id.fy_fu_item_bcklight);
			ShapeFlowView shapeFlowView = (ShapeFlowView) view.findViewById(R.id.fy_fu_item_flow);
			// A null item returns here, after the view lookups and before anything changes.
			if (lingfu == null)
				return;
			TextView textView = (TextView) topView.findViewById(R.id.fy_fu_item_top_text);
			ImageView img = (ImageView) topView.findViewById(R.id.fy_fu_item_top_image);
			// Both label branches share one rule: a label with empty name, time and address counts
			// as no label, so the top text asks for one and the label icon shows; otherwise the
			// title is fy_fu_qianming_title followed by the name and the icon hides.
			if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
					&& fiveFuLayout != null) {
				if (lingfu.userLabel != null) {
					if (TextUtils.isEmpty(lingfu.userLabel.name)
							&& TextUtils.isEmpty(lingfu.userLabel.time)
							&& TextUtils.isEmpty(lingfu.userLabel.addr)) {
						fiveFuLayout.setUserLabel(null);
						textView.setText(R.string.fy_fu_qianming_title_un);
						img.setVisibility(View.VISIBLE);
					} else {
						fiveFuLayout.setUserLabel(lingfu.userLabel);
						textView.setText(FyLingFuActivity.this.getString(R.string.fy_fu_qianming_title)
								.concat(lingfu.userLabel.name));
						img.setVisibility(View.GONE);
					}
				} else {
					fiveFuLayout.setUserLabel(null);
					textView.setText(R.string.fy_fu_qianming_title_un);
					img.setVisibility(View.VISIBLE);
				}
			} else if (lingfu.userLabel != null) {
				if (TextUtils.isEmpty(lingfu.userLabel.name)
						&& TextUtils.isEmpty(lingfu.userLabel.time)
						&& TextUtils.isEmpty(lingfu.userLabel.addr)) {
					fu.setUserLabel(null);
					textView.setText(R.string.fy_fu_qianming_title_un);
					img.setVisibility(View.VISIBLE);
				} else {
					fu.setUserLabel(lingfu.userLabel);
					textView.setText(FyLingFuActivity.this.getString(R.string.fy_fu_qianming_title)
							.concat(lingfu.userLabel.name));
					img.setVisibility(View.GONE);
				}
			} else {
				fu.setUserLabel(null);
				textView.setText(R.string.fy_fu_qianming_title_un);
				img.setVisibility(View.VISIBLE);
			}
			// 时间均为毫秒：1296000000 为 15 天，3888000000 为 45 天，5184000000 为 60 天
			Long now = System.currentTimeMillis();
			Long firstBuy = lingfu.firstBuyTime;
			Long last = lingfu.lastTime;
			Long firstKaiguang = lingfu.firstKaiGuangTime;
			Long firstJiachi = lingfu.firstJiachiTime;
			new StringBuilder("")
					.append((now.longValue() - lingfu.lastTime) / 24L / 60L / 60L / 1000L).append("");
			new StringBuilder("[FyLingFuActivity] \u52a0\u6301\u65f6\u95f4\u5269\u4f59")
					.append((lingfu.jiachiNumber * 60 * 60 * 24 * 60 * 1000L - now.longValue()
							+ firstJiachi.longValue()) / 24L / 60L / 60L / 1000L).append("");

			// Checked as JIACHI, then KAIGUANG, then QING; a page in none of these states keeps
			// its current look. Only action 0 sets the base page background.
			if (lingfu.isJiachi()) {
				if (action == 0) {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7) && fiveFuLayout != null)
						fiveFuLayout.setChildBackground(R.drawable.fy_lingfu_bck_jia);
					else
						imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				}
				// Same grace as in the detail dialog: when the first JIACHI came within 60 days of
				// purchase, l2 adds the unused rest of the 15-day purchase-to-KAIGUANG window and
				// of the 45-day KAIGUANG-to-JIACHI window; KAIGUANG on day 5 and JIACHI on day 20
				// give l2 = 10 + 30 = 40 days.
				long l2 = 0L;
				if (firstJiachi.longValue() - firstBuy.longValue() < 5184000000L) {
					long l1 = firstKaiguang.longValue() - firstBuy.longValue() >= 1296000000L ? 0L
							: 1296000000L - (firstKaiguang.longValue() - firstBuy.longValue());
					l2 = (firstJiachi.longValue() - firstKaiguang.longValue() >= 3888000000L ? 0L
							: 3888000000L - (firstJiachi.longValue() - firstKaiguang.longValue())) + l1;
				}

				// The due state (action button, red pulse, jiachiReady) needs more than
				// jiachiNumber × 60 days plus l2 since the first JIACHI and more than 60 days plus
				// l2 since the last action.
				if (now - firstJiachi > 5184000000L * lingfu.jiachiNumber + l2
						&& now - last > 5184000000L + l2) {
					lingFuLayout.showActionButton();
					effectActive = true;
					jiachiReady = true;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.setChildFuBackground(R.drawable.fy_flxt_bg_red);
						fiveFuLayout.startFuAnimation();
					} else {
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation == null) {
							alphaAnimation = com.nineoldandroids.a.k.a(fu, "alpha", new float[]{
									0.65F, 1.0F, 0.65F}).b(2000L);
							alphaAnimation.h = 2;
							alphaAnimation.g = -1;
						}
						if (!alphaAnimation.g()) {
							alphaAnimation.a();
							fu.setTag(alphaAnimation);
						}
						fu.setBackgroundResource(R.drawable.fy_flxt_bg_red);
					}
					// The status icon is the same in both branches of the JIACHI state.
					statusImage.setImageResource(R.drawable.fy_lingfu_jia);
				} else {
					lingFuLayout.hideActionButton();
					effectActive = false;
					jiachiReady = false;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopFuAnimation();
						fiveFuLayout.setChildFuBackground(0);
						fiveFuLayout.setChildBackground(R.drawable.fy_lingfu_bck_jia);
					} else {
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
						imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
						fu.setBackgroundResource(0);
					}
					statusImage.setImageResource(R.drawable.fy_lingfu_jia);
				}

				long l3 = now - last;
				// 31536000000 ms is 365 days, so the glow and flying shapes last jiachiNumber × 60
				// + 365 days plus l2 after the last action; with jiachiNumber 1 and l2 40 that is
				// 465 days.
				long l4 = lingfu.jiachiNumber * 5184000000L + 31536000000L;
				if (l3 <= l2 + l4) {
					shapeFlowView.setVisibility(View.VISIBLE);
					if (!shapeFlowView.hasShapeEntity()) {
						List<ShapeEntity> shapes = new ArrayList<ShapeEntity>();
						for (int i = 0; i < 30; i++)
							shapes.add(new RandomShape(Math.random() * 40.0, view));
						shapeFlowView.setShapeEntity(shapes);
					}
					shapeFlowView.start(300L, null);
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null)
						fiveFuLayout.startBacklightAnimation();
					else {
						backlightView.setVisibility(View.VISIBLE);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) backlightView.getTag();
						if (alphaAnimation == null) {
							alphaAnimation = com.nineoldandroids.a.k.a(backlightView, "alpha", new float[]{
									0.0F, 1.0F, 0.0F}).b(6000L);
							alphaAnimation.h = 2;
							alphaAnimation.g = -1;
							backlightView.setTag(alphaAnimation);
						}
						alphaAnimation.a();
					}
					lingFuLayout.hideHintText();
					effectEnded = false;
				} else {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopBacklightAnimation();
						fiveFuLayout.stopFuAnimation();
						fiveFuLayout.setChildFuBackground(R.drawable.fy_flxt_bg_red);
					} else {
						backlightView.setVisibility(View.INVISIBLE);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
						fu.setBackgroundResource(R.drawable.fy_flxt_bg_red);
					}
					// Once ended, the shapes stop, the button hides, the hint shows and
					// effectEnded lets onClick pay JIACHI without the confirmation dialog.
					shapeFlowView.stop();
					shapeFlowView.setVisibility(View.INVISIBLE);
					effectActive = false;
					lingFuLayout.hideActionButton();
					effectEnded = true;
					lingFuLayout.showHintText();
				}

			} else if (lingfu.isKaiguang()) {
				if (action == 0) {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null)
						fiveFuLayout.setChildBackground(R.drawable.fy_lingfu_bck_jia);
					else
						imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
				}
				// l4 is the unused rest of the 15-day window between purchase and the last action,
				// for example 11 days when the last action was on day 4, so the due state starts
				// after 56 days.
				long l4 = last.longValue() - firstBuy.longValue() >= 1296000000L ? 0L
						: 1296000000L - (last.longValue() - firstBuy.longValue());
				if (now - last > 3888000000L + l4) {
					effectActive = true;
					lingFuLayout.showActionButton();
					jiachiReady = true;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.setChildBackground(R.drawable.fy_lingfu_default);
						fiveFuLayout.setChildFuBackground(R.drawable.fy_flxt_bg_yellow);
						fiveFuLayout.startFuAnimation();
					} else {
						imageView.setBackgroundResource(R.drawable.fy_lingfu_default);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation == null) {
							alphaAnimation = com.nineoldandroids.a.k.a(fu, "alpha", new float[]{
									0.65F, 1.0F, 0.65F}).b(2000L);
							alphaAnimation.h = 2;
							alphaAnimation.g = -1;
						}
						if (!alphaAnimation.g()) {
							alphaAnimation.a();
							fu.setTag(alphaAnimation);
						}
						fu.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
					}
					// Both KAIGUANG branches show the jia status icon, so the next status tap
					// offers JIACHI.
					statusImage.setImageResource(R.drawable.fy_lingfu_jia);
				} else {
					lingFuLayout.hideActionButton();
					effectActive = false;
					jiachiReady = false;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopFuAnimation();
						fiveFuLayout.setChildBackground(R.drawable.fy_lingfu_bck_jia);
						fiveFuLayout.setChildFuBackground(0);
					} else {
						imageView.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
						fu.setBackgroundResource(0);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
					}
					statusImage.setImageResource(R.drawable.fy_lingfu_jia);
				}
				// The backlight stays for 35424000000 ms, 410 days (365 plus 45), extended by l4;
				// after that the hint shows and effectEnded is set.
				if (now - last <= 35424000000L + l4) {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.startBacklightAnimation();
					} else {
						backlightView.setVisibility(View.VISIBLE);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) backlightView.getTag();
						if (alphaAnimation == null) {
							alphaAnimation = com.nineoldandroids.a.k.a(backlightView, "alpha", new float[]{
									0.0F, 1.0F, 0.0F}).b(6000L);
							alphaAnimation.h = 2;
							alphaAnimation.g = -1;
							backlightView.setTag(alphaAnimation);
						}
						alphaAnimation.a();
					}
					lingFuLayout.hideHintText();
					effectEnded = false;
				} else {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopBacklightAnimation();
						fiveFuLayout.stopFuAnimation();
					} else {
						backlightView.setVisibility(View.INVISIBLE);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
					}
					effectActive = false;
					lingFuLayout.hideActionButton();
					effectEnded = true;
					lingFuLayout.showHintText();
				}
			} else if (lingfu.isQingfu()) {
				// A purchase time of zero falls back to the last action time; more than 15 days
				// later the yellow pulse and the action button appear.
				Long firstTime = firstBuy.longValue() == 0L ? last : firstBuy;
				if (now - firstTime > 1296000000L) {
					effectActive = true;
					lingFuLayout.showActionButton();
					jiachiReady = true;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.setChildFuBackground(R.drawable.fy_flxt_bg_yellow);
						fiveFuLayout.startFuAnimation();
					} else {
						fu.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation == null) {
							alphaAnimation = com.nineoldandroids.a.k.a(fu, "alpha", new float[]{
									0.65F, 1.0F, 0.65F}).b(2000L);
							alphaAnimation.h = 2;
							alphaAnimation.g = -1;
						}
						if (!alphaAnimation.g()) {
							alphaAnimation.a();
							fu.setTag(alphaAnimation);
						}
					}
					// QING pages show the kai status icon in both branches, unlike the jia icon of
					// the later states.
					statusImage.setImageResource(R.drawable.fy_lingfu_kai);
				} else {
					lingFuLayout.hideActionButton();
					effectActive = false;
					jiachiReady = false;
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopFuAnimation();
						fiveFuLayout.setChildFuBackground(0);
					} else {
						fu.setBackgroundResource(0);
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
					}

					statusImage.setImageResource(R.drawable.fy_lingfu_kai);
				}
				// 32832000000 ms is 380 days (365 plus 15); past it the pulse stops, the action
				// button hides and effectEnded is set.
				if (now - last <= 32832000000L) {
					lingFuLayout.hideHintText();
					effectEnded = false;
				} else {
					if (type == 7 && (subType == 3 || subType == 6 || subType == 7)
							&& fiveFuLayout != null) {
						fiveFuLayout.stopFuAnimation();
					} else {
						com.nineoldandroids.a.k alphaAnimation = (com.nineoldandroids.a.k) fu.getTag();
						if (alphaAnimation != null) {
							alphaAnimation.b();
							fu.setAlpha(1.0F);
						}
					}
					lingFuLayout.hideActionButton();
					effectActive = false;
					lingFuLayout.showHintText();
					effectEnded = true;
				}
			}
		}

	}

}
