/*
 * Binds a rainbow card that holds a nested list: the outer layout gets the item plus a flat list
 * of its content entries, which an inner ItemAdapter renders through ToolRainbowCardContentBinder.
 * That adapter is created once per view holder, before any bind, and every content row shares the
 * optional onClick.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.ItemToolRainbowCard2Binding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.liba_power.R

class ToolRainbowCardListBinder(
    private val onClick: (() -> Unit)? = null,
) : BaseBinder<ToolRainbowCardListBinder.RainbowCardListItem, ItemToolRainbowCard2Binding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_rainbow_card2

    data class RainbowCardListItem(
        val title: String? = null,
        val contentList: List<ToolRainbowCardContentBinder.RainbowCardItem>?,
    )

    override fun onBindViewHolder(
        binding: ItemToolRainbowCard2Binding?,
        item: RainbowCardListItem,
        holder: BaseViewHolder
    ) {
        binding ?: return

        /**
         * The list is rebuilt on each bind, so a null or empty contentList gives the layout an
         * empty list, never null.
         */
        val list = arrayListOf<Any>()
        if (!item.contentList.isNullOrEmpty()) {
            list.addAll(item.contentList)
        }

        binding.setItem(item)
        binding.setList(list)
    }

    override fun onCreateViewHolder(binding: ItemToolRainbowCard2Binding) {
        super.onCreateViewHolder(binding)

        binding.rAdapter = ItemAdapter().apply {
            register(
                ToolRainbowCardContentBinder.RainbowCardItem::class.java,
                ToolRainbowCardContentBinder(
                    onClick
                )
            )
        }
    }
}
