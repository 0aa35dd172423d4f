/*
 * Binds a LoveTestContentItem into a row. The whole item goes to the layout's item variable, the
 * ask view gets the item's chat report, and clicks on the pay area go to an optional callback that
 * takes no arguments. The ask view is shown only when the item is paid and carries a report.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.LoveTestContentBinding
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem
import app.multitype.BaseViewHolder

class ToolLoveTestContentBinder(
    private val payClickListener: (() -> Unit)? = null
) : BaseBinder<ToolLoveTestContentBinder.LoveTestContentItem, LoveTestContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_love_test_content

    override fun onBindViewHolder(
        binding: LoveTestContentBinding?, item: LoveTestContentItem, holder: BaseViewHolder
    ) {
        // Every step here uses a safe call, so a null binding skips them all instead of failing.
        binding?.item = item
        binding?.toolGuideAskView?.setIMChatReportBean(item.imChatReportBean)
        // Example: isPay true with a null report hides the view, and isPay false hides it even
        // when a report is present.
        binding?.toolGuideAskView?.visibleOrGoneExt(item.isPay && item.imChatReportBean != null)

        // The callback takes no argument, so on its own it cannot tell which row's pay area was
        // tapped.
        binding?.vLlPay.dealClickExt {
            payClickListener?.invoke()
        }
    }

    /**
     * isPay is a var, so an item can be switched to paid and bound again without building a new
     * one.
     */
    data class LoveTestContentItem(
        val bean: LoveTestBeanItem?,
        val unlockStr: String? = null,
        var isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null
    )

}
