/*
 * Shows the wealth-fortune analysis for the current person and switches between the full report
 * and a paywall depending on whether that person has paid. refreshPayState is the hub: it reloads
 * the person from BaZiOrderManager, then either hides the price bar and paywall and loads this
 * year's chart data into the text views and weekly chart, or shows the fee layout. The pay button,
 * the matching coupon item and the price bar's left button all call payCaiyun, which hands the
 * person and the popup event names to payManager. Payment outcomes come back through
 * onSuccess/onFail and onActivityResult, and a successful payment calls refreshPayState again so
 * the report appears in place.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import account.service.login.api.handler.AccountManager;

import java.util.Calendar;
import java.util.HashMap;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BaZiPaiPan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CouponItemView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.view.VipPriceBottomView;
import oms.mmc.widget.graphics.SimpleAnimView;

import app.core.plug.common.pay.bazi.BaZiProducts;
import app.core.plug.common.pay.bazi.BaziViewCallback;
import app.core.plug.common.analytics.AnalyticsGroups;
import app.core.plug.common.online.DialogHelper;
import app.core.plug.common.util.ClickEventUtil;
import app.core.plug.common.util.StatisticsUtil;
import app.core.plug.common.util.AdImageHelper;
import app.core.plug.common.dialog.DialogUtil;
import app.core.plug.fate.bazi.base.BaseActivity;
import app.core.plug.fate.bazi.person.BaZiOrderManager;
import app.core.plug.fate.bazi.person.BaZiPerson;
import app.core.plug.fate.bazi.util.CaiYunUtils;
import app.core.plug.fate.bazi.util.LunarUserUtils;
import app.core.plug.fate.bazi.data.BaZiDataLoader;
import app.core.plug.fate.bazi.data.ContentLoader;
import app.core.plug.fate.bazi.data.DayTimeChecker;
import app.core.plug.fate.bazi.data.ResourceUtil;
import app.core.plug.fate.bazi.draw.DrawGuide;
import app.core.util.DensityUtil;
import app.core.util.OnCouponClickListener;
import app.core.coupon.CouponHelper;
import app.core.widget.graphics.draw.DrawManager;

/**
 * Acts as the BaziViewCallback for its own payManager, so payment results for this screen are
 * delivered to onSuccess and onFail below.
 */
public class CaiYunFenXiActivity extends BaseActivity implements BaziViewCallback {
    public BaZiOrderManager payManager;
    public SimpleAnimView weekAnimView;

