/*
 * Appends a recommended-teacher section with a localized title to a shared item list; an empty
 * teacher list adds nothing.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

internal class HomeAskTeacherSectionAdder(private val itemList: ArrayList<Any>) : (List<HomeAskRecommendTeacherBean>) -> Unit {

    override fun invoke(p1: List<HomeAskRecommendTeacherBean>) {

        if (p1.isNotEmpty()) {
            // toMutableList makes a new list, so the section does not share the caller's list.
            itemList.add(HomeAskRecommendBinder.HomeAskRecommendItem(p1.toMutableList(), getStringForResExt(R.string.service_zhijiewenlaoshi)))
        }
    }
}
