/*
 * Activity whose content is the single fragment that BaoKuFragment.newInstance() returns.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.fragment.BaseFragment;

public class DrameVexBaoKuActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createContentFragment() {
        return BaoKuFragment.newInstance();
    }
}
