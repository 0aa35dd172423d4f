/*
 * Binds a content section that holds a nested list with one card per figure in the section's bean.
 * The section item goes to the binding first. An ItemAdapter registered for card items is then
 * set, and the figures are wrapped as ElreVanCardItem and passed in as the list.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ElrevanContentBinding
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolElreVanBean
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter

class ToolElreVanContentBinder :
    BaseBinder<ToolElreVanContentBinder.ElreVanItem, ElrevanContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_elrevan_content

    override fun onBindViewHolder(
        binding: ElrevanContentBinding?,
        item: ElreVanItem,
        holder: BaseViewHolder
    ) {
        binding?.setBean(item)
        // A recycled view keeps its adapter, so the safe cast finds it and no new adapter is
        // built. Only a missing or differently typed adapter leads to a new one.
        var itemAdapter = binding?.recyclerView?.adapter as? ItemAdapter
        if (itemAdapter == null) {
            itemAdapter = ItemAdapter().apply {
                register(
                    ToolElreVanCardBinder.ElreVanCardItem::class.java,
                    ToolElreVanCardBinder()
                )
            }
        }
        binding?.setAdapter(itemAdapter)
        // A null bean or a null figure list gives an empty list, which clears the old cards.
        val barderList = arrayListOf<ToolElreVanCardBinder.ElreVanCardItem>()
        item.bean?.figure?.forEach {
            barderList.add(ToolElreVanCardBinder.ElreVanCardItem(it))
        }
        binding?.setList(barderList)
    }

    data class ElreVanItem(val bean: ToolElreVanBean?)
}
