/*
 * Hosts the dream index screen: its only override, createFragment, returns a new IndexFragment for
 * FragmentDisplayActivity to display.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment.IndexFragment;

public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        return new IndexFragment();
    }
}
