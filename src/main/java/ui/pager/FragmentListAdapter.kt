/*
 * Feeds a fixed list of fragments to a ViewPager2: page i shows the fragment at index i, and the
 * page count is the list size.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentActivity: FragmentActivity,
    fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    val list: List<Fragment> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return list.get(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
