/*
 * Shows the career analysis for the current BaZi person, either as a locked pay screen or as the
 * unlocked details. CommonPager builds the content through createContentView, which binds the
 * views, wires every pay trigger to startPayShiye and then calls refreshPersonData.
 * refreshPersonData reads the person's paid flag, switches between the pay layout and the detail
 * scroll view, and fills the details from BaZiDataLoader. Payments go through BaZiOrderManager,
 * which reports back through onSuccess or onFail. onSuccess reloads the person so the screen
 * unlocks. onBackPressed can hold the user back once with an upsell or online dialog.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;

import account.sdk.login.api.core.AccountManager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BaZiPaiPan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CouponItemView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipPriceBottomView;

import lib.base.plug.common.analytics.AnalyticsGroups;
import lib.base.plug.common.pay.bazi.BaZiProducts;
import lib.base.plug.common.pay.bazi.BaziViewCallback;
import lib.base.plug.common.online.DialogHelper;
import lib.base.plug.common.util.AdImageHelper;
import lib.base.plug.common.util.ImageLoader;
import lib.base.plug.common.util.StatisticsUtil;
import lib.base.plug.common.dialog.DialogUtil;
import lib.base.plug.feature.bazi.ui.BaseActivity;
import lib.base.plug.feature.bazi.order.BaZiOrderManager;
import lib.base.plug.feature.bazi.order.BaZiPerson;
import lib.base.plug.feature.bazi.util.BaZiDataLoader;
import lib.base.plug.feature.bazi.util.DayTimeChecker;
import lib.base.plug.feature.bazi.util.ResourceUtil;
import lib.base.tools.OnCouponClickListener;
import lib.base.coupon.CouponHelper;

/**
 * Implements BaziViewCallback so that the BaZiOrderManager created in onCreate can report payment
 * results to onSuccess and onFail.
 */
public class ShiyeFenxiActivity extends BaseActivity implements BaziViewCallback {

    /**
     * Assigned in createMainView. onCreate calls show() on it, so it must already exist by then.
     */
    public CommonPager pager;
    public TextView careerAchievementView;
    public TextView suitableCareerView;
    public TextView advantageDirectionView;
    public TextView careerFortuneView;
    public TextView triadZodiacView1;
    public TextView triadZodiacView2;
    public TextView triadZodiacView3;
    public ImageView triadPhotoView1;
    public ImageView triadPhotoView2;
    public ImageView triadPhotoView3;
    public ScrollView detailScrollView;
    public View payLayout;
    public TextView payButton;
    /**
     * Reloaded by refreshPersonData from BaZiOrderManager. When it is null, the views keep their
     * layout state and onBackPressed skips both dialogs.
     */
    public BaZiPerson person;

    /**
     * Created in onCreate. startPayShiye and onActivityResult both call it, so neither can run
     * before onCreate has finished.
     */
    public BaZiOrderManager payHelper;
    /**
     * Set on the first back press that passes the install-age check, so the next press closes the
     * screen. refreshPersonData clears it once the career section is paid.
     */
    public boolean backPressHandled = false;

    public VipPriceBottomView vipPriceView;

    /**
     * Integer-keyed analytics labels that startPayShiye hands to payShiye. It is filled in
     * onCreate before any pay trigger exists.
     */
    public HashMap<Integer, String> eventNames = new HashMap<Integer, String>();


