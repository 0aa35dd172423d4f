/*
 * Hosts the wish wall screen: the display activity base asks createFragment for its content, a new
 * WishWallFragment.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

/**
 * 
 * WishWall 界面
 * 
 */
public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new WishWallFragment();
	}

}
