/*
 * Shows the health-and-wellness reading for the current chart person and locks it behind a payment
 * screen. onCreate creates the BaZiOrderManager and the map of payment event names. The content
 * view is built by wiring the views in initViews and then calling loadPersonAndData. That method
 * shows either the paywall or, for a paid person, fills the texts and element highlight from chart
 * data for the current year. Payment goes through orderManager, which reports back via onSuccess
 * and onFail; success reloads the person so the unlocked content appears. Back presses may be held
 * once by a retention dialog.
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

import account.sdk.login.core.handler.AccountManager;

import java.util.Calendar;
import java.util.HashMap;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BaZiPaiPan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CouponItemView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipPriceBottomView;

import plugin.base.module.common.pay.bazi.BaZiProducts;
import plugin.base.module.common.pay.bazi.BaziViewCallback;
import plugin.base.module.common.analytics.AnalyticsGroups;
import plugin.base.module.common.online.DialogHelper;
import plugin.base.module.common.util.AdImageHelper;
import plugin.base.module.common.util.StatisticsUtil;
import plugin.base.module.common.dialog.DialogUtil;
import plugin.base.module.bazi.core.activity.BaseActivity;
import plugin.base.module.bazi.core.order.BaZiOrderManager;
import plugin.base.module.bazi.core.order.BaZiPerson;
import plugin.base.module.bazi.core.util.BaZiDataLoader;
import plugin.base.module.bazi.core.util.DayTimeChecker;
import plugin.base.module.bazi.core.util.ResourceUtil;
import plugin.base.listener.OnCouponClickListener;
import plugin.base.coupon.CouponHelper;

/**
 * Serves as both the screen and the BaziViewCallback given to BaZiOrderManager, so payment results
 * return to onSuccess and onFail below.
 */
public class JiankangYangshengActivity extends BaseActivity implements BaziViewCallback {

    /**
     * Set by loadPersonAndData and null before that or when none is available; onBackPressed then
     * skips its dialogs, and payJiankang passes the null on.
     */
    public BaZiPerson person;
    public VipPriceBottomView vipPriceView;

    public ScrollView contentScroll;
    // 动态的view
    public View fufeiLayout;

    /**
     * One image per element; all start with normal drawables, and highlightElement switches
     * exactly one to its pressed drawable.
     */
    public ImageView goldImageView;
    public ImageView woodImageView;
    public ImageView waterImageView;
    public ImageView fireImageView;
    public ImageView earthImageView;


    public TextView summaryText;
    public TextView jibingText;
    public TextView zhengzhuangText;
    public TextView baochiText;
    public TextView juzhuText;

    /**
     * Created in onCreate; it must receive onActivityResult so payments started here can finish.
     */
    public BaZiOrderManager orderManager;

    /**
     * Option codes of the payment dialog mapped to event names and handed to
     * orderManager.payJiankang. Keys 0 and 1 share the same event, and -1 is the pay-now button.
     */
    public HashMap<Integer, String> payEventIds = new HashMap<>();


