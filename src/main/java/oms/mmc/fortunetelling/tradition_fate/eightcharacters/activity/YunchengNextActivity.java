/*
 * Shows three yearly tabs, 2019 to 2021, built by LiunianFragmentFactory, and handles paying for a
 * year. A fragment posts a PayStateChangeEvent tagged yunshi_fragment_to_activity_pay_btn_click.
 * The activity then reloads the person and passes it, the year and payEventTags to
 * BaZiOrderManager.payLiunian. The manager is built in onCreate with this activity as its
 * BaziViewCallback and also receives every onActivityResult. On onSuccess the activity requests a
 * coupon prize, sets MainActivity's static dialog fields and posts a pay-succeeded event. The back
 * button may show one dialog, chosen by whether the visible year is already bought.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayStateChangeEvent;
import oms.mmc.dramevex.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import plug.app.module.common.dialog.DialogHelper;
import plug.app.module.common.pay.callback.BaziViewCallback;
import plug.app.module.common.stat.StatisticsUtil;
import plug.app.module.common.vip.DialogUtil;
import plug.app.module.fate.bazi.base.BaseTabActivity;
import plug.app.module.fate.bazi.adapter.FragmentTabAdapter;
import plug.app.module.fate.bazi.fragment.LiunianFragmentFactory;
import plug.app.module.fate.bazi.order.BaZiOrderManager;
import plug.app.module.fate.bazi.order.BaZiPerson;
import plug.app.module.fate.bazi.util.DayTimeChecker;
import plug.app.module.fate.bazi.util.ResourceUtil;
import plug.app.prize.CouponHelper;

import user.center.login.sdk.core.UserCenter;

public class YunchengNextActivity extends BaseTabActivity implements BaziViewCallback {

    public String[] titles;
    /**
     * Set on the first back press of this instance even when no dialog ends up shown, so any later
     * press leaves directly.
     */
    public boolean backHandled = false;
    /**
     * Reloaded from BaZiOrderManager.getPerson on each guarded back press and each pay click; may
     * be null.
     */
    public BaZiPerson person;
    public BaZiOrderManager payHelper;
    /**
     * Integer codes mapped to analytics tags and handed to payLiunian. In onCreate, 0, 1, 3 and 4
     * share one tag, 5 gets the VIP-price tag, -1 gets the pay-now tag, and 2 has no entry.
     */
    public HashMap<Integer, String> payEventTags = new HashMap<>();

    @Override
    public void initTitle(TextView titleView) {
        titleView.setText(ResourceUtil.getString(R.string.eightcharacters_liunian_yunshi));
    }

    @Override
    public void onTabSelected(int position) {
        super.onTabSelected(position);
        String key = null;
        // Only positions 0 to 2 get a key, matching the three titles.
        switch (position) {
            case 0:
                key = "八字流年_tab1：v1024_bazi_20yc_tab1";
                break;
            case 1:
                key = "八字流年_tab2：v1024_bazi_20yc_tab2";
                break;
            case 2:
                key = "八字流年_tab3：v1024_bazi_20yc_tab3";
                break;
        }
        if (key != null) {
            StatisticsUtil.onEvent(key);
        }
        LiunianFragmentFactory.createFragment(position).show();
    }

    public final void payForYear(int year) {
        // Uses the current person field; onPayBtnClick refreshes it just before calling. payHelper
        // is only set once onCreate has run.
        payHelper.payLiunian(person, year, payEventTags);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to payHelper, whatever its request code.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            if (!backHandled) {
                backHandled = true;
                person = BaZiOrderManager.getPerson(getActivity(), true);
                // With no person, no dialog is tried and the activity leaves. Otherwise, on the
                // middle tab (item 1) the year checked is 2021 + 1 - 2 = 2020.
                if (person != null) {
                    try {
                        // Tabs run from 2019 to 2021, so the first tab is two years before 2021
                        if (person.isBuyLiunian((2021 + viewPager.getCurrentItem()) - 2)) {

                            // Year already bought: show the online back dialog, and consume the
                            // press only if it was shown.
                            if (DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "")) {
                                return;
                            }
                        } else {
                            // Year not bought: show the VIP dialog with its two analytics tags; a
                            // true result consumes the press.
                            if (DialogUtil.show(getActivity(), getString(R.string.dramevex_vip_liunian_ruhe), getString(R.string.dramevex_vip_liunian_mianfei),
                                    "VIP全场七折", "", "八字流年_弹窗了解会员：v1024_bazi_20yc_vipknow", "八字流年_弹窗成为会员：v1024_bazi_20yc_vippay")) {
                                return;
                            }
                        }

                    } catch (Exception e) {
                        // An exception from the purchase check or a dialog is printed, and the
                        // press falls through to leaving.
                        e.printStackTrace();
                    }
                }

            }
        }
        super.onBackPressed();
        LiunianFragmentFactory.destroyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent("进入八字流年：v1024_bazi_hljy_enter");
        MobclickAgent.onEvent(getActivity(), "明年运势页面");
        payEventTags.put(0, "八字流年_弹窗选品：v1024_bazi_tcpay_20yc");
        payEventTags.put(1, "八字流年_弹窗选品：v1024_bazi_tcpay_20yc");
        payEventTags.put(3, "八字流年_弹窗选品：v1024_bazi_tcpay_20yc");
        payEventTags.put(4, "八字流年_弹窗选品：v1024_bazi_tcpay_20yc");
        payEventTags.put(5, "八字流年_弹窗VIP会员价：v1024_bazi_20yc_tcpay_vip");
        payEventTags.put(-1, "八字流年_弹窗立即支付：v1024_bazi_20yc_tcpay_pay");
        EventBus.getDefault().register(this);
        // This activity becomes the manager's BaziViewCallback, whose onSuccess and onFail it
        // implements.
        payHelper = new BaZiOrderManager(getActivity(), this);
        initChoiceMenu(false, ChoiceActivity.class, 8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiunianFragmentFactory.destroyFragment();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives only events posted with this exact tag, on the main thread; mBuyLiunianYear is the
     * year to pay for.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "yunshi_fragment_to_activity_pay_btn_click")
    public void onPayBtnClick(PayStateChangeEvent event) {
        person = BaZiOrderManager.getPerson(getActivity(), true);
        payForYear(event.mBuyLiunianYear);
    }


    @Override
    public void onSuccess(String transactionId, String transactionDate) {
        // When its callback runs, the coupon is stored in MainActivity's static fields with
        // showDialogType 1.
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });
        // A logged-in user without VIP gets showDialogType 2; whichever of this line and the
        // coupon callback runs last decides the value.
        if (UserCenter.getMsgHandler().isLogin() && !UserCenter.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }
        // Posted under the yunshi_activity_to_fragment_pay_succeed tag, so only subscribers with
        // that tag receive it.
        EventBus.getDefault().post(new PayStateChangeEvent(), "yunshi_activity_to_fragment_pay_succeed");
    }

    @Override
    public void onFail() {
    }

    @Override
    public void loadTitles() {
        super.loadTitles();
        // Fixed years whose order the back-press arithmetic relies on: index 0 is 2019 and index 2
        // is 2021.
        titles = new String[]{"2019运势", "2020运势", "2021运势"};
    }

    @Override
    public void setupViewPager() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return LiunianFragmentFactory.createFragment(position);
            }
        };
        viewPager.setAdapter(adapter);
        int position;
        // Opens on the last tab, index 2, the 2021 page.
        position = titles.length - 1;
        viewPager.setCurrentItem(position);
    }
}