    public TextView todayText;
    public TextView pastText;
    public TextView liunianText;
    public TextView zhuyiText;
    public TextView licaiText;
    public TextView touziText;
    /**
     * Set on the first back press that passes the install-time check, so the exit dialog is
     * attempted at most once; refreshPayState clears it again when the person has paid.
     */
    public boolean backShown = false;
    public View feeLayout;
    public ScrollView detailScroll;
    /**
     * Keys 0, 1, 2 and -1 map to analytics event strings; the whole map is handed to payManager on
     * every payment request.
     */
    public HashMap<Integer, String> popupEventNames;
    /**
     * Null when BaZiOrderManager has no person; refreshPayState then leaves the layout visibility
     * as inflated, and onBackPressed skips its dialog.
     */
    public BaZiPerson person;
    public VipPriceBottomView vipPriceView;
    /**
     * Registered only on the vTvPay view in bindViews, so the id check matches on every click it
     * receives.
     */
    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.vTvPay) {
                StatisticsUtil.onEvent("八字财运_图文调起支付：v1024_bazi_cyfx_tuwen");
                MobclickAgent.onEvent(CaiYunFenXiActivity.this, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_CAIYUN_REQUEST);
                payCaiyun();
            }
        }
    };


    @Override
    public void setupTitle(TextView titleView) {
        titleView.setText(ResourceUtil.getString(R.string.eightcharacters_caiyun_fenxi));
    }

    @Override
    public void setupBackButton(Button backButton) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("八字财运_返回按钮：v1024_bazi_cyfx_fanhui");
                CaiYunFenXiActivity.this.onBackPressed();
            }
        });
    }

    public final void bindViews(View view) {
        this.weekAnimView = (SimpleAnimView) view.findViewById(R.id.plotting_simpleAnimView_caiyun_one_week);
        this.todayText = (TextView) view.findViewById(R.id.eightcharacters_today_caiyun);
        this.pastText = (TextView) view.findViewById(R.id.eightcharacters_lonago_caiyun);
        this.liunianText = (TextView) view.findViewById(R.id.eightcharacters_liunian_caiyun);
        this.zhuyiText = (TextView) view.findViewById(R.id.eightcharacters_zhuyi_shixian);
        this.licaiText = (TextView) view.findViewById(R.id.eightcharacters_licai_xintai);
        this.touziText = (TextView) view.findViewById(R.id.eightcharacters_touzi_fangxiang);
        this.detailScroll = (ScrollView) view.findViewById(R.id.detail_content_layout);
        this.feeLayout = view.findViewById(R.id.fufei_layout);
        view.findViewById(R.id.vTvPay).setOnClickListener(this.payClickListener);
        CouponItemView couponItemView = view.findViewById(R.id.couponItemView);
        // Scans the shared coupon list for the first coupon whose first module scope code equals
        // BAZI_PRIZE[1], shows the coupon row for it and stops; if none matches, the row keeps the
        // visibility set in the layout.
        for (int i = 0; i < MainActivity.couponModelList.size(); i++) {
            if (BaZiProducts.BAZI_PRIZE[1].equals(((CouponModel.ModuleScopesModel) MainActivity.couponModelList.get(i).getModuleScopes().get(0)).getModuleCode())) {
                couponItemView.setVisibility(View.VISIBLE);
                couponItemView.setData(this, MainActivity.couponModelList.get(i), new OnCouponClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        payCaiyun();
                        ClickEventUtil.onClick(CaiYunFenXiActivity.this, "V999_bazicaiyundingbu_click", "V999_八字财运顶部优惠券_点击");
                    }
                });
                break;
            }
        }
        this.vipPriceView = (VipPriceBottomView) view.findViewById(R.id.vipPriceView);
        this.vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("八字财运_直接支付：v1024_bazi_cyfx_cypay");
                payCaiyun();
            }
        });
        this.vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("八字财运_加入会员：v1024_bazi_cyfx_vip");
            }
        });
        // Original and discounted prices both come from product ID index 1, the same product that
        // the back-press dialog prices.
        this.vipPriceView.setText(getString(R.string.dramevex_vip_jieshuo_caiyun), "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[1]), "7折价￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[1]));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so payManager can finish the payment flows it started from this activity.
        this.payManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent("进入八字财运：v1024_bazi_cyfx_enter");
        // Must exist before any pay click, since payCaiyun passes this map straight to payManager.
        this.popupEventNames = new HashMap();
        this.popupEventNames.put(Integer.valueOf(0), "八字财运_弹窗选品：v1024_bazi_cyfx_tcpay");
        this.popupEventNames.put(Integer.valueOf(1), "八字财运_弹窗选品：v1024_bazi_cyfx_tcpay");
        this.popupEventNames.put(Integer.valueOf(2), "八字财运_弹窗VIP会员价：v1024_bazi_cyfx_tcpay_vip");
        this.popupEventNames.put(Integer.valueOf(-1), "八字财运_弹窗立即支付：v1024_bazi_cyfx_tcpay_pay");
        // Passing this as the callback is what routes payment results to onSuccess and onFail
        // here.
        this.payManager = new BaZiOrderManager(getActivity(), this);
        ClickEventUtil.onClick(this, "V999_bazicaiyun_click", "V999_八字财运界面人数");
        setupChoiceEntry(false, ChoiceActivity.class, 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFail() {
        MobclickAgent.onEvent(this, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_CAIYUN_FAIL);
    }

    @Override
    public void onSuccess(String s, String desc) {
        MobclickAgent.onEvent(getActivity(), "UFE_bazi_4", "支付成功");
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_CAIYUN_SUCCESS);
        // The prize callback sets showDialogType to 1, while the login check below sets it to 2;
        // whichever assignment runs last decides the value MainActivity sees.
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });
        if (AccountManager.getMsgHandler().isLogin() && !AccountManager.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }
        // Reloads the person so the now-paid report replaces the paywall without reopening the
        // screen.
        refreshPayState();
    }

    @Override
    public View createContentView() {
        return inflateView();
    }

    public final View inflateView() {
        View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_caiyunfenxi, null);
        bindViews(view);
        // Must follow bindViews, because refreshPayState touches vipPriceView, detailScroll and
        // feeLayout.
        refreshPayState();
        AdImageHelper.dealImgOnline(getActivity(), (ImageView) view.findViewById(R.id.iv_suspend_ad), "dramevex_bazi_result_xuanfu_btn", "", 0);
        // The bottom banner is loaded only when the current person is not the example person.
        if (!BaZiOrderManager.isCurrentExample()) {
            AdImageHelper.dealImgOnline(getActivity(), (ImageView) view.findViewById(R.id.iv_bottom_banner), "dramevex_bazi_result_bottom_banner", "", 0);
        }
        return view;
    }

    public final String buildTodayContent() {
        LunarUserUtils.getUserLunar(getActivity());
        // The first two indexes are joined as text to form the lookup key, e.g. {3, 5} gives "35",
        // which selects an entry in the direction XML.
        int[] caiYunIndex = CaiYunUtils.getCaiYunFangWeiIndex2(8);
        return getString(R.string.eightcharacters_today_caiyun_content, new Object[]{ContentLoader.getNeedContent(getActivity(), "paipan_data_jr_yunshifangwei.xml", caiYunIndex[0] + "" + caiYunIndex[1])});
    }

    public final void payCaiyun() {
        this.payManager.payCaiyun(this.person, this.popupEventNames);
    }

    public final void drawWeekChart() {
        // The heavenly-stem index of the user's cyclical day decides which star points the weekly
        // chart plots.
        int dayStart = Lunar.getTianGanIndex(LunarUserUtils.getUserLunar(getActivity()).getCyclicalDay());
        DrawManager weekManager = this.weekAnimView.getDrawManager();
        // Clearing and resetting first keeps data from earlier draws out of this one, since the
        // chart is redrawn after every successful data load.
        weekManager.clearData();
        weekManager.reset();
        // The margin is 9 dp converted to pixels, and the guide draws a grid of 5 rows by 6
        // columns.
        weekManager.putData("margin", DensityUtil.dipTopx(getActivity(), 9.0f));
        weekManager.putData("row", 5);
        weekManager.putData("column", 6);
        weekManager.putData("isLiunian", false);
        weekManager.putData("yunshi_piont", CaiYunUtils.getCaiYunDayStar(dayStart));
        weekManager.startDrawGuide(new DrawGuide());
    }

    public final void refreshPayState() {
        this.person = BaZiOrderManager.getPerson(getActivity(), true);
        if (this.person != null) {
            if (this.person.isPayCaiyun()) {
                // Re-arms the exit dialog so a paid person can see the paid-user version.
                backShown = false;
                this.vipPriceView.setVisibility(View.GONE);
                this.detailScroll.setVisibility(View.VISIBLE);
                this.feeLayout.setVisibility(View.GONE);
                // Calendar field 1 is Calendar.YEAR, so the request covers the current year with
                // the "All" scope.
                BaZiDataLoader.getInstance().getData(this, this.person, Calendar.getInstance().get(1), "All", new BaZiDataLoader.DataCallback() {
                    @Override
                    public void onFail() {
                        Toast.makeText(CaiYunFenXiActivity.this, "数据请求失败，请联系客服", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(BaZiPaiPan pan) {
                        drawWeekChart();
                        todayText.setText(buildTodayContent());
                        pastText.setText(pan.getCai_yun_fen_xi().getXian_tian_cai_yun());
                        liunianText.setText(pan.getCai_yun_fen_xi().getZong_ti());
                        zhuyiText.setText(pan.getCai_yun_fen_xi().getZhu_yi_shi_xiang());
                        String touzi = "";
                        String licai = "";
                        // Each finance-mindset item ends with a newline, so ["a", "b"] shows as
                        // "a\nb\n", whereas investment items below are joined with no separator,
                        // giving "ab".
                        for (int i = 0; i < pan.getCai_yun_fen_xi().getLi_cai_xin_tai().size(); i++) {
                            licai = licai + pan.getCai_yun_fen_xi().getLi_cai_xin_tai().get(i) + "\n";
                        }
                        for (int i = 0; i < pan.getCai_yun_fen_xi().getTou_zi_fang_xiang().size(); i++) {
                            touzi = touzi + pan.getCai_yun_fen_xi().getTou_zi_fang_xiang().get(i);
                        }
                        licaiText.setText(licai);
                        touziText.setText(touzi);
                    }
                });
                // Returning here keeps the paywall settings below from overriding the paid layout.
                return;
            }
            // The unpaid branch leaves vipPriceView's visibility untouched, so it stays as the
            // layout or an earlier refresh left it.
            this.detailScroll.setVisibility(View.GONE);
            this.feeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog is only tried while DayTimeChecker.isInstallNDayTime(3) is false and no
        // earlier back press has already tried it.
        if (!DayTimeChecker.isInstallNDayTime(3) && !this.backShown) {
            // Marked before the dialog is attempted, so a dialog that fails to show is not retried
            // on the next back press.
            this.backShown = true;
            if (this.person != null) {
                boolean show = false;
                if (this.person.isPayCaiyun()) {
                    // Paid persons get a remotely configured dialog; unpaid persons get the VIP
                    // upsell with VIP and full prices for product index 1.
                    show = DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "");
                } else {
                    show = DialogUtil.show(getActivity(), getString(R.string.dramevex_vip_caiyun_ruhe), getString(R.string.dramevex_vip_chengwei_zhe), "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[1]), "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[1]), "八字财运_弹窗了解会员：v1024_bazi_cyfx_vipknow", "八字财运_弹窗成为会员：v1024_bazi_cyfx_vippay");
                }
                // A shown dialog consumes the back press; otherwise control falls through and the
                // activity handles back normally.
                if (show) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
