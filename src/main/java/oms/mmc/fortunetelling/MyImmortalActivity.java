/*
 * Hosts MyImmortalFragment and starts it at the intent's "position" extra, or 0 when there is
 * none.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.fragment.BaseFragment;

public class MyImmortalActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return MyImmortalFragment.newInstance(getIntent().getIntExtra("position", 0));
	}
}
