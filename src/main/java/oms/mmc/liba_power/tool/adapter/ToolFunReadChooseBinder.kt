/*
 * Single-choice answer list for a fun test. Tapping a row unchecks every ChooseItem in the
 * adapter, checks the tapped one, redraws all rows and reports the choice through chooseCallback.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.FunReadChooseBindingBase
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.FunTestDetailAnswer

class ToolFunReadChooseBinder(private val chooseCallback: (Int, ChooseItem) -> Unit) :
    BaseBinder<ToolFunReadChooseBinder.ChooseItem, FunReadChooseBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_fun_read_choose
    }

    override fun onBindViewHolder(
        binding: FunReadChooseBindingBase?,
        data: ChooseItem,
        holder: BaseViewHolder
    ) {

        if (binding == null) return
        binding.setItem(data)
        binding.root.doubleClickExt {
            // Only ChooseItem entries are cleared; other item types in the same adapter are
            // skipped.
            adapterItems.forEachIndexed { index, any ->
                if (any is ChooseItem) {
                    any.isCheck = false
                }
            }
            data.isCheck = true
            // The full range is refreshed so that the row that was checked before also redraws as
            // unchecked.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // The callback gets the holder's adapter position at the moment of the tap, together
            // with the tapped item.
            chooseCallback.invoke(holder.bindingAdapterPosition, data)
        }
    }


    data class ChooseItem(val data: FunTestDetailAnswer?, var isCheck: Boolean = false)
}
