/*
 * Drives the main chart screen: it lists the analysis sections, shows the current person's
 * profile, and opens the matching detail screen when a section is tapped. Each onResume reloads
 * the person through updatePersonInformation and initData. Half a second later, handleGoDetail
 * opens any one-off destination stored under "bazi_pushtype" and then clears it. When a user is
 * logged in, loadCoupons fetches coupons, pins price tips to section buttons and may keep one
 * coupon in pendingCoupon. onBackPressed later shows that coupon in a retention dialog instead of
 * leaving. A pay-success broadcast hides the VIP bar and drops the pending coupon.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.model.CouponModel;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import thirdparty.account.login.core.manager.AccountManager;
import thirdparty.pay.core.DateUtils;
import thirdparty.pay.core.http.AdRepository;
import thirdparty.pay.core.http.JsonCallback;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziMingyunActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.CaiYunFenXiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.EightTrayMainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JiankangYangshengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JinriYunchengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.LiuyueYunchengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiNianDayunActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiyeFenxiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XiantianMingPanActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XingGeTeZhengActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengNextActivity;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipBottomView;

import app.module.fortune.base.config.AnalyticsGroups;
import app.module.fortune.base.feature.api.HighLightCallback;
import app.module.fortune.base.feature.impl.ModuleTimeTracker;
import app.module.fortune.base.pay.UserDataBroadcaster;
import app.module.fortune.base.pay.price.BaZiProducts;
import app.module.fortune.base.stat.ClickEventUtil;
import app.module.fortune.base.stat.GuideSettings;
import app.module.fortune.base.stat.StatisticsUtil;
import app.module.fortune.base.widget.CouponTipPopup;
import app.module.fortune.base.widget.CustomDialog;
import app.module.fortune.bazi.main.person.BaZiOrderManager;
import app.module.fortune.bazi.main.person.BaZiPerson;
import app.module.fortune.bazi.main.store.PageTrackUtils;
import app.module.fortune.bazi.main.ui.BaziPaipanHolder;
import app.module.fortune.bazi.main.util.CalendarTextUtil;
import app.module.vip.CouponHelper;

public class MainActivity extends BaziPaipanHolder implements View.OnClickListener, HighLightCallback {

	public PrizeTrans prizeTrans;
	public BaZiPerson person;

	public View personInfoLayout;
	public Button yearButton;
	public TextView exampleText;
	public ImageView genderIcon;
	public Button changeUserButton;
	public ImageButton addPersonButton;
	public TextView nameText;
	public TextView gongliText;

	public static final String NEW_YEAR_DATA = "new_year_data";

	public TalvavanUserInFo userInfo;
	public VipBottomView vipView;
	public ModuleTimeTracker moduleTimer;
	public boolean enabled = true;

	/**
	 * True until handleGoDetail runs, which initData schedules 500 ms later. While true, onClick
	 * swallows exactly one click and resets this flag instead of navigating.
	 */
	public boolean skipClick = true;
	/**
	 * Static, so the list is shared by every instance and outlives the activity. loadCoupons
	 * replaces it only when a response holds at least one coupon.
	 */
	public static List<CouponModel> couponModelList = new ArrayList<>();
	/**
	 * Coupon held back for the exit dialog. While it is non-null, the first back press shows
	 * showCouponDialog instead of leaving. That dialog, or a pay-success broadcast, sets it back
	 * to null.
	 */
	public CouponModel pendingCoupon;
	//显示哪个弹窗，0 是本页自己的弹窗
	public static int showDialogType = 0;
	/**
	 * Read only when showDialogType is non-zero, and then handed to the VIP guide in
	 * onBackPressed.
	 */
	public static CouponModel mCouponModel;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only reacts while this activity
	 * exists.
	 */
	public class PaySuccessReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// After a payment, the upgrade bar is hidden and the pending coupon is dropped, so the
			// next back press exits normally instead of offering the coupon.
			vipView.setVisibility(View.GONE);
			pendingCoupon = null;
		}
	}

	public PaySuccessReceiver payReceiver = new PaySuccessReceiver();

	/**
	 * Inflates the screen layout without a parent and wires its views through bindViews before
	 * returning it.
	 */
	@Override
	public View createContentView() {
		View contentView = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_main_activity_layout, null);
		bindViews(contentView);
		return contentView;
	}

	/**
	 * Every section button and the two person buttons route to onClick on this activity. The year
	 * button and the person views are kept in fields because later code reads them again.
	 */
	public final void bindViews(View contentView) {
		((Button) contentView.findViewById(R.id.xingge_tezheng_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.hunlian_jianyi_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.shiye_fenxi_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.jiankang_yangsheng_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.caiyun_fenxi_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.xiantian_mingpan_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.bazi_mingyun_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.meiri_yuncheng_layout_main)).setOnClickListener(this);
		((Button) contentView.findViewById(R.id.benyue_yuncheng_layout_main)).setOnClickListener(this);

		// Kept in a field because it is also an anchor for a coupon tip in loadCoupons.
		yearButton = (Button) contentView.findViewById(R.id.meinian_yunshinext_layout_main);
		yearButton.setOnClickListener(this);
		((Button) contentView.findViewById(R.id.dayun_liunian_layout_main)).setOnClickListener(this);

		exampleText = (TextView) contentView.findViewById(R.id.main_bottom_example_text);
		nameText = (TextView) contentView.findViewById(R.id.main_bottom_name_text);
		genderIcon = (ImageView) contentView.findViewById(R.id.main_bottom_gender_icon_img);
		gongliText = (TextView) contentView.findViewById(R.id.main_bottom__gongli_text);
		changeUserButton = (Button) contentView.findViewById(R.id.main_bottom_change_user_btn);
		changeUserButton.setOnClickListener(this);
		personInfoLayout = contentView.findViewById(R.id.person_info_layout);
		addPersonButton = (ImageButton) contentView.findViewById(R.id.guide_to_add_person_imgbtn);
		addPersonButton.setOnClickListener(this);

		FrameLayout contentView_FT = (FrameLayout) contentView.findViewById(R.id.bazi_main_contain_ft);

		// The callback only records an analytics event; the bar's own click handling is left to
		// VipBottomView.
		vipView = (VipBottomView) contentView.findViewById(R.id.vipView);
		vipView.setClickCallback(new VipBottomView.ClickCallback() {
			@Override
			public void itemViewClick() {
				StatisticsUtil.onEvent("八字排盘_升级会员：v1024_bazi_sjhy");
			}
		});
		vipView.setText("免费解锁流年、全年月运势", "超准算八字 全场7折", " 立省¥384");

		//普通用户显示
		if (AccountManager.getMsgHandler().getUserInFo() != null && AccountManager.getMsgHandler().getUserInFo().isVip()) {
			//vip用户隐藏
			View iv1 = contentView.findViewById(R.id.iv_vip_free1);
			// For a logged-in VIP user, both "free" badges are hidden. When there is no user or
			// the user is not VIP, they keep their layout visibility.
			View iv2 = contentView.findViewById(R.id.iv_vip_free2);
			iv1.setVisibility(View.GONE);
			iv2.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends one analytics event in the chart-category group, with the given category as its value;
	 * handleGoDetail uses it to tag each destination.
	 */
	public final void trackCategory(String category) {
		MobclickAgent.onEvent(this, AnalyticsGroups.GROUP_BAZI_CATEGORY, category);
	}

	/**
	 * enabled starts true, so normally the user is loaded and prices are requested. If it were
	 * false, the activity would hand off to EightTrayMainActivity and finish. The timer and
	 * receiver are set up before that branch, so onDestroy can always stop and unregister them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StatisticsUtil.onEvent("v1024_bazi_enter");

		moduleTimer = new ModuleTimeTracker(this);
		moduleTimer.moduleTimeLengthStart(AnalyticsGroups.TIMELENGTH_BAZI);

		// Must stay paired with the unregister call in onDestroy so the receiver does not outlive
		// this activity.
		UserDataBroadcaster.registerPaySuccessBroadCast(this, payReceiver);

		if (enabled) {
			userInfo = AccountManager.getMsgHandler().getUserInFo();
			// Coupons need the user-center id, so they are only requested when a logged-in user
			// exists.
			if (userInfo != null) {
				loadCoupons();
			}

			BaZiProducts.getPrice(this);
		} else {
			startActivity(new Intent(this, EightTrayMainActivity.class));
			this.finish();
		}

		setupGuide(true, null);
	}


	/**
	 * Callback from HighLightCallback; it shows the highlight view as passed in, with no extra
	 * setup.
	 */
	@Override
	public void show(HighLightView mHighLightView) {
		mHighLightView.show();
	}


	/**
	 * Closes what onCreate opened: it ends the time measurement under the same key and unregisters
	 * the same receiver instance.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		StatisticsUtil.onEvent("八字排盘_八字排盘返回：v1024_bazi_fanhui");
		moduleTimer.moduleTimeLengthEnd(AnalyticsGroups.TIMELENGTH_BAZI);
		UserDataBroadcaster.unregisterPaySuccessBroadCast(this, payReceiver);
	}

	/**
	 * Maps the tapped view to a destination activity and starts it, forwarding prizeTrans when one
	 * arrived with the launching intent. With no person loaded, every tap goes to ChoiceActivity
	 * so a profile can be created first.
	 */
	@Override
	public void onClick(View v) {
		if (skipClick) {
			skipClick = false;
			return;
		}

		Class<?> cls = null;
		Intent paipanIntent = new Intent();

		int id = v.getId();
		// Checked first, so when person is null the section ids below are never reached.
		if (person == null || id == R.id.guide_to_add_person_imgbtn) {
			StatisticsUtil.onEvent("八字排盘_添加档案：v1024_bazi_tjda");
			cls = ChoiceActivity.class;

		} else if (id == R.id.xingge_tezheng_layout_main) {
			StatisticsUtil.onEvent("八字排盘_性格特征：v1024_bazi_xgtz");
			cls = XingGeTeZhengActivity.class;

		} else if (id == R.id.hunlian_jianyi_layout_main) {
			StatisticsUtil.onEvent("八字排盘_婚恋建议：v1024_bazi_hljy");
			cls = HunLianJianYiActivity.class;

		} else if (id == R.id.shiye_fenxi_layout_main) {
			StatisticsUtil.onEvent("八字排盘_事业分析：v1024_bazi_syfx");
			cls = ShiyeFenxiActivity.class;

		} else if (id == R.id.jiankang_yangsheng_layout_main) {
			StatisticsUtil.onEvent("八字排盘_健康养生：v1024_bazi_jkys");
			cls = JiankangYangshengActivity.class;

		} else if (id == R.id.caiyun_fenxi_layout_main) {
			StatisticsUtil.onEvent("八字排盘_财运分析：v1024_bazi_cyfx");
			cls = CaiYunFenXiActivity.class;

		} else if (id == R.id.xiantian_mingpan_layout_main) {
			StatisticsUtil.onEvent("八字排盘_先天命运：v1024_bazi_xtmy");
			cls = XiantianMingPanActivity.class;

		} else if (id == R.id.bazi_mingyun_layout_main) {
			StatisticsUtil.onEvent("八字排盘_八字命盘：v1024_bazi_bzmp");
			cls = BaziMingyunActivity.class;

		} else if (id == R.id.meiri_yuncheng_layout_main) {
			StatisticsUtil.onEvent("八字排盘_今日运程：v1024_bazi_jryc");
			cls = JinriYunchengActivity.class;

		} else if (id == R.id.meinian_yunshinext_layout_main) {
			StatisticsUtil.onEvent("八字排盘_2020年运程：v1024_bazi_20yc");
			// The year screen gets a new-task flag and the current calendar year, for example 2025
			// when tapped in that year. It also marks the guide as seen.
			paipanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			paipanIntent.putExtra("key_year", Calendar.getInstance().get(Calendar.YEAR));
			cls = YunchengNextActivity.class;
			GuideSettings.setBaZiGuide(true);

		} else if (id == R.id.benyue_yuncheng_layout_main) {
			StatisticsUtil.onEvent("八字排盘_本月运程：v1024_bazi_byyc");
			cls = LiuyueYunchengActivity.class;

		} else if (id == R.id.dayun_liunian_layout_main) {
			StatisticsUtil.onEvent("八字排盘_大运流年：v1024_bazi_dyln");
			cls = ShiNianDayunActivity.class;

		} else if (id == R.id.main_bottom_change_user_btn) {
			StatisticsUtil.onEvent("八字排盘_切换档案：v1024_bazi_qhda");
			cls = ChoiceActivity.class;

		}

		// Only a recognised view id sets a class; the intent is started either way.
		if (cls != null) {
			paipanIntent.setClass(this, cls);
		}
		if (prizeTrans != null) {
			paipanIntent.putExtra("DRAMEVEX_ACTIVITY_GO_EXTRA", prizeTrans);
		}
		startActivity(paipanIntent);
	}

	/**
	 * Anchors a popup under the view with the given id. No popup is shown when prizeTitle returns
	 * an empty string for an unknown coupon type. When the coupon extension carries an
	 * after-coupon price, that price is appended in yuan.
	 */
	public final void showCouponTip(CouponModel model, int viewId) {
		String content = prizeTitle(model);
		if (!TextUtils.isEmpty(content)) {
			if (TextUtils.isEmpty(model.getExtend().getAfterPrice())) {
				CouponTipPopup.show(this, findViewById(viewId), content + "优惠券");
			} else {
				CouponTipPopup.show(this, findViewById(viewId), content + "优惠券，券后" + model.getExtend().getAfterPrice() + "元");
			}
		}
	}

	/**
	 * Called from onResume, so the person shown is reloaded every time the screen comes back.
	 */
	public void updatePersonInformation() {
		initData();
	}

	public void initData() {
		Intent intent = getIntent();
		// Read on every reload from the launching intent, so onClick and handleGoDetail can
		// forward it unchanged.
		prizeTrans = intent.getParcelableExtra("DRAMEVEX_ACTIVITY_GO_EXTRA");

		person = BaZiOrderManager.getPerson(getActivity(), true);
		// With no stored person, the profile block is hidden and only the add-person button is
		// shown; onClick then routes every tap to ChoiceActivity.
		if (person == null) {
			personInfoLayout.setVisibility(View.GONE);
			addPersonButton.setVisibility(View.VISIBLE);
		} else {
			personInfoLayout.setVisibility(View.VISIBLE);
			addPersonButton.setVisibility(View.GONE);

			nameText.setText(person.getContact().getName());
			// The birthday text is formatted differently when the contact's default-hour flag is
			// exactly "yes"; any other value, including null, counts as false.
			boolean defaultHour = "yes".equals(person.getContact().getDefaultHour());
			gongliText.setText(CalendarTextUtil.getGongliStr(getActivity(),
					person.getContact().getBirthday(), defaultHour));
			exampleText.setText(R.string.eightcharacters_text_not_buy);
			exampleText.setBackgroundResource(R.color.eightcharacters_color_notbuy);
			// The "not bought" text and colour are set but the view is hidden, so the label stays
			// invisible.
			exampleText.setVisibility(View.GONE);
			// Gender 0 selects the female icon; every other value shows the male one.
			genderIcon.setImageResource(person.getContact().getGender() == 0 ? R.drawable.dramevex_vip_female : R.drawable.dramevex_vip_male);
		}

		// Posted on every reload, so each onResume schedules one handleGoDetail run 500 ms later
		// on a new Handler.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				handleGoDetail();
			}
		}, 500);
	}

	/**
	 * Consumes a one-off navigation request stored under "bazi_pushtype". Values 0 to 10 select a
	 * screen, and anything else, including the default -1, does nothing. After a launch the key is
	 * reset to -1, so the same request is not repeated on the next resume.
	 */
	public void handleGoDetail() {
		// Cleared before the range check, so manual taps work after this first scheduled run even
		// when no request is stored.
		skipClick = false;

		int gotoType = (Integer) PageTrackUtils.get(getActivity(),
				"bazi_pushtype", -1);
		if (gotoType < 0 || gotoType > 10) {
			return;
		}

		Intent intent = new Intent();
		Class<?> desinationClass = null;
		// A stored request still launches ChoiceActivity when no person exists, and the key is
		// cleared just the same.
		if (person == null) {
			desinationClass = ChoiceActivity.class;
		} else {
			switch (gotoType) {
				case 0:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_CHARACTER);
					desinationClass = XingGeTeZhengActivity.class;
					break;

				case 1:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_MARRIAGE);
					desinationClass = HunLianJianYiActivity.class;
					break;

				case 2:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_CAREER);
					desinationClass = ShiyeFenxiActivity.class;
					break;

				case 3:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_HEALTH);
					desinationClass = JiankangYangshengActivity.class;
					break;

				case 4:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_FORTUNE);
					desinationClass = CaiYunFenXiActivity.class;
					break;

				case 5:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_MINGPAN);
					desinationClass = XiantianMingPanActivity.class;
					break;

				case 6:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_BAZI);
					desinationClass = BaziMingyunActivity.class;
					break;

				case 7:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_DAYUN);
					desinationClass = ShiNianDayunActivity.class;
					break;

				case 8:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_LIUNIAN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("key_year", Calendar.getInstance().get(Calendar.YEAR));
					desinationClass = YunchengNextActivity.class;
					break;

				// Type 9 logs both the yearly and monthly categories plus a separate event, then
				// opens the monthly screen.
				case 9:
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_LIUNIAN);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					trackCategory(AnalyticsGroups.GROUP_BAZI_CATEGORY_LIUYUE);
					MobclickAgent.onEvent(getActivity(), "UFE_bazi_2", "流月运程");
					desinationClass = LiuyueYunchengActivity.class;
					break;

				// Type 10 opens the daily screen without logging any category event.
				case 10:
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					desinationClass = JinriYunchengActivity.class;
					break;

				default:
					break;
			}
		}

		if (desinationClass != null) {
			intent.setClass(this, desinationClass);
			if (prizeTrans != null) {
				intent.putExtra("DRAMEVEX_ACTIVITY_GO_EXTRA", prizeTrans);
			}
			// Marks every launch from this path so the target can tell it came from a stored
			// request rather than a tap.
			intent.putExtra("bazi_newyear_type", true);
			startActivity(intent);
			PageTrackUtils.put(getActivity(),
					"bazi_pushtype", -1);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (enabled) {
			updatePersonInformation();
		}
	}

	/**
	 * showDialogType is static and checked first. When it is non-zero, the VIP guide is shown for
	 * mCouponModel and the type is reset to 0, so the next press follows the normal path. With
	 * type 0, a pending coupon turns the first press into the retention dialog, and the next press
	 * leaves.
	 */
	@Override
	public void onBackPressed() {
		if (showDialogType == 0) {
			//自己的弹窗
			if (pendingCoupon == null) {
				super.onBackPressed();
			} else {
				showCouponDialog();
			}
		} else {
			//会员引导弹窗
			CouponHelper.showVipGuide(this, 1, showDialogType, mCouponModel);
			showDialogType = 0;
		}
	}

	/**
	 * Requests coupons for the current user; only called when userInfo is non-null. Failures are
	 * ignored, so no tips appear and pendingCoupon stays null.
	 */
	public final void loadCoupons() {

		// The anonymous TypeToken subclass keeps the generic List<CouponModel> type so the JSON
		// callback can parse the body into that list.
		Type type = new TypeToken<List<CouponModel>>() {
		}.getType();

		AdRepository.getCouponReq(this, "", userInfo.getUserCenterId(), "4", "", "", "")
				.execute(new JsonCallback<List<CouponModel>>(type) {

					@Override
					public void onSuccess(Response<List<CouponModel>> response) {
						// Returns early when DateUtils.isFinishing reports true for this activity,
						// so popups are not attached to a closing screen.
						if (DateUtils.isFinishing(MainActivity.this)) {
							return;
						}
						if (response.body().size() > 0) {
							couponModelList = response.body();
						}
						// Only the first module scope of each coupon is compared. One coupon can
						// match several product codes and then anchors a tip under each matching
						// button.
						for (int i = 0; i < response.body().size(); i++) {
							if (BaZiProducts.BAZI_PRIZE[0].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			运势
								showCouponTip(response.body().get(i), R.id.dayun_liunian_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[1].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//		财运
								showCouponTip(response.body().get(i), R.id.caiyun_fenxi_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[2].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			事业
								showCouponTip(response.body().get(i), R.id.shiye_fenxi_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[3].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			健康
								showCouponTip(response.body().get(i), R.id.jiankang_yangsheng_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[5].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			2020年运势
								showCouponTip(response.body().get(i), R.id.meinian_yunshinext_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[6].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			婚恋建议
								showCouponTip(response.body().get(i), R.id.hunlian_jianyi_layout_main);
							}
							if (BaZiProducts.BAZI_PRIZE[10].equals(response.body().get(i).getModuleScopes().get(0).getModuleCode())) {//			本月运势
								showCouponTip(response.body().get(i), R.id.benyue_yuncheng_layout_main);
							}
							// Any coupon whose first module code contains "0701" becomes the
							// exit-dialog coupon. When several match, the last one in the list
							// wins.
							if (response.body().get(i).getModuleScopes().get(0).getModuleCode().contains("0701")) {
								pendingCoupon = response.body().get(i);
							}
						}
					}

					@Override
					public void onError(Response<List<CouponModel>> response) {
					}
				});
	}

	/**
	 * Builds the retention dialog for pendingCoupon. It fills in the expiry countdown, the amount
	 * and the section-specific texts, and sets where the OK button leads.
	 */
	public final void showCouponDialog() {
		View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.dramevex_bazipaipan_youhuiquan_dialog, null, false);
		final CustomDialog mCustomCouponDialog = new CustomDialog(this);
		TextView tv1 = (TextView) view1.findViewById(R.id.tv1);
		TextView tv2 = (TextView) view1.findViewById(R.id.tv_num);
		TextView tv3 = (TextView) view1.findViewById(R.id.tv_zhe);
		TextView tv4 = (TextView) view1.findViewById(R.id.tv_title);
		TextView mOkBtn = (TextView) view1.findViewById(R.id.tv_ok);
		TextView tv6 = (TextView) view1.findViewById(R.id.tv_time);
		// Expected in "yyyy-MM-dd HH:mm:ss" form. If parsing fails, the stack trace is printed and
		// the time text is left as inflated, while the dialog still shows.
		String time = pendingCoupon.getExpiredAt();

		try {
			SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = myFmt2.parse(time);
			Date date2 = new Date(System.currentTimeMillis());
			long diff = date.getTime() - date2.getTime();
			if (diff > 0) {
				// Milliseconds are truncated to whole days. For example, 36 hours left gives
				// 129,600,000 ms, which becomes 1 day. An expired coupon (diff of 0 or less)
				// leaves the text untouched.
				int day = (int) (diff / 3600 / 24 / 1000);
				String days = String.valueOf(day);
				String content = "<font color='#ffffff'>" + days + "天</font>后过期";
				// The flags argument of Html.fromHtml exists only from API 24; older versions use
				// the one-argument form.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					tv6.setText(Html.fromHtml(content, 0));
				} else {
					tv6.setText(Html.fromHtml(content));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		tv4.setText(pendingCoupon.getName());

		// For the free label, the unit view is emptied. Otherwise the unit is stripped from the
		// number and shown separately: "8.5折" shows 8.5 with 折, and "10元" shows 10 with 元.
		if (prizeTitle(pendingCoupon).equals("免费")) {
			tv2.setText("免费");
			tv2.setTextSize(20);
			tv3.setText("");
		} else {
			tv2.setText(prizeTitle(pendingCoupon).replace("折", "").replace("元", ""));
			tv3.setText(prizeTitle(pendingCoupon).contains("折") ? "折" : "元");

		}

		Intent intent = new Intent();
		// Each product code picks its entry in the two text arrays and its target screen, and
		// falls back to ChoiceActivity when no person exists. A coupon matching none of the codes
		// closes this activity without a dialog.
		if (BaZiProducts.BAZI_PRIZE[0].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) {//流年运势
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[5]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[5]);
			intent.setClass(MainActivity.this, ShiNianDayunActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[1].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) { //财运分析
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[0]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[0]);
			intent.setClass(MainActivity.this, CaiYunFenXiActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[2].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) { //事业分析
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[6]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[6]);
			intent.setClass(MainActivity.this, ShiyeFenxiActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[3].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) {//健康养生
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[3]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[3]);
			intent.setClass(MainActivity.this, JiankangYangshengActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[5].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) {//2020年的运势
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[4]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[4]);
			intent.putExtra("key_year", Calendar.getInstance().get(Calendar.YEAR));
			intent.setClass(MainActivity.this, YunchengNextActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[6].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) {//婚恋建议
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[2]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[2]);
			intent.setClass(MainActivity.this, HunLianJianYiActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else if (BaZiProducts.BAZI_PRIZE[10].equals(pendingCoupon.getModuleScopes().get(0).getModuleCode())) {//本月运势
			tv1.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text1)[1]);
			mOkBtn.setText(getResources().getStringArray(R.array.bazi_coupon_arrays_text2)[1]);
			intent.setClass(MainActivity.this, LiuyueYunchengActivity.class);
			if (person == null) {
				intent.setClass(MainActivity.this, ChoiceActivity.class);
			}
		} else {
			finish();
			return;
		}

		//确定按钮
		mOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickEventUtil.onClick(MainActivity.this, "V999_baizi_click", "V999_八字挽留弹窗按钮_点击");
				// The intent was fully prepared above; a tap opens it and then dismisses the
				// dialog.
				startActivity(intent);
				mCustomCouponDialog.dismiss();
			}
		});
		mCustomCouponDialog.setContentView(view1);
		mCustomCouponDialog.show();
		// Cleared once the dialog is shown, so the next back press exits instead of showing it
		// again.
		pendingCoupon = null;
	}

	//优惠卷计算
	public static String prizeTitle(CouponModel i) {
		// Builds the label for a coupon's value. "save" and "random" show the smaller of save and
		// maxSave; for example, save 15 and maxSave 10 give "10元". "discount" divides by ten, so
		// 85 gives "8.5折", and 0 gives the free label. Any other type returns "".
		String strings = "";
		String type = i.getType();
		// The "0.##" pattern drops trailing zeros and keeps at most two decimals: 10.0 becomes
		// "10" and 8.5 stays "8.5".
		DecimalFormat df = new DecimalFormat("0.##");
		if ("save".equals(type)) {
			float fl = Math.min(i.getSave(), i.getMaxSave());
			strings = df.format(fl) + "元";
		} else if ("discount".equals(type)) {
			strings = i.getDiscount() == 0.0f ? "免费" : (df.format(i.getDiscount() != 0.0f ? i.getDiscount() / 10 : 0) + "折");
		} else if ("random".equals(type)) {
			float fl = Math.min(i.getSave(), i.getMaxSave());
			strings = df.format(fl) + "元";
		}
		return strings;
	}

}
