/*
 * Binds a seven-round card whose nested list shows either content rows or lucky rows, drawn by an
 * inner ItemAdapter that knows both row types. The adapter is made once in onCreateViewHolder;
 * each bind only sets the item and a freshly built list, and the optional onClick reaches both row
 * binders.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.ToolBinderSevenRound2Binding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.liba_power.R

class ToolSevenRoundListBinder(
    private val onClick: (() -> Unit)? = null,
) : BaseBinder<ToolSevenRoundListBinder.SevenRoundListItem, ToolBinderSevenRound2Binding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_seven_round2

    data class SevenRoundListItem(
        val title: String? = null,
        val contentList: List<ToolSevenRoundContentBinder.Item>? = null,
        val luckyList: List<ToolSevenRoundLuckyBinder.Item>? = null,
        val isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null
    )

    override fun onBindViewHolder(
        binding: ToolBinderSevenRound2Binding?,
        item: SevenRoundListItem,
        holder: BaseViewHolder
    ) {
        binding ?: return
        val list = arrayListOf<Any>()
        /**
         * contentList wins: with two content entries and three lucky entries, the list holds only
         * the two content entries. Lucky entries show only when contentList is null or empty, and
         * if both are missing the list is empty.
         */
        if (!item.contentList.isNullOrEmpty()) {
            list.addAll(item.contentList)
        } else {
            if (!item.luckyList.isNullOrEmpty()) {
                list.addAll(item.luckyList)
            }
        }
        binding.item = item
        binding.list = list
    }

    override fun onCreateViewHolder(binding: ToolBinderSevenRound2Binding) {
        super.onCreateViewHolder(binding)
        binding.rAdapter = ItemAdapter().apply {
            register(ToolSevenRoundContentBinder.Item::class.java, ToolSevenRoundContentBinder(onClick))
            register(ToolSevenRoundLuckyBinder.Item::class.java, ToolSevenRoundLuckyBinder(onClick))
        }
    }
}
