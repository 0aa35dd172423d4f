/*
 * Tabbed screen whose pages come from FragmentHelper by position, with titles from a string array.
 * Each tab change logs a statistics event labelled by tab and shows the helper's fragment for that
 * position. Back and destroy both tell FragmentHelper to destroy its fragment. An online dialog
 * may intercept a back press, once per activity instance.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import oms.mmc.dramevex.plug.R;

import lib.core.module.shared.dialog.DialogHelper;
import lib.core.module.shared.statistics.StatisticsUtil;
import lib.core.module.eightcharacters.common.activity.BaseTabActivity;
import lib.core.module.eightcharacters.common.adapter.TitlePagerAdapter;
import lib.core.module.eightcharacters.common.fragment.FragmentHelper;
import lib.core.module.eightcharacters.common.util.DayTimeChecker;
import lib.core.module.eightcharacters.common.util.ResourceUtil;

public class BaziMingyunActivity extends BaseTabActivity {
	/**
	 * Filled by loadTitles and handed to the pager adapter in setupViewPager, so the adapter gets
	 * null unless loadTitles ran first.
	 */
	public String[] titles;
	@Override
	public void bindTitle(TextView titleTextView) {
		titleTextView.setText(ResourceUtil.getString(R.string.eightcharacters_bazi_mingyun));
	}

	@Override
	public void onTabSelected(int tabPosition) {
		super.onTabSelected(tabPosition);
				String target = "";
				// Only positions 0 to 2 log an event; any other position skips logging but still
				// shows its fragment.
				switch (tabPosition) {
				case 0:
					target = "十神解说";
					StatisticsUtil.onEvent("八字命运切换：v1024_bazi_xtmy_tab", target);
					break;
				case 1:
					target = "地势秘密";
					StatisticsUtil.onEvent("八字命运切换：v1024_bazi_xtmy_tab", target);
					break;
				case 2:
					target = "命宫详解";
					StatisticsUtil.onEvent("八字命运切换：v1024_bazi_xtmy_tab", target);
					break;
				}
				FragmentHelper.createFragment(tabPosition).show();
				
	}
	
	/**
	 * This is an instance field, so it starts false again if the activity is recreated, and the
	 * dialog may then be offered again.
	 */
	public boolean dialogShown = false;

	@Override
	public void onBackPressed() {
		// The online dialog is offered once, only during the first days after installation
		if (!DayTimeChecker.isInstallNDayTime(3) && !dialogShown) {
			String dialogName = "dramevex_bazi_result_back_dialog";
			// A true result means the dialog appeared: the back press is consumed and the flag
			// lets the next press leave normally. A false result falls through to the normal back
			// handling.
			if (DialogHelper.showOnlineDialog(this, dialogName, "", "", "", "")) {
				dialogShown = true;
				return;
			}
		}
		super.onBackPressed();
		// Runs after the superclass back handling, telling FragmentHelper to destroy its fragment.
		FragmentHelper.destroyFragment();
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticsUtil.onEvent("进入八字命运：v1024_bazi_xtmy_enter");
		setMode(6);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		FragmentHelper.destroyFragment();
	}

	@Override
	public void loadTitles() {
		super.loadTitles();
		titles = getResources().getStringArray(R.array.eightcharacters_bzmy_title);
	}

	@Override
	public void initViews() {
		super.initViews();
	
	}

	@Override
	public void setupViewPager() {
		viewPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(),titles) {
			
			@Override
			public Fragment getItem(int position) {
				return FragmentHelper.createFragment(position);
			}
		});
		
		viewPager.setCurrentItem(0);
	}
}
