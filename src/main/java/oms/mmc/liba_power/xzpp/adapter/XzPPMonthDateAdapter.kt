/*
 * Shows year and month rows and marks one as selected by copying each item's isCurPosition flag
 * into the binding.
 */
package oms.mmc.liba_power.xzpp.adapter

import java.io.Serializable
import app.databinding2.MonthDateBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class XzPPMonthDateAdapter : BaseXRvBindingAdapter<XzPPMonthDateAdapter.Item, MonthDateBinding>() {

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_month_date
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(
        holder: BaseViewHolder?,
        binding: MonthDateBinding?,
        entity: Item,
        itemType: Int
    ) {
        binding?.run {
            this.item = entity
            // Selection comes only from the item, so marking a different month means updating
            // isCurPosition on the items and rebinding.
            this.isSelect = entity.isCurPosition
        }
    }

    /**
     * isCurPosition defaults to false; Serializable lets items be stored in a Bundle or Intent.
     */
    data class Item(var year: Int, var month: Int, var isCurPosition: Boolean = false) : Serializable


}
