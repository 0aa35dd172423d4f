/*
 * Binds the dice result title row from three DiceBean values of the dice view model, one per
 * binding slot.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.DiceResultBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM
import binder.BaseBinder

class DiceDetailTitleBinder : BaseBinder<DiceDetailTitleBinder.DiceDetailTitleItem, DiceResultBinding>() {
    /**
     * Each bean may be null and is passed to the binding unchanged.
     */
    data class DiceDetailTitleItem(
        val starBean: ToolXzDiceVM.DiceBean?,
        val gongBean: ToolXzDiceVM.DiceBean?,
        val planetBean: ToolXzDiceVM.DiceBean?
    ) {
        override fun toString(): String = "Item(starBean=$starBean, gongBean=$gongBean, planetBean=$planetBean)"
    }

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_dice_detail_title
    override fun onBindViewHolder(
        binding: DiceResultBinding?,
        item: DiceDetailTitleItem,
        holder: BaseViewHolder
    ) {
        // Mapping is by position: star goes to slot 1, gong to slot 2 and planet to slot 3.
        // Reordering these calls would move each result to another slot.
        binding?.setDiceBean1(item.starBean)
        binding?.setDiceBean2(item.gongBean)
        binding?.setDiceBean3(item.planetBean)
    }
}
