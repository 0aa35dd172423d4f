/*
 * Entry activity for the date-picking tool: createFragment hands FragmentDisplayActivity a new
 * JiriChaxunFragment to show.
 */
package oms.mmc.fortunetelling.tools.zeri;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tools.zeri.fragment.JiriChaxunFragment;

/**
 * 开启Fragment activity入口
 */
public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        return new JiriChaxunFragment();
    }

}
