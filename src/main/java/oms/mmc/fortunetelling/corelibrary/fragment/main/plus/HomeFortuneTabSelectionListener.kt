/*
 * Reacts to tab selection on the fortune screen. When a tab's position has a page, it restyles the
 * tab and moves the pager there without animation. For a tab past the last page, it reselects the
 * tab of the page currently shown and opens the chart module with a code chosen by the tab's
 * title. Every selection, either kind, is reported back through onTabClickEvent, and deselection
 * restyles the tab the same way as selection.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import com.google.android.material.tabs.TabLayout
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.corelibrary.R

class HomeFortuneTabSelectionListener(
    private val pages: ArrayList<NormalFragmentPager2Adapter.Normal2Bean>,
    private val fragment: HomeFortuneFragment,
    private val titles: ArrayList<String>,
) : TabLayout.OnTabSelectedListener {
    /**
     * Tapping the already selected tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // With four pages, positions 0–3 switch pages, while 4 (month) and 5 (year) take the
            // else branch.
            if (it.position in 0 until pages.size) {
                ServiceTabManage.configTabItemStyle1(it)
                fragment.viewBinding.viewPagerLayout.setCurrentItem(it.position, false)
            } else {
                // Puts the highlight back on the tab of the page still shown. That nested select
                // re-enters this method with an in-range position.
                fragment.viewBinding.tabLayout.getTabAt(fragment.viewBinding.viewPagerLayout.currentItem)?.select()
                // The title text, not the index, picks the module: the month title opens it with
                // "9" and the year title with "8". A title that is missing or matches neither
                // opens nothing.
                titles.getListItemExt(it.position)?.let { title ->
                    if (title == getStringForResExt(R.string.lj_service_yueyun)) {//月运势
                        SuperIntentManage.openModule(
                            fragment.context,
                            ActionConstants.ACTION_BAZIPAIPAN,
                            "9"
                        )
                    } else if (title == getStringForResExt(R.string.lj_service_nianyun)) {//年运势
                        SuperIntentManage.openModule(
                            fragment.context,
                            ActionConstants.ACTION_BAZIPAIPAN,
                            "8"
                        )
                    }
                }
            }
            // Reached for both page tabs and module tabs, so both are logged.
            fragment.onTabClickEvent(it.position, it.text?.toString())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            // The same styling call as on selection, so the tab is restyled on both transitions.
            ServiceTabManage.configTabItemStyle1(it)
        }
    }
}
