/*
 * Supplies a fixed list of fragments to a ViewPager2, one page per position.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: FragmentActivity, val fms: List<out Fragment>? = null) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Only positions below getItemCount are requested, and that count is 0 when fms is null,
        // so the assertion is not reached then.
        return fms!![position]
    }

    override fun getItemCount(): Int {
        return fms?.size ?: 0
    }
}
