/*
 * Fills a month-based content card from a ToolSevenRoundLianAiShiJi bean. Three month labels, a
 * title and a joined body text go into the binding. The lock view then gets its text and a tap
 * handler that calls the optional onLockClick callback.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.SevenRound3ViewHolder
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolSevenRoundLianAiShiJi

class ToolSevenRound3Binder(
    private val onLockClick: (() -> Unit)? = null,
) : BaseBinder<ToolSevenRound3Binder.Item, SevenRound3ViewHolder>() {

    data class Item(
        val bean: ToolSevenRoundLianAiShiJi?,
        val isPay: Boolean = false,
        val lockStr: String? = null,
        val imChatReportBean: IMChatReportBean? = null
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_seven_round3


    override fun onBindViewHolder(binding: SevenRound3ViewHolder?, item: Item, holder: BaseViewHolder) {
        binding ?: return

        binding.item = item

        // Entries 0 to 2 of months become labels with the suffix 月, so [3, 4, 5] gives 3月, 4月 and
        // 5月; a null result from getListItemExt skips the let and leaves that label null.
        binding.month1 = item.bean?.months.getListItemExt(0)?.let { "${it}月" }
        binding.month2 = item.bean?.months.getListItemExt(1)?.let { "${it}月" }
        binding.month3 = item.bean?.months.getListItemExt(2)?.let { "${it}月" }

        // The first content entry is the title, the rest form the body text
        binding.title = item.bean?.content.getListItemExt(0)

        // Body text comes only from a content list with more than one entry: for [A, B, C] the
        // title is A and subList(1, 3) gives [B, C], which is joined below as B and C on separate
        // lines. Null or single-entry content falls back to an empty list.
        val detail = (if (item.bean?.content?.size ?: 0 > 1) item.bean?.content?.subList(1, item.bean.content.size) else ArrayList())

        binding.content = detail.listJointToStringExt("\n")


        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt { onLockClick?.invoke() }
    }
}
