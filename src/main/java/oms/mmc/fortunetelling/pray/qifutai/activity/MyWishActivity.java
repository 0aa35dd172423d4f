/*
 * Two-tab screen listing the user's wishes. The first tab holds MyWishFragment and the second
 * WishCompletedFragment, and both are given the user-god id from the intent. The tabs are built in
 * a delayed task, so mAdapter stays null for about 50 ms after creation. Results for request code
 * 503, the code gotoMakeWish uses, are passed on by hand to the fragments, and back navigation
 * goes through QifuNavigator.onRefreshMark.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.pray.qifutai.adapter.QifuPagerAdapter;
import oms.mmc.fortunetelling.pray.qifutai.fragment.MyWishFragment;
import oms.mmc.fortunetelling.pray.qifutai.fragment.WishCompletedFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.dramevex.plug.R;

/**
 * 我的心愿 界面
 */
public class MyWishActivity extends BaseActivity {

    public QifuPagerAdapter mAdapter;
    public Handler handler = new Handler();
    public FirstInCallPagerChangeViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public long userGodId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This falls back to -1 when the extra is missing, and the value goes unchanged into each
        // tab's arguments.
        userGodId = getIntent().getLongExtra("userGodId", -1);
        initView();
    }


    private void initView() {
        setContentView(R.layout.qifu_activity_my_wish_me);

        tabLayout = findViewById(R.id.qifu_wish_tab);
        viewPager = findViewById(R.id.view_pager_qifu_progress);
        setupTabs();

        View top = findViewById(R.id.oms_mmc_top_shadowview);
        top.setVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 is the first tab and 1 is the second, matching the order in which
                // setupTabs calls addTab.
                if(i==0){
                    EventTagUtils.onEvent("我的祈福_现求愿望：v1024_myqifu_yuanwang_qiu");
                }else if(i==1){
                    EventTagUtils.onEvent("我的祈福_实现愿望：v1024_myqifu_yuanwang_shixian");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setupLeftButton(Button btn) {
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyWishActivity.this.onBackPressed();
            }
        });
    }

    public void gotoMakeWish(int godId, long usergodId) {
        // 503 is the request code that onActivityResult filters on below.
        QifuNavigator.launchMarkActivity(this,godId,usergodId,503);
    }

    @Override
    public void setupTitle(TextView title) {
        title.setText(R.string.qifu_xuyuan_text11);
    }
    public final void setupTabs() {
        // This runs 50 ms later on the main thread's Handler. setRefreshUi does nothing until it
        // has run, because that method checks mAdapter for null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter = new QifuPagerAdapter(getSupportFragmentManager(), MyWishActivity.this);

                Bundle args1 = new Bundle();
                args1.putLong("userGodId", userGodId);
                mAdapter.addTab(buildFragmentTag(viewPager.getId(), 0l), MyWishFragment.class, args1);

                mAdapter.addTab(buildFragmentTag(viewPager.getId(), 1l), WishCompletedFragment.class, args1);

                viewPager.setAdapter(mAdapter);
                // The limit equals the tab count (2), so both fragments stay alive when the user
                // switches tabs.
                viewPager.setOffscreenPageLimit(mAdapter.getCount());
                viewPager.addOnPageChangeListener(mAdapter);

                // The titles come from a string array and are taken in the same order as the two
                // tabs added above.
                tabLayout.setViewPager(viewPager,getResources().getStringArray(R.array.qifu_wish_titile));

            }
        }, 50);
    }

    /**
     * Builds the same tag form that FragmentPagerAdapter uses; for example, view pager id 7 and
     * item 1 give "android:switcher:7:1". It also sends an analytics event on every call, so each
     * tab build, including every refresh, is counted.
     */
    private String buildFragmentTag(int viewPagerId, long itemId) {
        MobclickAgent.onEvent(getBaseContext(),"V950_qifu_wodeyuanwang",itemId==0? "现求愿望" :"实现愿望");
        return "android:switcher:" + viewPagerId + ":" + itemId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragment的onActivityResult接收不到，所以在这里将回调传递给fragment的onActivityResult
        if (requestCode == 503 && resultCode == 901) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for (Fragment fragment : list) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Rebuilds both tabs and resets the adapter on the pager. It does nothing until setupTabs has
     * created mAdapter.
     */
    public void setRefreshUi() {
        if (null != mAdapter) {
            mAdapter.clearTab();
            Bundle args1 = new Bundle();
            args1.putLong("userGodId", userGodId);
            mAdapter.addTab(buildFragmentTag(viewPager.getId(), 0l), MyWishFragment.class, args1);

            mAdapter.addTab(buildFragmentTag(viewPager.getId(), 1l), WishCompletedFragment.class, args1);

            viewPager.removeAllViews();
            viewPager.setAdapter(mAdapter);
        }

    }
    @Override
    public void onBackPressed() {
        QifuNavigator.onRefreshMark(MyWishActivity.this);
    }
}
