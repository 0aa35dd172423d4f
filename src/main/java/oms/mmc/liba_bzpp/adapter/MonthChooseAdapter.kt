/*
 * Shows months to choose from. Each Item is bound to a data-binding layout, and its own
 * isCurPosition flag is bound as the selected state. Because Item is Serializable, the list can be
 * put into a Bundle or Intent.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.MonthChooseItemBinding2
import java.io.Serializable
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R
import app.multitype.BaseViewHolder

class MonthChooseAdapter : BaseXRvBindingAdapter<MonthChooseAdapter.Item, MonthChooseItemBinding2>() {
    data class Item(
        var month: Int,
        var title: String?,
        var dateTitle: String?,
        var isCurPosition: Boolean = false
    ) : Serializable

    override fun getLayoutId(): Int = R.layout.lj_bzpp_adapter_month_choose

    override fun convertData(
        baseViewHolder: BaseViewHolder?,
        binding: MonthChooseItemBinding2?,
        t: Item,
        position: Int
    ) {
        binding?.apply {
            // Selection comes only from the item. To move the highlight, callers must change
            // isCurPosition on the items and rebind them.
            setItem(t)
            setIsSelect(t.isCurPosition)
        }
    }
}
