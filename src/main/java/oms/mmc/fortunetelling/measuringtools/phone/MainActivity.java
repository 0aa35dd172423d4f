/*
 * Hosts the phone-number reading screen by supplying a new PhoneMainFragment as the fragment it
 * displays.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public class MainActivity extends FragmentDisplayActivity{

	@Override
	public final BaseFragment createFragment() {
		return new PhoneMainFragment();
	}
	
}
