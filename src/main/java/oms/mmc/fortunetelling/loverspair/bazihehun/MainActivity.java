/*
 * Hosts the pairing module's MainFragment in the shared fragment-display activity by returning a
 * new instance as its main fragment.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

import lib.core.base.fragment.BaseFragment;
import lib.core.module.pairing.ui.MainFragment;

public class MainActivity extends FragmentDisplayActivity {

    @Override
    public BaseFragment getMainFragment() {
        return new MainFragment();
    }
}
