/*
 * Shows a tabbed screen whose pages come from XingGeFragmentFactory through a FragmentTabAdapter
 * titled by a string-array resource. Selecting a tab logs an analytics event for positions 0 to 3
 * and calls show() on that position's fragment. loadTitles must fill titles before setupViewPager
 * builds the adapter. The pager opens on the launching intent's "position" extra, which defaults
 * to 0. Back and onDestroy both call XingGeFragmentFactory.destroyFragment().
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import oms.mmc.dramevex.plug.R;

import plug.app.module.common.dialog.DialogHelper;
import plug.app.module.common.stat.StatisticsUtil;
import plug.app.module.fate.bazi.base.BaseTabActivity;
import plug.app.module.fate.bazi.adapter.FragmentTabAdapter;
import plug.app.module.fate.bazi.fragment.XingGeFragmentFactory;
import plug.app.module.fate.bazi.util.DayTimeChecker;
import plug.app.module.fate.bazi.util.ResourceUtil;

public class XingGeTeZhengActivity extends BaseTabActivity {

    /**
     * Stays true after the first back dialog, so later presses leave directly.
     */
    public boolean backDialogShown = false;
    public String[] titles;

    @Override
    public void initTitle(TextView titleView) {
        titleView.setText(ResourceUtil.getString(R.string.eightcharacters_xingge_tezheng));
    }

    @Override
    public void onTabSelected(int position) {
        super.onTabSelected(position);
        String key = null;
        // Positions past 3 leave key null: no tab event is logged, but the fragment is still
        // shown.
        switch (position) {
            case 0:
                key = "性格分析";
                break;
            case 1:
                key = "真实的你";
                break;
            case 2:
                key = "被人印象";
                break;
            case 3:
                key = "我的优势";
                break;
        }
        if (key != null) {
            StatisticsUtil.onEvent( "八字性格特征_性格分析：v1024_bazi_xgtz_tab", key);
        }
        XingGeFragmentFactory.createFragment(position).show();
    }

    @Override
    public void onBackPressed() {
        // Newer installs get the online back dialog once before leaving
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            // The press is consumed only when showOnlineDialog returns true; otherwise the flag
            // stays false.
            if (!backDialogShown && DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "")) {
                backDialogShown = true;
                return;
            }
        }
        super.onBackPressed();
        XingGeFragmentFactory.destroyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent( "进入八字性格：v1024_bazi_xgtz_enter");
        // Selects the first tab; setupViewPager sets the pager's starting page separately, from
        // the intent.
        selectTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XingGeFragmentFactory.destroyFragment();
        // Logged on destroy rather than on back, so it fires however the activity ends.
        StatisticsUtil.onEvent( "八字性格特征_返回：v1024_bazi_xgtz_fanhui");
    }

    @Override
    public void loadTitles() {
        super.loadTitles();
        titles = getResources().getStringArray(R.array.eightcharacters_xgtz_title);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void setupViewPager() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return XingGeFragmentFactory.createFragment(position);
            }
        };
        viewPager.setAdapter(adapter);
        int position;
        Intent intent = getIntent();
        // An intent without the extra opens tab 0, and ViewPager clamps a value past the last tab.
        position = intent.getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
    }
}
