/*
 * Hosts the name-pairing screen; the activity's only job is to supply a new NamePairFragment as
 * the fragment it displays.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public class MainActivity extends FragmentDisplayActivity{

	@Override
	public final BaseFragment createFragment() {
		
		return new NamePairFragment();
	}
	
}
