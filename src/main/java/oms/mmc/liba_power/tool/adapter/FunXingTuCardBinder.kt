/*
 * Binds a single figure card by putting the wrapped item into the layout's data variable, leaving
 * the layout to read the figure's fields.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.FunXingTuContentCardBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolFunXingTuFigure
import binder.BaseBinder

class FunXingTuCardBinder :
    BaseBinder<FunXingTuCardBinder.FunXingTuCardItem, FunXingTuContentCardBinding>() {
    data class FunXingTuCardItem(
        val bean: ToolFunXingTuFigure?
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_fun_xing_tu_content_card

    override fun onBindViewHolder(
        binding: FunXingTuContentCardBinding?,
        item: FunXingTuCardItem,
        holder: BaseViewHolder
    ) {
        // A null binding makes this a no-op.
        binding?.data = item
    }
}
