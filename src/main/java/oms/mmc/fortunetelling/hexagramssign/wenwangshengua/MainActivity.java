/*
 * Supplies a new EntryFragment as the first fragment this activity displays, through the
 * createFragment hook of its base activity.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {

	@Override
	public final BaseFragment createFragment() {
		return new EntryFragment();
	}

}
