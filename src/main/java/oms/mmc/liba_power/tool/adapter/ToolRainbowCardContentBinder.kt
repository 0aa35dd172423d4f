/*
 * Binds a numbered rainbow card row: the item goes to data binding, its lock text goes to the lock
 * view, and lock-view clicks reach an optional callback given at construction.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.RainbowCardContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R

class ToolRainbowCardContentBinder(val clickAction: (() -> Unit)? = null) :
    BaseBinder<ToolRainbowCardContentBinder.RainbowCardItem, RainbowCardContentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_rainbow_card_content
    }

    override fun onBindViewHolder(
        binding: RainbowCardContentBinding?,
        item: RainbowCardItem,
        holder: BaseViewHolder
    ) {
        binding ?: return
        binding.item = item
        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt {
            clickAction?.invoke()
        }
        // The number shown is the adapter position plus one, so the first row reads "1". It is
        // worked out only at bind time, so a row that moves without being rebound keeps its old
        // number.
        binding.sort = "${holder.bindingAdapterPosition + 1}"
    }

    data class RainbowCardItem(
        val title: String? = null, val secondTitle: String? = null, val content: String? = null,
        val isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null,
        val lockStr: String? = null,
    )
}
