/*
 * Binds a dice detail row of image resource, title and content by assigning the whole item to the
 * generated binding; a null binding makes the bind do nothing.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.DiceDetailContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class DiceDetailContentBinder : BaseBinder<DiceDetailContentBinder.DiceDetailContentItem, DiceDetailContentBinding>() {
    data class DiceDetailContentItem(
        val imgRes: Int?,
        val title: String?,
        val content: String?
    ) {
        override fun toString(): String = "Item(imgRes=$imgRes, title=$title, content=$content)"
    }

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_dice_detail_content
    override fun onBindViewHolder(
        binding: DiceDetailContentBinding?,
        item: DiceDetailContentItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
    }
}
