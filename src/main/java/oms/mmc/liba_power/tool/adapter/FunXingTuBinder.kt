/*
 * Shows a nested list of figure cards for a ToolFunXingTuBean. Each figure is wrapped in a
 * FunXingTuCardItem, and the adapter and list are handed to the layout through data-binding
 * variables. The adapter is an ItemAdapter registered with FunXingTuCardBinder.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.FunXingTuContentBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolFunXingTuBean
import binder.BaseBinder

class FunXingTuBinder : BaseBinder<FunXingTuBinder.FunXingTuItem, FunXingTuContentBinding>() {
    data class FunXingTuItem(
        val bean: ToolFunXingTuBean?
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_fun_xing_tu_content

    override fun onBindViewHolder(
        binding: FunXingTuContentBinding?,
        item: FunXingTuItem,
        holder: BaseViewHolder
    ) {
        binding?.bean = item
        // An existing ItemAdapter on the inner RecyclerView is reused, so a recycled row does not
        // build and register a new one on every bind.
        val adapter = binding?.recyclerView?.adapter as? ItemAdapter ?: ItemAdapter().apply {
            register(FunXingTuCardBinder.FunXingTuCardItem::class.java, FunXingTuCardBinder())
        }
        binding?.adapter = adapter
        // A fresh list is built on each bind, and a null bean or null figure list yields an empty
        // list.
        val list: MutableList<FunXingTuCardBinder.FunXingTuCardItem> = mutableListOf()
        item.bean?.figure?.forEach { list.add(FunXingTuCardBinder.FunXingTuCardItem(it)) }
        binding?.list = list
    }
}
