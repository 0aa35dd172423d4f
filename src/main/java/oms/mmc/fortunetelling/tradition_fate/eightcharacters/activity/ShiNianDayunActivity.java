/*
 * Shows the ten-year luck screen for the stored person: eight ganzhi labels with starting ages, a
 * drawn power chart, and a list of period texts that stays hidden behind a pay overlay until
 * bought. createContentView binds the views and then calls refreshPerson, which picks overlay or
 * list and calls showDayunInfo to fill the labels, the list (via loadDayunList) and the chart. A
 * pay tap goes through payDayun to BaZiOrderManager, which reports back through the
 * BaziViewCallback methods onSuccess and onFail. onSuccess calls refreshPerson again so the
 * unlocked list appears. onBackPressed may hold back the first back press with a retention dialog,
 * and exitDialogShown records that it has done so.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import shared.tools.time.DateUtils;
import shared.account.login.api.handler.AccountManager;
import mmc.sdk.apiBean.BaZiPaiPanBean;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.CommonItemBean;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CouponItemView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.view.VipPriceBottomView;
import oms.mmc.widget.graphics.SimpleAnimView;

import org.json.JSONObject;

import app.modules.config.KeyValueStore;
import app.modules.fortune.base.analytics.AnalyticsGroups;
import app.modules.fortune.base.payment.bazi.BaZiProducts;
import app.modules.fortune.base.payment.bazi.BaziViewCallback;
import app.modules.fortune.base.online.DialogHelper;
import app.modules.fortune.base.util.AdImageHelper;
import app.modules.fortune.base.util.StatisticsUtil;
import app.modules.fortune.base.dialog.DialogUtil;
import app.modules.fortune.eightchars.core.base.BaseActivity;
import app.modules.fortune.eightchars.core.base.BaziPaipanHolder;
import app.modules.fortune.eightchars.core.adapter.BaseCommonAdapter;
import app.modules.fortune.eightchars.core.order.BaZiOrderManager;
import app.modules.fortune.eightchars.core.order.BaZiPerson;
import app.modules.fortune.eightchars.core.calc.DayunCalculator;
import app.modules.fortune.eightchars.core.calc.GanUtils;
import app.modules.fortune.eightchars.core.calc.ShiShenCalculator;
import app.modules.fortune.eightchars.core.calc.XiYongShenCalculator;
import app.modules.fortune.eightchars.core.util.ContentLoader;
import app.modules.fortune.eightchars.core.util.DayTimeChecker;
import app.modules.fortune.eightchars.core.draw.DrawGuide;
import app.modules.ui.DensityUtil;
import app.modules.ui.OnCouponClickListener;
import app.modules.coupon.CouponHelper;
import app.modules.graphics.anim.core.DrawManager;
import app.modules.calendar.CalendarConverter;

/**
 * 大运流年界面
 */

public class ShiNianDayunActivity extends BaseActivity implements BaziViewCallback {

