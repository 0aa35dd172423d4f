/*
 * Binds an OH card explanation row: the whole item goes to data binding, its lock text goes to the
 * lock view, and clicks on the lock view are passed through doubleClickExt to an optional callback
 * given at construction.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.OhCard2Binding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.OhCardExplainData

class ToolOhCard2Binder(val clickAction: (() -> Unit)? = null) :
    BaseBinder<ToolOhCard2Binder.OhCardItem, OhCard2Binding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_oh_card2
    }

    override fun onBindViewHolder(
        binding: OhCard2Binding?,
        item: OhCardItem,
        holder: BaseViewHolder
    ) {
        // A null binding skips the whole bind, so no view below is touched.
        binding ?: return
        binding.item = item
        // Configured on every bind, so a recycled row shows the current item's lock text rather
        // than the previous one's.
        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt {
            clickAction?.invoke()
        }
    }

    data class OhCardItem(
        val data: OhCardExplainData?,
        val isPay: Boolean = false,
        val lockStr: String? = null,
        val imChatReportBean: IMChatReportBean? = null,
    )
}
