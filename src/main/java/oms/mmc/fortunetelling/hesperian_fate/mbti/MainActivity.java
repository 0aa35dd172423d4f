/*
 * Activity for the MBTI test; it shows a new IndexFragment each time the base activity asks for
 * one.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.IndexFragment;

public class MainActivity extends FragmentDisplayActivity {
  @Override
  public final BaseFragment createFragment() {
    return new IndexFragment();
  }
}
