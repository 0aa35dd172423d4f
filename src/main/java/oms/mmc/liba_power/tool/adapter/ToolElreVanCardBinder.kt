package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ElrevanContentCardBinding
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolElreVanFigure
import app.multitype.BaseViewHolder

/**
 * Holds no state beyond the layout, so one instance can serve every card; all display comes from
 * the layout binding.
 */
class ToolElreVanCardBinder :
    BaseBinder<ToolElreVanCardBinder.Item, ElrevanContentCardBinding>() {
    override val layoutId: Int
        get() = R.layout.lj_tool_binder_elrevan_content_card

    override fun onBindViewHolder(
        binding: ElrevanContentCardBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.data = item
    }

    data class Item(val bean: ToolElreVanFigure?)
}
