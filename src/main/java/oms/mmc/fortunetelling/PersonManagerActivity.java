/*
 * Hosts a fresh PersonManagerFragment inside the shared fragment display activity.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.fragment.BaseFragment;

public class PersonManagerActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return PersonManagerFragment.newInstance();
	}

}