    /**
     * showDayunInfo fills these eight labels from indexes 0 to 7 of the calculator arrays, so
     * those arrays must hold at least eight entries.
     */
    public TextView year1Text, year2Text, year3Text, year4Text, year5Text, year6Text, year7Text, year8Text; //大运年列表
    public TextView age1Text, age2Text, age3Text, age4Text, age5Text, age6Text, age7Text, age8Text; // 大运岁数列表
    public SimpleAnimView simpleAnimView; // 大运阴阳五行画图列表
    public View fufeiLayout; // 覆盖支付的布局
    public View wenanButton;
    public Button lockButton; // 解锁按钮
    public ListView listView; // 大运内容列表
    public VipPriceBottomView vipPriceBottomView; // 优惠价支付条
    public BaZiPerson person;
    public BaZiOrderManager payManager; // 支付管理
    /**
     * Set on the first intercepted back press so the next press leaves. refreshPerson clears it
     * once the person has paid.
     */
    public boolean exitDialogShown = false; // 返回时是否已弹过挽留弹窗
    /**
     * Keys 0, 1, 2 and -1 are filled in onCreate, and the whole map is passed to
     * payManager.payDayun for the pay dialog's events.
     */
    public HashMap<Integer, String> eventCodes = new HashMap<Integer, String>();// 支付弹窗各选项的统计事件
    /**
     * Makes the end-of-list handler in createContentView run at most once for each activity
     * instance.
     */
    public boolean scrollAdShown = false; // 滑动到底部是否请求过在线广告的标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.modules.fortune.base.util.StatisticsUtil.onEvent("进入八字十年：v1024_bazi_dyln_enter");
        eventCodes.put(0, "八字十年_弹窗选品：v1024_bazi_dyln_tcpay");
        eventCodes.put(1, "八字十年_弹窗选品：v1024_bazi_dyln_tcpay");
        eventCodes.put(2, "八字十年_弹窗VIP会员价：v1024_bazi_dyln_tcpay_vip");
        eventCodes.put(-1, "八字十年_弹窗立即支付：v1024_bazi_dyln_tcpay_pay");
        // The activity is passed as the BaziViewCallback, so payment results come back to
        // onSuccess and onFail here.
        payManager = new BaZiOrderManager(getActivity(), this);
        setChoiceEntry(false, ChoiceActivity.class, 7);
    }

    @Override
    public void setupBackButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.modules.fortune.base.util.StatisticsUtil.onEvent("八字十年_返回按钮：v1024_bazi_dyln_fanhui");
                onBackPressed();
            }
        });
    }

    @Override
    public void setupTitle(TextView textView) {
        textView.setText(R.string.eightcharacters_dayun_shinian);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eightcharacters_bazi_dayun_liunian, null);
        // bindViews must run before refreshPerson, because refreshPerson and showDayunInfo write
        // to the fields that bindViews assigns.
        bindViews(view);
        refreshPerson();
        // The listener is attached only on API 23 and above. On older devices scrollAdShown stays
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    if (!isScrollAdShown(ShiNianDayunActivity.this) && scrollState == SCROLL_STATE_IDLE) {
                        // The count includes the header row added in bindViews. With the header
                        // and eight periods the count is 9, so the test passes when position 8 is
                        // the last visible one.
                        if (getListView(ShiNianDayunActivity.this).getLastVisiblePosition() == getListView(ShiNianDayunActivity.this).getCount() - 1) {
                            // 防止多次调用广告
                            try {
                                // The default is an empty string, and an empty value skips
                                // parsing. A malformed value throws, and the exception is caught
                                // and printed here.
                                String dealDataStr = KeyValueStore.getInstance().getKey(BaseLingJiApplication.getContext(), "dramevex_bazi_dyln_url", "");
                                if (!TextUtils.isEmpty(dealDataStr)) {
                                    JSONObject jsonObject = new JSONObject(dealDataStr);
                                    jsonObject.getString("img");
                                    jsonObject.getString("content");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Set outside the try, so the flag is raised even when the stored JSON
                            // fails to parse.
                            setScrollAdShown(ShiNianDayunActivity.this, true);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                }
            });
        }
        // The floating ad image is always requested. The bottom banner below is requested only
        // when not in example mode.
        AdImageHelper.dealImgOnline(getActivity(), (ImageView) view.findViewById(R.id.iv_suspend_ad), "dramevex_bazi_result_xuanfu_btn", "", 0);
        // 在线广告（示例时不显示）
        if (!BaZiOrderManager.isCurrentExample()) {
            AdImageHelper.dealImgOnline(getActivity(), (ImageView) view.findViewById(R.id.iv_bottom_banner), "dramevex_bazi_result_bottom_banner", "", 0);
        }
        return view;
    }

    /**
     * Looks up every view once, installs the list header and pay listeners, shows at most one
     * matching coupon, and sets up the VIP price bar.
     */
    public final void bindViews(View view) {
        year1Text = (TextView) view.findViewById(R.id.dayun_year_1_textView_dayun_liunian);
        year2Text = (TextView) view.findViewById(R.id.dayun_year_2_textView_dayun_liunian);
        year3Text = (TextView) view.findViewById(R.id.dayun_year_3_textView_dayun_liunian);
        year4Text = (TextView) view.findViewById(R.id.dayun_year_4_textView_dayun_liunian);
        year5Text = (TextView) view.findViewById(R.id.dayun_year_5_textView_dayun_liunian);
        year6Text = (TextView) view.findViewById(R.id.dayun_year_6_textView_dayun_liunian);
        year7Text = (TextView) view.findViewById(R.id.dayun_year_7_textView_dayun_liunian);
        year8Text = (TextView) view.findViewById(R.id.dayun_year_8_textView_dayun_liunian);
        age1Text = (TextView) view.findViewById(R.id.dayun_age_1_textView_dayun_liunian);
        age2Text = (TextView) view.findViewById(R.id.dayun_age_2_textView_dayun_liunian);
        age3Text = (TextView) view.findViewById(R.id.dayun_age_3_textView_dayun_liunian);
        age4Text = (TextView) view.findViewById(R.id.dayun_age_4_textView_dayun_liunian);
        age5Text = (TextView) view.findViewById(R.id.dayun_age_5_textView_dayun_liunian);
        age6Text = (TextView) view.findViewById(R.id.dayun_age_6_textView_dayun_liunian);
        age7Text = (TextView) view.findViewById(R.id.dayun_age_7_textView_dayun_liunian);
        age8Text = (TextView) view.findViewById(R.id.dayun_age_8_textView_dayun_liunian);
        simpleAnimView = (SimpleAnimView) view.findViewById(R.id.plotting_simpleAnimView_dayun_liunian);
        fufeiLayout = view.findViewById(R.id.fufei_layout);
        lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        wenanButton = view.findViewById(R.id.fufei_wenan);
        contentLayout = view.findViewById(R.id.layout_content);
        listView = (ListView) view.findViewById(R.id.lv_fragment_content_list);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View headView = layoutInflater.inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        // The header is added here, before loadDayunList sets the adapter, because older Android
        // ListView versions need headers added before setAdapter.
        listView.addHeaderView(headView);
        TextView head = (TextView) headView.findViewById(R.id.yindao_or_end_text);
        head.setText(R.string.eightcharacters_dishimimi_yindao);
        lockButton.setOnClickListener(payClickListener);
        wenanButton.setOnClickListener(payClickListener);
        CouponItemView couponItemView = (CouponItemView) view.findViewById(R.id.couponItemView);
        // Only the first coupon whose first module scope matches BAZI_PRIZE[0] is shown, then the
        // loop breaks. With no match the coupon view keeps its layout visibility. Each coupon must
        // have at least one module scope, or get(0) throws.
        for (int i = 0; i < MainActivity.couponModelList.size(); i++) {
            String moduleCode = MainActivity.couponModelList.get(i).getModuleScopes().get(0).getModuleCode();
            if (BaZiProducts.BAZI_PRIZE[0].equals(moduleCode)) {
                couponItemView.setVisibility(View.VISIBLE);
                couponItemView.setData(this, MainActivity.couponModelList.get(i), new OnCouponClickListener() {
                    @Override
                    public void onCouponClick(View v) {
                        onPayClicked(ShiNianDayunActivity.this);
                    }
                });
                break;
            }

        }
        vipPriceBottomView = (VipPriceBottomView) view.findViewById(R.id.vipPriceView);
        vipPriceBottomView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                app.modules.fortune.base.util.StatisticsUtil.onEvent("八字十年_加入会员：v1024_bazi_dyln_vip");
            }
        });
        vipPriceBottomView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.modules.fortune.base.util.StatisticsUtil.onEvent("八字十年_直接支付：v1024_bazi_dyln_jkpay");
                onPayClicked(ShiNianDayunActivity.this);
            }
        });
        // Both prices come from the same product id entry, index 11, that onBackPressed also uses
        // for its dialog.
        vipPriceBottomView.setText(getString(R.string.dramevex_vip_jieshuo_shinian), "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[11]), "7折价￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[11]));

    }

    /**
     * Shared by the lock button and the text button. The id check makes any other view that is
     * given this listener do nothing.
     */
    public View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
                MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_DAYUN_REQUEST);
                app.modules.fortune.base.util.StatisticsUtil.onEvent("八字十年_顶部直接支付：v1024_bazi_dyln_pay");
                onPayClicked(ShiNianDayunActivity.this);
            }
        }
    };

    /**
     * These static helpers take the activity explicitly; the anonymous listeners call them with
     * ShiNianDayunActivity.this.
     */
    public static void onPayClicked(ShiNianDayunActivity activity) {
        activity.payDayun();
    }

    public static boolean isScrollAdShown(ShiNianDayunActivity activity) {
        return activity.scrollAdShown;
    }

    public static boolean setScrollAdShown(ShiNianDayunActivity activity, boolean b) {
        activity.scrollAdShown = b;
        return b;
    }

    public static ListView getListView(ShiNianDayunActivity activity) {
        return activity.listView;
    }

    public final void payDayun() {
        // Uses the person loaded by the most recent refreshPerson call.
        payManager.payDayun(person, eventCodes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the order manager can finish a payment that returns through an activity
        // result.
        payManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFail() {
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_DAYUN_FAIL);
    }

    @Override
    public void onSuccess(String target, String result) {
        // The VIP price bar is hidden right away, before refreshPerson runs below.
        vipPriceBottomView.setVisibility(View.GONE);
        // The prize coupon's callback stores its result in MainActivity's static fields and sets
        // showDialogType to 1.
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });

        // Only a logged-in user who is not a VIP sets showDialogType to 2 here.
        if (!AccountManager.getMsgHandler().isLogin() || AccountManager.getMsgHandler().getUserInFo().isVip()) {
        } else {
            MainActivity.showDialogType = 2;
        }
        MobclickAgent.onEvent(getActivity(), "UFE_bazi_4", "支付成功");
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_DAYUN_SUCCESS);
        // 刷新界面
        refreshPerson();
    }

    public final void refreshPerson() {
        // If no person is stored, the method returns early and the views keep their inflated
        // state.
        person = BaZiOrderManager.getPerson(getActivity(), true);
        if (person == null) {
            return;
        }
        // Unpaid: the overlay shows and the list hides. showDayunInfo still runs below, so the
        // labels, chart and list data are filled either way.
        if (!person.isPayDayun()) {
            fufeiLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            vipPriceBottomView.setVisibility(View.GONE);
            exitDialogShown = false;
            fufeiLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        showDayunInfo(person);

    }

    // 初始化大运信息
    public final void showDayunInfo(BaZiPerson person) {
        // The birthday is turned into milliseconds by DateUtils and then into a lunar date. The
        // same lunar date and gender feed every calculator below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.getDate(person.getContact().getBirthday()));
        Lunar lunar = CalendarConverter.solarToLundar(calendar);
        int sex = person.getContact().getGender();

        // 八年大运信息
        SpannableStringBuilder[] dayungan = DayunCalculator.getDayunGanzhi(getActivity(), lunar, sex);
        // Index i of the ganzhi array goes to label i+1. The age array below follows the same
        // order.
        year1Text.setText(dayungan[0]);
        year2Text.setText(dayungan[1]);
        year3Text.setText(dayungan[2]);
        year4Text.setText(dayungan[3]);
        year5Text.setText(dayungan[4]);
        year6Text.setText(dayungan[5]);
        year7Text.setText(dayungan[6]);
        year8Text.setText(dayungan[7]);

        // 八年大运岁数列表
        String[] years = DayunCalculator.getDayunAges(getActivity(), lunar, sex);
        age1Text.setText(years[0]);
        age2Text.setText(years[1]);
        age3Text.setText(years[2]);
        age4Text.setText(years[3]);
        age5Text.setText(years[4]);
        age6Text.setText(years[5]);
        age7Text.setText(years[6]);
        age8Text.setText(years[7]);

        // 底部内容描述
        loadDayunList(lunar, sex);

        // 八年大运阴阳五行画图列表
        int[] powers = DayunCalculator.getDayunPower(getActivity(), lunar, sex);

        DrawManager manager = simpleAnimView.getDrawManager();
        // reset clears the data from an earlier draw, because refreshPerson can run again after
        // payment.
        manager.reset();
        // The chart is a 4-row by 7-column grid. Its 9dp margin is converted to pixels for the
        // current screen density.
        manager.putData("margin", DensityUtil.dipTopx(getActivity(), 9.0F));
        manager.putData("row", 4);
        manager.putData("column", 7);
        manager.putData("isLiunian", true);
        manager.putData("yunshi_piont", powers);
        manager.startDrawGuide(new DrawGuide());

    }

    // 初始化底部内容描述列表
    public final void loadDayunList(Lunar lunar, int sex) {

        List<CommonItemBean> list = new ArrayList<CommonItemBean>();

        // With no server chart result held, the eight entries are computed locally. Otherwise the
        // server's detail list is used as given.
        if (BaziPaipanHolder.getBaZiPaiPanBean() == null) {
            // In guas, row 0 indexes the heavenly stem array, row 1 indexes the earthly branch
            // array, row 4 holds each period's start year, and rows 2 and 3 are lookup keys.
            int[][] guas = DayunCalculator.getDayunGanzhiArray(lunar, sex);
            int rigan = GanUtils.getRigan(lunar); // 生日日干
            int xiyong = XiYongShenCalculator.getXiyongshenIndex(getActivity(), lunar); // 生日喜用神
            String[] gan = getResources().getStringArray(R.array.oms_mmc_tian_gan); // 天干数组
            String[] zhi = getResources().getStringArray(R.array.oms_mmc_di_zhi); // 地支数组
            for (int i = 0; i < 8; i++) {
                CommonItemBean bean = new CommonItemBean();
                String name = gan[guas[0][i]] + "" + zhi[guas[1][i]];
                int fromage = guas[4][i]; // 大运起始年份
                // With a start year of 1990 the text becomes "（1990年~1999年），综合评价：", because each
                // period covers ten years inclusive.
                String mSeason = "（" + fromage + "年~" + (fromage + 9) + "年），综合评价：";
                // The key joins two strings rather than adding numbers. For example, xiyong 3 and
                // guas[2][i] 1 give "31", not "4".
                String[] commentArr = ContentLoader.getNeedContent(getActivity(), "paipan_data_dayun_pingji.xml", String.valueOf(xiyong) + String.valueOf(guas[2][i]), String.valueOf(guas[3][i]));
                bean.setTitle(name + "运" + mSeason + commentArr[0]);
                // The branch key is offset by 10, so branch index 2 looks up "12".
                String[] descArr = ContentLoader.getNeedContent(getActivity(), "paipan_data_dayun_ge.xml", String.valueOf(rigan), String.valueOf(guas[0][i]), String.valueOf(guas[1][i] + 10));
                String content = descArr[0] + "\n" + descArr[1];
                // The first period gets no ten-god analysis. From the second period on, the
                // analysis text is appended, keyed by the ten-god index and that period's rating
                // text.
                if (i > 0) {
                    int shishen = ShiShenCalculator.getNianganShishenIndex(rigan, guas[0][i]);
                    String[] ganArr = ContentLoader.getNeedContent(getActivity(), "paipan_data_dayun_fenxi.xml", String.valueOf(shishen), commentArr[0]);
                    content += "\n\n" + ganArr[0];
                }
                bean.setContent(content);
                list.add(bean);
            }
        } else {
            List<BaZiPaiPanBean.DataBean.DaYunLiuMianBean.MDayunDetailBean> mDayunDetail = BaziPaipanHolder.getBaZiPaiPanBean().getData().getDaYunLiuMian().getMDayunDetail();
            // The server path adds as many entries as the server list holds, which may differ from
            // eight.
            for (int i = 0; i < mDayunDetail.size(); i++) {
                CommonItemBean bean = new CommonItemBean();
                bean.setTitle(mDayunDetail.get(i).getTitle());
                bean.setContent(mDayunDetail.get(i).getContent());
                list.add(bean);
            }
        }
        // With an empty list no adapter is set, so any previous adapter stays in place.
        if (!list.isEmpty()) {
            listView.setAdapter(new BaseCommonAdapter<CommonItemBean>(getActivity(), list, R.layout.eightcharacters_bazi_fragment_common_item) {
                @Override
                public void convert(BaseCommonAdapter.ViewHolder holder, CommonItemBean value) {
                    holder.setText(R.id.item_title_text, value.getTitle());
                    holder.setText(R.id.item_content_text, value.getContent());
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // 安装满3天或已弹过挽留弹窗时直接返回
        if (DayTimeChecker.isInstallNDayTime(3) || exitDialogShown) {
            super.onBackPressed();
            return;
        }

        // Set before any dialog is shown, so a second back press always leaves even if a dialog
        // was shown.
        exitDialogShown = true;

        if (person != null) {
            // 显示在线弹窗
            if (person.isPayDayun()) {
                // A paid person gets the online dialog, and an unpaid one gets the VIP offer
                // dialog. If the chosen dialog returns false, control falls through to the normal
                // back handling.
                if (DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "")) {
                    return;
                }
            } else {
                // The arguments are the title, subtitle, VIP price, regular price, and the two
                // event strings for the dialog's buttons.
                if (DialogUtil.show(getActivity(), getString(R.string.dramevex_vip_shinian_ruhe), getString(R.string.dramevex_vip_chengwei_zhe), "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[11]), "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[11]), "八字十年_弹窗了解会员：v1024_bazi_dyln_vipknow", "八字十年_弹窗成为会员：v1024_bazi_dyln_vippay")) {
                    return;
                }

            }
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Only delegates to the base class. No activity-specific cleanup is done here.
        super.onDestroy();
    }

}
