/*
 * Binds a birthday flower row: the layout id picks the row view, and each bind hands the whole
 * three-field item to the generated binding in one assignment.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.BirthdayFlowerTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class BirthdayFlowerTitleBinder : BaseBinder<BirthdayFlowerTitleBinder.BirthdayFlowerItem, BirthdayFlowerTitleBinding>() {
    data class BirthdayFlowerItem(
        val flowerTitle: String?,
        val flowerMeanTitle: String?,
        val birthdayStone: String?
    ) {
        /**
         * Prints with the prefix Item rather than the class name, the same form every item type in
         * these binders uses.
         */
        override fun toString(): String =
            "Item(flowerTitle=$flowerTitle, flowerMeanTitle=$flowerMeanTitle, birthdayStone=$birthdayStone)"
    }

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_birthday_flower_title

    override fun onBindViewHolder(
        binding: BirthdayFlowerTitleBinding?,
        item: BirthdayFlowerItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
    }
}