    public View.OnClickListener payClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is registered only on the vTvPay view, but the id check keeps it from
            // reacting if it is attached elsewhere.
            if (v.getId() == R.id.vTvPay) {
                StatisticsUtil.onEvent("八字事业_图文调起支付：v1024_bazi_syfx_tuwen");
                startPayShiye();
            }
        }
    };

    @Override
    public void initBackButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                StatisticsUtil.onEvent("八字事业_返回按钮：v1024_bazi_syfx_fanhui");
                onBackPressed();
            }
        });
    }

    @Override
    public void initTitle(TextView title) {
        title.setText(ResourceUtil.getString(R.string.eightcharacters_shiye_fenxi));
    }

    /**
     * The pay button, the matching coupon and the left side of the VIP bar all start the same
     * payment through startPayShiye. The views bound here must exist before refreshPersonData
     * touches them.
     */
    public final void initViews(View contentView) {
        careerAchievementView = (TextView) contentView.findViewById(R.id.shiye_fen_shiye_chengjiu);
        suitableCareerView = (TextView) contentView.findViewById(R.id.eighrcharacters_shiye_shihe_zhiye);
        advantageDirectionView = (TextView) contentView.findViewById(R.id.eighrcharacters_shiye_youli_fangxiang);
        careerFortuneView = (TextView) contentView.findViewById(R.id.eighrcharacters_shiye_shiye_yunshi);
        triadZodiacView1 = (TextView) contentView.findViewById(R.id.sanhe_1_textView_shiye_fenxi);
        triadZodiacView2 = (TextView) contentView.findViewById(R.id.sanhe_2_textView_shiye_fenxi);
        triadZodiacView3 = (TextView) contentView.findViewById(R.id.sanhe_3_textView_shiye_fenxi);
        triadPhotoView1 = (ImageView) contentView.findViewById(R.id.sanhe_1_imageView_shiye_fenxi);
        triadPhotoView2 = (ImageView) contentView.findViewById(R.id.sanhe_2_imageView_shiye_fenxi);
        triadPhotoView3 = (ImageView) contentView.findViewById(R.id.sanhe_3_imageView_shiye_fenxi);
        detailScrollView = (ScrollView) contentView.findViewById(R.id.detail_content_layout);
        payLayout = contentView.findViewById(R.id.fufei_layout);
        payButton = (TextView) contentView.findViewById(R.id.vTvPay);
        payButton.setOnClickListener(payClickListener);

        CouponItemView couponView = (CouponItemView) contentView.findViewById(R.id.couponItemView);
        // Looks for the first shared coupon whose first module scope code equals BAZI_PRIZE[2] and
        // shows only that one. The break stops at the first match. If nothing matches, the coupon
        // view keeps the visibility it has in the layout. get(0) requires every coupon to have at
        // least one module scope.
        for (int i = 0; i < MainActivity.couponModelList.size(); i++) {
            String code = MainActivity.couponModelList.get(i).getModuleScopes().get(0).getModuleCode();
            if (BaZiProducts.BAZI_PRIZE[2].equals(code)) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setData(this, MainActivity.couponModelList.get(i), new OnCouponClickListener() {
                    @Override
                    public void onCouponClick(View view) {
                        startPayShiye();
                    }
                });
                break;
            }
        }


        vipPriceView = (VipPriceBottomView) contentView.findViewById(R.id.vipPriceView);
        vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字事业_直接支付：v1024_bazi_syfx_sypay");
                startPayShiye();
            }
        });
        // This callback only logs an analytics event; it does not start a payment.
        vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("八字事业_加入会员：v1024_bazi_syfx_vip");
            }
        });
        // Both prices are read for product id index 12, the same product that onBackPressed quotes
        // in its dialog.
        vipPriceView.setText(getString(R.string.dramevex_vip_jiesuo_shiye),
                "原价" + "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[12]),
                "7折价" + "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[12]));
    }

    /**
     * Nothing is fetched up front, so the pager always goes straight to createLoadedView. The real
     * data request happens in refreshPersonData.
     */
    public final CommonPager.LoadResult loadData() {

        return CommonPager.LoadResult.SUCCEED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the order manager so it can finish payment flows it started
        // from this screen.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The interception runs only while isInstallNDayTime(3) is false and backPressHandled is still
     * unset. A paid person gets the online dialog and an unpaid person gets the VIP upsell. The
     * screen stays open only if that dialog reports it was shown. Example: on the first press for
     * an unpaid person where DialogUtil.show returns true, the screen stays. On the second press
     * backPressHandled is true, so super.onBackPressed closes it.
     */
    @Override
    public void onBackPressed() {
        if (!DayTimeChecker.isInstallNDayTime(3) && !backPressHandled) {
            backPressHandled = true;
            if (person != null) {
                if (person.isPayShiye()) {
                    if (DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "")) {
                        return;
                    }
                } else {
                    String str1 = getString(R.string.dramevex_vip_shiyeyun_ruhe);
                    String str3 = getString(R.string.dramevex_vip_chengwei_zhe);
                    // The VIP price is passed before the regular price, and both come from product
                    // index 12.
                    String str4 = "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[12]);
                    String str5 = "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[12]);
                    if (DialogUtil.show(getActivity(), str1, str3, str4, str5,
                            "八字事业_弹窗了解会员：v1024_bazi_syfx_vipknow",
                            "八字事业_弹窗成为会员：v1024_bazi_syfx_vippay")) {
                        return;
                    }
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys 0 and 1 share one label, 2 marks the VIP price and -1 the pay-now action.
        eventNames.put(0, "八字事业_弹窗选品：v1024_bazi_syfx_tcpay");
        eventNames.put(1, "八字事业_弹窗选品：v1024_bazi_syfx_tcpay");
        eventNames.put(2, "八字事业_弹窗VIP会员价：v1024_bazi_syfx_tcpay_vip");
        eventNames.put(-1, "八字事业_弹窗立即支付：v1024_bazi_syfx_tcpay_pay");

        StatisticsUtil.onEvent("进入八字事业：v1024_bazi_syfx_enter");
        payHelper = new BaZiOrderManager(getActivity(), this);

        // Relies on createMainView having already assigned pager during super.onCreate.
        pager.show();
        setupTargetActivity(false, ChoiceActivity.class, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only records the failure; the pay layout stays visible.
     */
    @Override
    public void onFail() {
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_SHIYE_FAIL);
    }

    /**
     * Hides the VIP bar, requests coupon prize 1 and sets MainActivity flags for a later dialog,
     * then reloads the person so the paid details appear.
     */
    @Override
    public void onSuccess(String orderId, String price) {
        vipPriceView.setVisibility(View.GONE);
        // 获得优惠券
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });
        // 显示VIP弹窗
        if (AccountManager.getMsgHandler().isLogin() && !AccountManager.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }

        Context cotext = getActivity();
        MobclickAgent.onEvent(cotext, "UFE_bazi_4", "支付成功");
        MobclickAgent.onEvent(cotext, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_SHIYE_SUCCESS);
        // After payment, isPayShiye should now be true, so this call switches to the detail view
        // and fetches the content.
        refreshPersonData();
    }

    @Override
    public View createMainView() {
        // Both pager hooks delegate back to the activity, so content creation and loading stay in
        // this class.
        pager = new CommonPager(getActivity()) {

            @Override
            public View createLoadedView() {
                return ShiyeFenxiActivity.this.createContentView();
            }

            @Override
            public CommonPager.LoadResult loadData() {
                return ShiyeFenxiActivity.this.loadData();
            }
        };
        return pager;
    }

    public final View createContentView() {
        View v = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_shiyefenxi, null);
        initViews(v);
        // Must come after initViews because it uses detailScrollView, payLayout and vipPriceView.
        refreshPersonData();
        // 悬浮广告位：dramevex_bazi_result_xuanfu_btn
        ImageView ivSuspendAd = (ImageView) v.findViewById(R.id.iv_suspend_ad);
        AdImageHelper.dealImgOnline(getActivity(), ivSuspendAd, "dramevex_bazi_result_xuanfu_btn", "", 0);
        // The bottom banner ad is loaded only when the current record is not the example; the
        // floating ad above is loaded in every case.
        if (!BaZiOrderManager.isCurrentExample()) {
            // 底部广告位：dramevex_bazi_result_bottom_banner
            ImageView ivBottomBanner = (ImageView) v.findViewById(R.id.iv_bottom_banner);
            AdImageHelper.dealImgOnline(getActivity(), ivBottomBanner, "dramevex_bazi_result_bottom_banner", "", 0);
        }
        return v;
    }

    /**
     * Every pay trigger on the screen funnels through here with the current person and the shared
     * event labels.
     */
    public final void startPayShiye() {
        payHelper.payShiye(person, eventNames);
    }

    /**
     * Unpaid: the details are hidden and the pay layout is shown. Paid: the VIP bar and pay layout
     * are hidden, the back-press flag is reset and the current year's data is requested
     * asynchronously. A null person returns early and changes nothing.
     */
    public final void refreshPersonData() {
        person = BaZiOrderManager.getPerson(getActivity(), true);
        if (person == null) {
            return;
        }
        if (!person.isPayShiye()) {
            detailScrollView.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
        } else {
            vipPriceView.setVisibility(View.GONE);
            backPressHandled = false;
            detailScrollView.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);

            Calendar c = Calendar.getInstance();
            // The request uses the current calendar year and the "All" scope. The views are filled
            // only when the callback succeeds.
            BaZiDataLoader.getInstance().getData(getActivity(), person, c.get(Calendar.YEAR), "All", new BaZiDataLoader.DataCallback() {
                @Override
                public void onSuccess(BaZiPaiPan baZiPaiPan) {
                    careerAchievementView.setText(baZiPaiPan.getShi_ye_fa_zhan().getShi_ye_cheng_jiu());

                    // Joins the suitable careers one per line, with a newline after each entry
                    // including the last. An empty list leaves the text empty.
                    String suitableCareerStats = "";
                    for (int i = 0; i < baZiPaiPan.getShi_ye_fa_zhan().getFa_zhan_zhi_ye().size(); i++) {
                        suitableCareerStats += baZiPaiPan.getShi_ye_fa_zhan().getFa_zhan_zhi_ye().get(i) + "\n";
                    }
                    suitableCareerView.setText(suitableCareerStats);
                    advantageDirectionView.setText(baZiPaiPan.getShi_ye_fa_zhan().getZhi_ye_fang_xiang());
                    careerFortuneView.setText(baZiPaiPan.getShi_ye_fa_zhan().getJin_qi_shi_ye_yun());

                    // Indexes 0 to 2 fill the three triad slots, so the returned list must hold at
                    // least three entries.
                    ImageLoader.getInstance().displayImage(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(0).getPhoto_url(), triadPhotoView1);
                    ImageLoader.getInstance().displayImage(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(1).getPhoto_url(), triadPhotoView2);
                    ImageLoader.getInstance().displayImage(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(2).getPhoto_url(), triadPhotoView3);

                    triadZodiacView1.setText(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(0).getSheng_xiao());
                    triadZodiacView2.setText(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(1).getSheng_xiao());
                    triadZodiacView3.setText(baZiPaiPan.getShi_ye_fa_zhan().getSan_cai_gui_ren().get(2).getSheng_xiao());

                }

                // On failure the detail views keep whatever text the layout gave them.
                @Override
                public void onFail() {
                }
            });
        }
    }
}
