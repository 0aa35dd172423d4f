/*
 * Binds a rainbow card row by handing the whole item, with its nullable content and title, to the
 * layout's item variable.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.RainbowCard1Binding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R

class ToolRainbowCardBinder :
    BaseBinder<ToolRainbowCardBinder.RainbowCardItem, RainbowCard1Binding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_rainbow_card1

    data class RainbowCardItem(val content: String?, val title: String?)

    override fun onBindViewHolder(
        binding: RainbowCard1Binding?,
        item: RainbowCardItem,
        holder: BaseViewHolder
    ) {
        /**
         * A null binding skips the bind entirely.
         */
        binding ?: return
        binding.setItem(item)
    }
}
