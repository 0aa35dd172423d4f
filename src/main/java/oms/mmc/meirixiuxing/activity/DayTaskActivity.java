/*
 * Hosts the daily-practice screen as two swipeable tabs, the practice record and the practice
 * assistant, linked to a TabLayout. onCreate builds the tab list, binds a DayTaskPresenter to the
 * record fragment, wires the pager and tabs, then starts the one-time guide overlay. Tab changes
 * are logged as analytics events. A new intent to an existing instance makes the presenter recheck
 * the login status.
 */
package oms.mmc.meirixiuxing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.activity3.BaseActivity;
import dailytask.contract.DayTaskPresenter;
import highlight2.HighLightListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.meirixiuxing.R;
import oms.mmc.util.MmkvStore;

@Route(path = "/littlemonk/activity/daytask")
public class DayTaskActivity extends BaseActivity implements View.OnClickListener {

    public DayTaskPresenter presenter;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Order sets tab position; index 0 must stay the record fragment because the restore lookup in
     * onCreate uses the tag f0.
     */
    public List<NormalFragmentPagerAdapter.NormalBean> tabBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(true);
        setContentView(R.layout.meirixiuxing_day_task_activity);
        EventTagUtils.onEvent("进入每日修行：v1024_qifutai_mrxx_enter");
        setTitle(getString(R.string.daytask_bar_title));
        // The same instance is used both as a tab and as the presenter's view, so the presenter
        // drives the fragment that is on screen.
        // After recreation the pager restores its saved page under the tag "f" + item id, so that
        // restored instance is the one on screen and is reused here.
        Fragment restored = savedInstanceState != null ? getSupportFragmentManager().findFragmentByTag("f0") : null;
        DayTaskFragment dayTaskFragment = restored instanceof DayTaskFragment ? (DayTaskFragment) restored : DayTaskFragment.newInstance();
        tabBeans.add(new NormalFragmentPagerAdapter.NormalBean(dayTaskFragment, "修行记录"));
        // The assistant tab always gets a new instance here, unlike the record tab, which is
        // reused after recreation.
        tabBeans.add(new NormalFragmentPagerAdapter.NormalBean(new DayDoctrineFragment(), "每日修行助手"));
        presenter = new DayTaskPresenter(dayTaskFragment, this);
        initView();
        showGuideOnStart();
    }

    private void initView() {
        tabLayout = findViewById(R.id.vTl);
        viewPager = findViewById(R.id.vVp);
        viewPager.setAdapter(new FragmentStateAdapter(DayTaskActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance held in tabBeans instead of creating one, so asking twice
                // for a position gives the same object.
                return tabBeans.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return tabBeans.size();
            }
        });

        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabBeans.get(position).getTitle());
            }
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // With two tabs, unselecting one means the other was chosen, so leaving position 0
                // logs the assistant event and leaving position 1 logs the record event.
                if (tab.getPosition() == 0) {
                    //修行记录
                    EventTagUtils.onEvent("祈福台_每日修行_每日修行助手：v1024_qifutai_mrxx_xxzhushou");
                } else {
                    //每日修行助手
                    EventTagUtils.onEvent("祈福台_每日修行_修行记录：v1024_qifutai_mrxx_record");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the presenter refresh its login-dependent state when the activity is brought back
        // with a new intent instead of being recreated.
        if (presenter != null) {
            presenter.checkLoginStatus();
        }
    }

    private void showGuideOnStart() {
        showGuideOverlay();
    }

    public final void showGuideOverlay() {
        // The flag is written only in onDismiss, so the guide keeps appearing on each start until
        // the user dismisses it once.
        if ((boolean) MmkvStore.get(BaseLingJiApplication.getApp(), "sp_dramevex_first_is_show_meirixiuxing_guide", false)) {
            return;
        }
        ThreadPoolManager.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The half-second wait runs on a pooled thread so the UI thread is not blocked,
                // then control returns to the UI thread, where the overlay views are built and
                // shown.
                SystemClock.sleep(500);
                ThreadPoolManager.runOnUiThread(DayTaskActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        // Highlights the top bar with a rectangular mask and places the guide
                        // layout below it, shifted 5 dp down; touching the overlay can close it.
                        new HighLightView(DayTaskActivity.this)
                                .setTargetView(getTopBarView())
                                .setCanTouchToDimiss(true)
                                .setMaskColor(Color.parseColor("#22333333"))
                                .setGuideView(getLayoutInflater().inflate(R.layout.dramevex_guide_xiuxing_one, null))
                                .setLocationType(HighLightView.LOCATIONTYPE.BOTTOM)
                                .setMaskType(HighLightView.MASK_TYPE.RECT)
                                .setOffsetX(0)
                                .setOffsetY(SuperChangeExtKt.dp2pxExt(5f))
                                .setListener(new HighLightListener() {
                                    @Override
                                    public void onDismiss(HighLightView view) {
                                        MmkvStore.put(BaseLingJiApplication.getApp(), "sp_dramevex_first_is_show_meirixiuxing_guide", true);
                                    }

                                    @Override
                                    public void onShow(HighLightView view) {

                                    }
                                }).show();
                    }
                });
            }
        });
    }
}
