/*
 * Binds one figure card in a multi-type list. Each ElreVanCardItem wraps a possibly null
 * ToolElreVanFigure, and the whole item is handed to the layout's data binding.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ElrevanContentCardBinding
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolElreVanFigure
import app.multitype.BaseViewHolder

class ToolElreVanCardBinder :
    BaseBinder<ToolElreVanCardBinder.ElreVanCardItem, ElrevanContentCardBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_elrevan_content_card

    override fun onBindViewHolder(
        binding: ElrevanContentCardBinding?,
        item: ElreVanCardItem,
        holder: BaseViewHolder
    ) {
        // The layout reads every field through this one variable. When there is no binding, the
        // bind is skipped with no error.
        binding?.setData(item)
    }

    data class ElreVanCardItem(val bean: ToolElreVanFigure?)
}
