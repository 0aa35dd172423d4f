package oms.mmc.liba_power.tool.adapter

import app.databinding2.PersonInfoBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolSevenRoundPersonInfo

class ToolSevenRoundBinder :
    BaseBinder<ToolSevenRoundBinder.SevenRoundItem, PersonInfoBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_seven_round1

    /**
     * The bean may be null, so the layout must handle a missing person.
     */
    data class SevenRoundItem(val bean: ToolSevenRoundPersonInfo?)

    override fun onBindViewHolder(
        binding: PersonInfoBinding?,
        item: SevenRoundItem,
        holder: BaseViewHolder
    ) {
        /**
         * Returns early on a null binding; otherwise the SevenRoundItem is handed to the layout whole.
         */
        binding ?: return
        binding.setItem(item)
    }
}
