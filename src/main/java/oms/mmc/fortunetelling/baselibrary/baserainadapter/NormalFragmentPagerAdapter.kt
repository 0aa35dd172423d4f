package oms.mmc.fortunetelling.baselibrary.baserainadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.io.Serializable

/**
 * ViewPager adapter over a fixed list of fragment beans; each bean's title is its page title
 * (what TabLayout.setupWithViewPager shows). The shown page is told by setUserVisibleHint, where
 * BaseLoadFragment builds its page.
 */
class NormalFragmentPagerAdapter(fragmentManager: FragmentManager, val fragmentList: List<NormalBean>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    data class NormalBean(var fragment: Fragment, var title: String? = null) : Serializable

    override fun getItem(position: Int): Fragment = fragmentList[position].fragment

    override fun getCount() = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].title
}
