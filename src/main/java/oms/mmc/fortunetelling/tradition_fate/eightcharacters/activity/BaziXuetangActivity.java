/*
 * Tabbed reading screen that builds its pages from XuetangFragmentHelper by position and its
 * titles from a string array. On a tab change it shows the helper's fragment for that position,
 * and it destroys the helper's fragment on back and on destroy. Its options handling routes the up
 * button through back and adds a share action that sends either a snapshot of the share view or
 * text only.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import oms.mmc.dramevex.plug.R;

import lib.core.module.eightcharacters.common.activity.BaseTabActivity;
import lib.core.module.eightcharacters.common.adapter.TitlePagerAdapter;
import lib.core.module.eightcharacters.common.fragment.XuetangFragmentHelper;
import lib.core.module.eightcharacters.common.util.BitmapUtil;
import lib.core.module.eightcharacters.common.util.ResourceUtil;
import lib.core.util.DensityUtil;

public class BaziXuetangActivity extends BaseTabActivity {

	/**
	 * Set by loadTitles and passed to the adapter in setupViewPager, so the adapter gets null
	 * unless loadTitles ran first.
	 */
	public String[] titles;

	@Override
	public void bindTitle(TextView titleTextView) {
		titleTextView.setText(ResourceUtil.getString(R.string.eightcharacters_bazi_xuetang));
	}

	@Override
	public void onTabSelected(int tabPosition) {
		super.onTabSelected(tabPosition);
		XuetangFragmentHelper.createFragment(tabPosition).show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		XuetangFragmentHelper.destroyFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		XuetangFragmentHelper.destroyFragment();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// Routing the up button through onBackPressed makes it destroy the helper fragment as
			// well.
			onBackPressed();
			return true;
		}
		if (itemId == R.id.menu_share) {
			String appName = getString(R.string.eightcharacters_app_name);
			String title = getString(R.string.eightcharacters_share_title);
			String message = getString(R.string.eightcharacters_share_message_2);
			View shareView = this.shareView;
			// When shareView is set it is drawn into a bitmap and shared as a JPEG at quality 90;
			// otherwise only the app name, title and message are shared.
			if (shareView != null) {
				Bitmap share = BitmapUtil.convertViewToBitmapWithCanvas((shareView));
				DensityUtil.goSharePhoto(getActivity(), share, Bitmap.CompressFormat.JPEG, 90, appName, title, message);
			} else {
				DensityUtil.goShareView(getActivity(), appName, title, message);
			}
			return true;
		}

		// Any other item is left to the base class.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void loadTitles() {
		super.loadTitles();
		titles = getResources().getStringArray(R.array.eightcharacters_bazixuetang_title);
	}

	@Override
	public void setupViewPager() {

		viewPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(), titles) {

			@Override
			public Fragment getItem(int position) {
				return XuetangFragmentHelper.createFragment(position);
			}
		});

		viewPager.setCurrentItem(0);
	}
}