    @Override
    public void bindBackButton(Button vBtnBack) {
        vBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字健康_返回按钮：v1024_bazi_jkys_fanhui");
                onBackPressed();
            }
        });
    }


    @Override
    public void setTitleText(TextView vTvTitle) {
        vTvTitle.setText(ResourceUtil.getString(R.string.eightcharacters_jiankang_yangsheng));
    }

    @Override
    public View getContentView() {
        return inflateContentView();
    }

    /**
     * Must run before loadPersonAndData, which writes to contentScroll, fufeiLayout, vipPriceView
     * and the text views assigned here.
     */
    public final void initViews(View inflate) {
        summaryText = (TextView) inflate.findViewById(R.id.yindao_or_end_text);

        goldImageView = (ImageView) inflate.findViewById(R.id.jiankang_yangsheng_gold_imageView);
        woodImageView = (ImageView) inflate.findViewById(R.id.jiankang_yangsheng_wood_imageView);
        waterImageView = (ImageView) inflate.findViewById(R.id.jiankang_yangsheng_water_imageView);
        fireImageView = (ImageView) inflate.findViewById(R.id.jiankang_yangsheng_fire_imageView);
        earthImageView = (ImageView) inflate.findViewById(R.id.jiankang_yangsheng_earth_imageView);
        // 默认先设置一遍
        setDefaultElementBackgrounds();

        jibingText = (TextView) inflate.findViewById(R.id.jiankangyangsheng_jibin__text);
        zhengzhuangText = (TextView) inflate.findViewById(R.id.jiankangyangsheng_zhengzhuang__text);
        baochiText = (TextView) inflate.findViewById(R.id.jiangkang_yangsheng_baochi_jiankang);
        juzhuText = (TextView) inflate.findViewById(R.id.jiangkang_yangsheng_juzhufangwei);

        contentScroll = (ScrollView) inflate.findViewById(R.id.detail_content_layout);

        fufeiLayout = inflate.findViewById(R.id.fufei_layout);
        View buttonPay = inflate.findViewById(R.id.vTvPay);
        buttonPay.setOnClickListener(payClickListener);

        CouponItemView couponItemView = (CouponItemView) inflate.findViewById(R.id.couponItemView);
        // Checks only the first module scope of each coupon. The first coupon whose code equals
        // BAZI_PRIZE[3] is shown and tied to payJiankang, and break ignores later matches. With no
        // match the view keeps its layout visibility.
        for (int i = 0; i < MainActivity.couponModelList.size(); i++) {
            if (BaZiProducts.BAZI_PRIZE[3].equals(MainActivity.couponModelList.get(i).getModuleScopes().get(0).getModuleCode())) {
                couponItemView.setVisibility(View.VISIBLE);
                couponItemView.setData(this, MainActivity.couponModelList.get(i), new OnCouponClickListener() {
                    @Override
                    public void onClick(View v) {
                        payJiankang();
                    }
                });
                break;
            }
        }

        vipPriceView = (VipPriceBottomView) inflate.findViewById(R.id.vipPriceView);
        vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字健康_直接支付：v1024_bazi_jkys_jkpay");
                payJiankang();
            }
        });
        vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("八字健康_加入会员：v1024_bazi_jkys_vip");
            }
        });
        // Both prices use product id index 3, as do the back dialog below, so index 3 is this
        // screen's product throughout.
        vipPriceView.setText(getString(R.string.dramevex_vip_jieshuo_jiankang), "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[3]),
                "7折价￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[3]));

    }

    /**
     * Only initViews calls this, so a later highlight is applied on top of whatever backgrounds
     * are already set.
     */
    public final void setDefaultElementBackgrounds() {
        goldImageView.setBackgroundResource(R.drawable.eightcharacters_health_gold_normal);
        woodImageView.setBackgroundResource(R.drawable.eightcharacters_health_wood_normal);
        waterImageView.setBackgroundResource(R.drawable.eightcharacters_health_water_normal);
        fireImageView.setBackgroundResource(R.drawable.eightcharacters_health_fire_normal);
        earthImageView.setBackgroundResource(R.drawable.eightcharacters_health_earth_normal);
    }

    // 0=金，1=木，2=水，3=火，4=土
    public final void highlightElement(int type) {
        if (type == 0) {
            goldImageView.setBackgroundResource(R.drawable.eightcharacters_health_gold_pressed);
        } else if (type == 1) {
            woodImageView.setBackgroundResource(R.drawable.eightcharacters_health_wood_pressed);
        } else if (type == 2) {
            waterImageView.setBackgroundResource(R.drawable.eightcharacters_health_water_pressed);
        } else if (type == 3) {
            fireImageView.setBackgroundResource(R.drawable.eightcharacters_health_fire_pressed);
        } else if (type == 4) {
            earthImageView.setBackgroundResource(R.drawable.eightcharacters_health_earth_pressed);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the order manager finish a payment flow it started for this screen.
        orderManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Limits the retention dialog to one offer. loadPersonAndData resets it when paid content
     * loads, so one more offer becomes possible.
     */
    public boolean backDialogShown = false;

    @Override
    public void onBackPressed() {
        // Back proceeds directly when isInstallNDayTime(3) is true or a dialog was already
        // offered. The flag is set before the null check, so even without a person the next press
        // is not held.
        if (DayTimeChecker.isInstallNDayTime(3) || backDialogShown) {
            super.onBackPressed();
            return;
        }
        backDialogShown = true;
        if (person == null) {
            super.onBackPressed();
            return;
        }
        // Paid users may see the online dialog and unpaid users a VIP offer showing the VIP and
        // full prices. Each call returning true consumes this back press; false falls through to
        // finishing.
        if (person.isPayJiankang()) {
            /* 上线弹窗展示*/
            if (DialogHelper.showOnlineDialog(JiankangYangshengActivity.this,
                    "dramevex_bazi_result_back_dialog",
                    "","","","" )) {
                return;
            }
        } else {
            if (DialogUtil.show(getActivity(), getString(R.string.dramevex_vip_jiankang_ruhe),
                    getString(R.string.dramevex_vip_chengwei_zhe),
                    "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[3]),
                    "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[3]),
                    "八字健康_弹窗了解会员：v1024_bazi_jkys_vipknow", "八字健康_弹窗成为会员：v1024_bazi_jkys_vippay")) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent("进入八字健康：v1024_bazi_jkys_enter");
        // 支付弹窗各选项对应的统计事件
        payEventIds.put(0, "八字健康_弹窗选品：v1024_bazi_jkys_tcpay");
        payEventIds.put(1, "八字健康_弹窗选品：v1024_bazi_jkys_tcpay");
        payEventIds.put(2, "八字健康_弹窗VIP会员价：v1024_bazi_jkys_tcpay_vip");
        payEventIds.put(-1, "八字健康_弹窗立即支付：v1024_bazi_jkys_tcpay_pay");

        // Built after super.onCreate; payJiankang and onActivityResult both dereference it.
        orderManager = new BaZiOrderManager(getActivity(), this);

        setChoiceEntry(false, ChoiceActivity.class, 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final void payJiankang() {
        // Hands over the current person, which may still be null, together with the event map for
        // the dialog options.
        orderManager.payJiankang(person, payEventIds);
    }

    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The listener is only attached to vTvPay, so this check passes for that button and
            // logs two request events before paying.
            if (id == R.id.vTvPay) {
                MobclickAgent.onEvent(JiankangYangshengActivity.this, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_JIANKANG_REQUEST);
                StatisticsUtil.onEvent("八字健康_图文调起支付：v1024_bazi_jkys_tuwen");
                payJiankang();
            }
        }
    };

    @Override
    public void onFail() {
        // Records only an analytics event; the views keep their current paywall or content state.
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_JIANKANG_FAIL);
    }

    @Override
    public void onSuccess(String extraDataKey, String extraDataValue) {
        // Hides the VIP bar at once; the reload below hides it again if the person now counts as
        // paid.
        vipPriceView.setVisibility(View.GONE);
        // 主动拿优惠券
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });

        // A logged-in non-VIP user gets showDialogType 2 for MainActivity to read.
        if (AccountManager.getMsgHandler().isLogin() && !AccountManager.getMsgHandler().getUserInFo().isVip()) { // 登录了且不是VIP
            MainActivity.showDialogType = 2;
        }

        MobclickAgent.onEvent(getActivity(), "UFE_bazi_4", "支付成功");
        MobclickAgent.onEvent(JiankangYangshengActivity.this, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_JIANKANG_SUCCESS);
        // Reloads the person so a now-paid purchase switches from paywall to content.
        loadPersonAndData();
    }

    public final View inflateContentView() {
        // Inflated without a parent. initViews runs first because loadPersonAndData needs the
        // fields it assigns.
        View inflate = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_jiankangyangsheng, null);
        initViews(inflate);
        // load数据
        loadPersonAndData();

        // 悬浮按钮广告
        ImageView suspendAd = (ImageView) inflate.findViewById(R.id.iv_suspend_ad);
        AdImageHelper.dealImgOnline(getActivity(), suspendAd, "dramevex_bazi_result_xuanfu_btn", "", 0);

        // 底部banner
        if (!BaZiOrderManager.isCurrentExample()) {
            ImageView bottomBanner = (ImageView) inflate.findViewById(R.id.iv_bottom_banner);
            AdImageHelper.dealImgOnline(getActivity(), bottomBanner, "dramevex_bazi_result_bottom_banner", "", 0);
        }
        return inflate;
    }

    public final void loadPersonAndData() {
        // Returning early on null leaves all views as initViews set them.
        person = BaZiOrderManager.getPerson(getActivity(), true);
        if (person == null) {
            return;
        }
        // Unpaid: the reading is hidden and the paywall layout with its pay button is shown
        // instead.
        if (!person.isPayJiankang()) {
            contentScroll.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
        } else {
            vipPriceView.setVisibility(View.GONE);
            // Clears the flag so a later back press can show the online dialog for the paid state.
            backDialogShown = false;

            contentScroll.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            // Requests data for the current calendar year with scope "All". For example, a request
            // made during 2024 passes 2024.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            BaZiDataLoader.getInstance().getData(this, person, currentYear, "All", new BaZiDataLoader.DataCallback() {
                @Override
                public void onSuccess(BaZiPaiPan data) {
                    String ri_gan = data.getJian_kang_yang_sheng().getRi_gan();
                    // Maps the day-stem element character to the index used by highlightElement;
                    // any other string leaves every image normal.
                    if ("金".equals(ri_gan)) {
                        highlightElement(0);
                    } else if ("木".equals(ri_gan)) {
                        highlightElement(1);
                    } else if ("水".equals(ri_gan)) {
                        highlightElement(2);
                    } else if ("火".equals(ri_gan)) {
                        highlightElement(3);
                    } else if ("土".equals(ri_gan)) {
                        highlightElement(4);
                    }

                    summaryText.setText(data.getJian_kang_yang_sheng().getZhai_yao());
                    jibingText.setText(data.getJian_kang_yang_sheng().getYi_huan_ji_bing());
                    zhengzhuangText.setText(data.getJian_kang_yang_sheng().getYi_fa_zheng_zhuang());
                    // Each advice item is followed by a newline, so items A and B give "A\nB\n".
                    // An empty list leaves an empty text.
                    String bstr = "";
                    for (int i = 0; i < data.getJian_kang_yang_sheng().getBao_chi_jian_kang().size(); i++) {
                        bstr += data.getJian_kang_yang_sheng().getBao_chi_jian_kang().get(i) + "\n";
                    }
                    baochiText.setText(bstr);
                    juzhuText.setText(data.getJian_kang_yang_sheng().getSheng_huo_qi_ju());
                }

                @Override
                public void onFail() {
                    // On failure only a long toast appears; the text views keep whatever they held
                    // before.
                    Toast.makeText(JiankangYangshengActivity.this, "请求错误，请联系客服", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
