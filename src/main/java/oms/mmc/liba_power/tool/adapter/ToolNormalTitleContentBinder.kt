/*
 * Binds a title-and-description row from a NormalTitleItem and sends taps on its pay area to an
 * optional callback given at construction. getLayoutId names the layout, and onBindViewHolder
 * fills it each time a row is bound or recycled, with every binding access null-guarded.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ToolNormalTitleContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R

class ToolNormalTitleContentBinder(val clickAction: (() -> Unit)? = null) :
    BaseBinder<ToolNormalTitleContentBinder.NormalTitleItem, ToolNormalTitleContentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_normal_title_content
    }

    override fun onBindViewHolder(
        binding: ToolNormalTitleContentBinding?,
        item: NormalTitleItem,
        holder: BaseViewHolder
    ) {
        binding?.setItem(item)
        binding?.toolGuideAskView?.setIMChatReportBean(item.imChatReportBean)
        // The ask view shows only for a paid item that carries a report bean; an unpaid item or a
        // null bean hides it, even though the bean was already set above.
        binding?.toolGuideAskView?.visibleOrGoneExt(item.isPay && item.imChatReportBean != null)
        binding?.vLlPay.dealClickExt {
            clickAction?.invoke()
        }
    }

    data class NormalTitleItem(
        val title: String?,
        val dec: String?,
        val unlockStr: String? = null,
        var isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null,
    )
}
