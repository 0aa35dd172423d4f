/*
 * Entry activity for the triangle tarot screens: createFragment hands FragmentDisplayActivity a
 * new EntryFragment to show.
 */
package oms.mmc.fortunetelling.tarot.triangle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tarot.triangle.fragment.EntryFragment;

/**
 * 开启Fragment activity入口
 */
public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        return new EntryFragment();
    }

}
