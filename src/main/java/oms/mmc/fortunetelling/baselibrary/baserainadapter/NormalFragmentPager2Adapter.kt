/*
 * Feeds ViewPager2 with fragments kept in a list of Normal2Bean entries, each holding a ready
 * fragment instance plus an optional title, id and extra text. createFragment hands back the
 * stored instance. Page ids come from fragmentId when it is set and from the position otherwise,
 * and containsItem checks ids against the current list. updateData builds a new list, carrying
 * over the existing fragment instance for each entry whose fragmentId matches a current page, and
 * then refreshes.
 */
package oms.mmc.fortunetelling.baselibrary.baserainadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

class NormalFragmentPager2Adapter : FragmentStateAdapter {

    data class Normal2Bean(
        var fragment: Fragment,
        var title: String? = null,
        var fragmentId: Long? = null,
        var extendData: String? = null
    ) : Serializable

    /**
     * Replaced only by updateData; the list passed to a constructor is kept as given.
     */
    var fragmentList: List<Normal2Bean>
        private set

    constructor(fragmentActivity: FragmentActivity, fragmentList: List<Normal2Bean>) : super(fragmentActivity) {
        this.fragmentList = fragmentList
    }

    constructor(fragment: Fragment, fragmentList: List<Normal2Bean>) : super(fragment) {
        this.fragmentList = fragmentList
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance stored in the bean, so the same fragment object is handed out
        // whenever this position is created.
        return fragmentList[position].fragment
    }

    override fun getItemCount() = fragmentList.size

    override fun containsItem(itemId: Long): Boolean {
        // An id counts as present only when some current page yields it from getItemId,
        // whether that is its fragmentId or its position.
        return fragmentList.indices.any { getItemId(it) == itemId }
    }

    override fun getItemId(position: Int): Long {
        // Without a fragmentId, a page's id is its position.
        return fragmentList[position].fragmentId ?: super.getItemId(position)
    }

    /**
     * Returns the first bean whose fragmentId equals f; a null f or no match gives null.
     */
    fun getFragmentForId(f: Long?): Normal2Bean? {
        if (f != null) {
            for (d in fragmentList) {
                if (d.fragmentId != null && d.fragmentId == f) {
                    return d
                }
            }
        }
        return null
    }

    fun getPositionData(position: Int): Normal2Bean? {
        return fragmentList.getListItemExt(position)
    }

    /**
     * 更新页码数据的时候使用,相同fragmentId的沿用之前的Fragment
     * */
    fun updateData(datas: List<Normal2Bean>?) {
        val list = mutableListOf<Normal2Bean>()
        datas?.forEach {
            val item = it
            // Looked up in the current fragmentList, before that list is replaced.
            val originFragment = getFragmentForId(it.fragmentId)
            if (originFragment != null) {
                val fragment = originFragment.fragment
                if (fragment != null) {
                    // The incoming bean is changed in place to carry the existing fragment, so the
                    // caller's objects see the swap too.
                    item.fragment = fragment
                }
            }
            list.add(item)
        }
        fragmentList = list
        notifyDataSetChanged()
    }
}
