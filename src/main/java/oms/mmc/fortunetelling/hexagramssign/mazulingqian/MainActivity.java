/*
 * Starts the Mazu draw flow: the display activity takes its first screen from createFragment,
 * which returns a new EntryFragment from this package on each call.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment.EntryFragment;

/**
 * 主界面 就是入口fragment
 */
public class MainActivity extends FragmentDisplayActivity
{
    @Override
    public final BaseFragment createFragment()
    {
        return new EntryFragment();
    }
}
