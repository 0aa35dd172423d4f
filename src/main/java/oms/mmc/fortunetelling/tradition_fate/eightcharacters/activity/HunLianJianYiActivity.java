/*
 * Hosts the marriage-and-love advice tabs for the stored person and the purchase of that product.
 * BaziBaseActivity hooks build the screen: createContentView inflates and binds the views,
 * loadTitles reads the tab titles, and setupViewPager builds pages through BaziFragmentHelper.
 * onCreate fills payEventIds, registers on EventBus and creates the BaZiOrderManager that payments
 * and activity results go through. A pay click, from the bottom bar or from a fragment's tagged
 * event, calls payHunlian. onSuccess hides the price bar, sets MainActivity's static dialog state
 * and posts a tagged event toward the fragments.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import g.s.l.a.b.AccountManager;

import java.util.HashMap;

import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayStateChangeEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipPriceBottomView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import p.a.h.a.g.AnalyticsGroups;
import p.a.h.a.h.m.BaZiProducts;
import p.a.h.a.h.m.BaziViewCallback;
import p.a.h.a.n.DialogHelper;
import p.a.h.a.s.StatisticsUtil;
import p.a.h.a.t.DialogUtil;
import p.a.h.h.a.a.BaziBaseActivity;
import p.a.h.h.a.b.BaziTabAdapter;
import p.a.h.h.a.g.BaziFragmentHelper;
import p.a.h.h.a.i.BaZiOrderManager;
import p.a.h.h.a.i.BaZiPerson;
import p.a.h.h.a.l.DayTimeChecker;
import p.a.h.h.a.l.ResourceUtil;
import p.a.l0.CouponHelper;

public class HunLianJianYiActivity extends BaziBaseActivity implements BaziViewCallback {

    public VipPriceBottomView vipPriceBottom;
    public BaZiOrderManager payHelper;

    public BaZiPerson person;
    /**
     * Allows the back-press retention dialog only once per instance; it is set before any dialog
     * shows, so a second back press always goes on to close.
     */
    public boolean backDialogShown = false;
    public String[] titles;
    /**
     * Maps keys to analytics event names for the pay flow and is handed to payHunlian. Keys 0 and
     * 1 share one name. It is filled in onCreate, so it is empty before that.
     */
    public HashMap<Integer, String> payEventIds;

    @Override
    public void setupBackButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("八字婚恋_返回按钮：v1024_bazi_hljy_fanhui");
                onBackPressed();
            }
        });
    }

    @Override
    public void setupTitle(TextView view) {
        view.setText(ResourceUtil.getString(R.string.eightcharacters_hunlian_jianyi));
    }

    @Override
    public void bindViews(View view) {
        tabLayout = (SlidingTabLayouts) view.findViewById(R.id.detail_ui_tabs);
        viewPager = (FirstInCallPagerChangeViewPager) view.findViewById(R.id.detail_ui_pager);

        vipPriceBottom = view.findViewById(R.id.vipPriceView);
        // The left button pays directly, passing a null event; onPayBtnClick never reads its
        // argument.
        vipPriceBottom.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onEvent("八字婚恋_直接购买婚恋：v1024_bazi_hljy_hlpay");
                onPayBtnClick(null);
            }
        });

        vipPriceBottom.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("八字婚恋_加入会员：v1024_bazi_hljy_vip");
            }
        });

        // Both prices use index 2 of BA_ZI_PRODUCT_ID, the same index onBackPressed uses, so the
        // bar and the back dialog quote one product.
        vipPriceBottom.setText(getString(R.string.dramevex_vip_jieshuo_hunlian),
                "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[2]),
                "7折价￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[2]));

        // This local shadows the person field. The bar stays visible when no person is stored and
        // hides only when isPayHunyin is true.
        BaZiPerson person = BaZiOrderManager.getPerson(getActivity(), true);
        if (person == null) {
            return;
        }
        if (person.isPayHunyin()) {
            vipPriceBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(int position) {
        super.onTabSelected(position);
        // Positions 0 to 3 log the same event with different labels; any other position logs
        // nothing but still shows its fragment.
        switch (position) {
            case 3:
                StatisticsUtil.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "结婚时机");
                break;
            case 2:
                StatisticsUtil.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "恋爱时机");
                break;
            case 1:
                StatisticsUtil.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "感情婚姻");
                break;
            case 0:
                StatisticsUtil.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "婚恋建议");
                break;
        }
        BaziFragmentHelper.createFragment(position).show();
    }

    public HunLianJianYiActivity() {
        // Created here so the map exists before onCreate fills it.
        payEventIds = new HashMap<Integer, String>();
    }

    /**
     * Returns false when no person is stored, so onBackPressed then takes the unpaid branch.
     */
    public boolean isPay() {
        BaZiPerson person = BaZiOrderManager.getPerson(getActivity(), true);
        if (person != null) return person.isPayHunyin();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so BaZiOrderManager sees results of activities it started; onCreate gave it
        // this activity as the callback.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A dialog is tried only when isInstallNDayTime(3) is false and none has been tried on
        // this instance. When a helper returns true, the back press is cancelled; false falls
        // through to closing. For example, on the first press while unpaid, show returns true and
        // the screen stays; the second press closes it.
        if (!DayTimeChecker.isInstallNDayTime(3) && !backDialogShown) {
            backDialogShown = true;
            if (isPay()) {
                if (DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "", "marriage")) {
                    return;
                }
            } else {
                if (DialogUtil.show(getActivity(),
                        getString(R.string.dramevex_vip_hunlian_ruhe),
                        getString(R.string.dramevex_vip_chengwei_zhe),
                        "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[2]),
                        "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[2]),
                        "八字婚恋_弹窗了解会员：v1024_bazi_hljy_vipknow",
                        "八字婚恋_弹窗成为会员：v1024_bazi_hljy_vippay")) {
                    return;
                }
            }
        }
        super.onBackPressed();
        // Releases the fragments kept by BaziFragmentHelper after the activity has been told to
        // finish.
        BaziFragmentHelper.destroyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        payEventIds.put(0, "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay");
        payEventIds.put(1, "八字婚恋_弹窗选品：v1024_bazi_hljy_tcpay");
        payEventIds.put(2, "八字婚恋_弹窗VIP会员价：v1024_bazi_hljy_tcpay_vip");
        payEventIds.put(-1, "八字婚恋_弹窗立即支付：v1024_bazi_hljy_tcpay_pay");

        // Pairs with the unregister in onDestroy and lets onPayBtnClick get the fragments'
        // pay-click events on the main thread.
        EventBus.getDefault().register(this);

        StatisticsUtil.onEvent("进入八字婚恋：v1024_bazi_hljy_enter");

        // Created after the map is filled, with this activity as callback, so payment results
        // reach onSuccess and onFail here.
        payHelper = new BaZiOrderManager(getActivity(), this);
        selectTab(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaziFragmentHelper.destroyFragment();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; bindViews runs here so vipPriceBottom is set before onSuccess
        // can hide it.
        View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_tab_vp_activity_base1, null);
        bindViews(view);
        return view;
    }

    @Override
    public void loadTitles() {
        super.loadTitles();

        // setupViewPager uses this array for the adapter and the offscreen limit, so loadTitles
        // must run before it.
        titles = getResources().getStringArray(R.array.eightcharacters_hljjy_title);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public void setupViewPager() {
        viewPager.setAdapter(new BaziTabAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return BaziFragmentHelper.createFragment(position);
            }
        });
        // The limit equals the title count, so with 4 titles all four pages stay attached.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);

        BaziFragmentHelper.createFragment(0).show();

    }

    @Override
    public void onSuccess(String key, String signData) {
        // Hidden after purchase, matching bindViews, which hides it for a person who has already
        // paid.
        vipPriceBottom.setVisibility(View.GONE);

        // The coupon callback stores the prize in MainActivity's static fields and sets dialog
        // type 1.
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });

        // Sets type 2 for a logged-in non-VIP user; if the coupon callback runs after this line,
        // it replaces this with 1.
        if (AccountManager.getMsgHandler().isLogin() && !AccountManager.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }

        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_HUNLIAN_SUCCESS);
        MobclickAgent.onEvent(getActivity(), "UFE_bazi_4", "支付成功");

        // This tag differs from the one onPayBtnClick subscribes to, so the post reaches only
        // subscribers of this tag and does not loop back into a payment.
        EventBus.getDefault().post(new PayStateChangeEvent(), "hunlian_activity_to_fragment_pay_succeed");

    }

    @Override
    public void onFail() {
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_HUNLIAN_FAIL);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "hunlian_fragment_to_activity_pay_btn_click")
    public void onPayBtnClick(PayStateChangeEvent event) {
        StatisticsUtil.onEvent("八字婚恋_图文分析：v1024_bazi_hljy_tw");
        // The person is reloaded on every click, so the current stored person is the one passed to
        // payHunlian, even if null.
        person = BaZiOrderManager.getPerson(getActivity(), true);
        payHelper.payHunlian(person, payEventIds);
    }
}
