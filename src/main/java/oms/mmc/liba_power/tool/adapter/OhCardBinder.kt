package oms.mmc.liba_power.tool.adapter

import app.databinding2.OhCardBindingBase
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.OhCardResultData
import binder.BaseBinder

/**
 * Binds an OhCard OhCardItem; the layout reads the wrapped result data directly, which may be null.
 */
class OhCardBinder : BaseBinder<OhCardBinder.OhCardItem, OhCardBindingBase>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_oh_card1

    override fun onBindViewHolder(
        binding: OhCardBindingBase?,
        item: OhCardItem,
        holder: BaseViewHolder
    ) {
        binding ?: return

        binding.setItem(item)

    }

    data class OhCardItem(val data:OhCardResultData?)
}
