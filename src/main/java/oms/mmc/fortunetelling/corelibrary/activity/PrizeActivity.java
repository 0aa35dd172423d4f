/*
 * Shows the user's coupons in a single-page ViewPager under a custom title. On create it hides the
 * top shadow and the tab strip, and logs whether it was opened from an icon or a notification. It
 * then writes false under PRIZE, runs the new-user coupon check for a logged-in user and installs
 * a CouponFragment page. getPayActClass reports this class to payment code through
 * PayActClassProvider.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.ArrayList;
import java.util.List;

import analytics2.EventTracker;

import app.activity3.BaseActivity;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.util.NewUserCouponDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.prize.CouponFragment;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MmkvStore;
import oms.mmc.web.PayActClassProvider;

public class PrizeActivity extends BaseActivity implements PayActClassProvider {
    /**
     * MmkvStore key. onCreate writes false under it every time this screen opens.
     */
    public static final String PRIZE = "prize_show_red";


    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public Class<?> getPayActClass() {
        return PrizeActivity.class;
    }

    @Override
    public void setupTitle(TextView topMenuView) {
        super.setupTitle(topMenuView);
        topMenuView.setText(R.string.dramevex_drawer_list_jiang_ping);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_coupon_fragment);

        tabLayout = findViewById(R.id.tl_coupon);
        viewPager = findViewById(R.id.vp_coupon);

        // The shadow view may be absent from this layout. Any exception, such as one from a null
        // view, is logged and setup continues.
        try {
            View shadowView = findViewById(R.id.oms_mmc_top_shadowview);
            shadowView.setVisibility(View.GONE);
        } catch (Exception e){
            LogUtil.e(e.getMessage());
        }


        tabLayout.setVisibility(View.GONE);
        // Only a non-null type extra logs an event. "icon" gets one label, and any other value
        // gets the notification-bar label.
        if (getIntent()!=null && getIntent().getStringExtra("type")!=null){
            if (getIntent().getStringExtra("type").equals("icon")){
                EventTracker.onEvent(PrizeActivity.this,"prize_notify", "点击icon跳转");
            }else {
                EventTracker.onEvent(PrizeActivity.this,"prize_notify", "点击通知栏跳转");
            }
        }
        MmkvStore.put(this, PRIZE, false);
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        // The coupon check runs only for a logged-in user, that is, when MsgHandler returns user
        // info.
        if (userInFo != null) {
            NewUserCouponDialog.check(PrizeActivity.this, userInFo);
        }
        List<NormalFragmentPagerAdapter.NormalBean> data = new ArrayList<>();
        data.add(new NormalFragmentPagerAdapter.NormalBean(new CouponFragment(), getString(R.string.dramevex_app_coupon)));
        viewPager.setAdapter(new NormalFragmentPagerAdapter(getSupportFragmentManager(), data));
        tabLayout.setupWithViewPager(viewPager);
        // With one page the limit is 1, so the single CouponFragment is kept alive. The tab layout
        // is linked but stays hidden.
        viewPager.setOffscreenPageLimit(data.size());
    }
}
