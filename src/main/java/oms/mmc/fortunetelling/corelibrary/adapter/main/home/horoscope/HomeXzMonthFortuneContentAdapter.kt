/*
 * Binds month-fortune rows into a data-bound list item: each MonthFortuneItem goes to the
 * generated binding unchanged, and the binding is also told whether to draw its divider, based on
 * the row's position in the adapter's list.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.multitype.BaseViewHolder
import app.databinding5.HomeMonthFortuneContentBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.corelibrary.R

class HomeXzMonthFortuneContentAdapter : BaseXRvBindingAdapter<HomeXzMonthFortuneContentAdapter.MonthFortuneItem, HomeMonthFortuneContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_adapter_home_xz_month_fortune_content

    /**
     * The divider check compares against list.size - 1, so for a three-item list only position 2
     * gets false.
     */
    override fun convertData(holder: BaseViewHolder?, binding: HomeMonthFortuneContentBinding?, entity: MonthFortuneItem, position: Int) {
        binding?.setItem(entity)
        // The divider line is hidden for the last item
        binding?.setIsShowLine(position != list.size - 1)
    }

    /**
     * All four fields are nullable and are handed to the binding as they are.
     */
    data class MonthFortuneItem(
        val title: String?,
        val titleIconUrl: String?,
        val content1: String?,
        val content2: String?,
    )
}
