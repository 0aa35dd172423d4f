/*
 * Shows a two-page pager whose fragments come from XiantianFragmentFactory through the nested
 * adapter. The adapter is also the page-change listener and calls show() on the fragment for each
 * newly selected page. setupViewPager, called from onCreate, needs viewPager already stored by
 * initViewPager, which createContentView calls. Between onCreate and onDestroy the activity is on
 * the default EventBus: a ViewPagerChangeEvent moves the pager, and the share menu item posts a
 * SharedEvent with the current page index. Back and onDestroy both call
 * XiantianFragmentFactory.destroyFragment().
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.SharedEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.ViewPagerChangeEvent;
import oms.mmc.dramevex.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import plug.app.module.common.dialog.DialogHelper;
import plug.app.module.common.stat.StatisticsUtil;
import plug.app.module.fate.bazi.base.BaseActivity;
import plug.app.module.fate.bazi.fragment.XiantianFragmentFactory;
import plug.app.module.fate.bazi.util.DayTimeChecker;
import plug.app.module.fate.bazi.util.ResourceUtil;

/**
 * 先天命盘
 */
public class XiantianMingPanActivity extends BaseActivity {

    /**
     * Set once the online back dialog has been shown, so later back presses in this activity
     * instance skip it and leave.
     */
    public boolean backDialogShown = false;
    public ViewPager viewPager;

    @Override
    public View createContentView() {
        // Inflated with a null parent; the caller receives the view to attach.
        View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_xiantian_mingpan_activity_layout, null);
        initViewPager(view);
        return view;
    }

    @Override
    public void initTitle(TextView titleView) {
        titleView.setText(ResourceUtil.getString(R.string.eightcharacters_xiantian_mingpan));
    }

    @Override
    public void initBackButton(Button backButton) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent( "返回先天命盘：v1024_bazi_bzmp_back");
                onBackPressed();
            }
        });
    }

    public final void initViewPager(View view) {
        viewPager = view.findViewById(R.id.xiantian_mingpan_viewpager);
    }

    @Override
    public void onBackPressed() {
        // Newer installs get the online back dialog once before leaving
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            // Only a true result from showOnlineDialog consumes the press and sets the flag. On
            // false the activity leaves as usual, and a later visit can try the dialog again.
            if (!backDialogShown && DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "")) {
                backDialogShown = true;
                return;
            }
        }
        super.onBackPressed();
        // Runs after super.onBackPressed(); onDestroy calls it again.
        XiantianFragmentFactory.destroyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent( "进入先天命盘：v1024_bazi_bzmp_enter");
        setupViewPager();
        EventBus.getDefault().register(this);
        initChoiceMenu(false, ChoiceActivity.class, 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XiantianFragmentFactory.destroyFragment();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuId == R.id.menu_share) {
            // The event carries the index of the visible page, 0 or 1.
            EventBus.getDefault().post(new SharedEvent(viewPager.getCurrentItem()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onViewPagerChange(ViewPagerChangeEvent event) {
        // The subscriber mode keeps this on the main thread, where ViewPager must be changed;
        // ViewPager clamps a position outside 0..1 to the nearest page.
        viewPager.setCurrentItem(event.position);
    }

    public final void setupViewPager() {
        XiantianMingPanPagerAdapter adapter = new XiantianMingPanPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setOnPageChangeListener is ViewPager's single-listener form and replaces any listener
        // set before.
        viewPager.setOnPageChangeListener(adapter);
        viewPager.setCurrentItem(0);
    }

    public static class XiantianMingPanPagerAdapter extends b.n.a.m_2 implements ViewPager.OnPageChangeListener {

        public XiantianMingPanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, so getItem and onPageSelected only pass positions 0 and 1 to the
            // factory.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return XiantianFragmentFactory.createFragment(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Asks the factory again for the fragment at this position instead of reading it from
            // the pager, then calls show() on it.
            XiantianFragmentFactory.createFragment(position).show();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
