/*
 * Binds an MBTITestContentItem into a row and drives its lock area from the item's two flags,
 * isPay and isAnswer. isNoShowLock is set only when both flags are true, and the tag can show only
 * then. The lock label and the click result depend on the same pair of flags. Clicks go to an
 * optional callback, which receives true for an unpaid item and false for a paid item that is not
 * yet answered.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ToolMbtiTestContentBindingBase
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class ToolMBTITestContentBinder(
        private val lockClickListener: ((Boolean) -> Unit)? = null
) : BaseBinder<ToolMBTITestContentBinder.MBTITestContentItem, ToolMbtiTestContentBindingBase>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_mbti_test_content

    override fun onBindViewHolder(
            binding: ToolMbtiTestContentBindingBase?, item: MBTITestContentItem, holder: BaseViewHolder
    ) {
        binding?.item = item
        binding?.isNoShowLock = (item.isPay && item.isAnswer)
        // Example: a paid, answered item with tag "" hides the tag, while the same item with a
        // non-empty tag shows it.
        binding?.vATvTag.visibleOrGoneExt(item.isPay && item.isAnswer && item.tag.isNullOrEmpty().not())

        // An unpaid item and a paid, answered item both get lj_service_lijijiesuo; only a paid but
        // unanswered item gets lj_service_lijidati.
        binding?.lockStr = if (!item.isPay) getStringForResExt(R.string.lj_service_lijijiesuo) else {
            if (item.isAnswer) getStringForResExt(R.string.lj_service_lijijiesuo) else getStringForResExt(
                    R.string.lj_service_lijidati
            )
        }
        binding?.toolGuideAskView?.setIMChatReportBean(item.imChatReportBean)

        // Example: isPay false sends true, and isPay true with isAnswer false sends false. A paid,
        // answered item sends nothing, so its click is ignored.
        binding?.vLlPay.dealClickExt {
            if (!item.isPay) {
                lockClickListener?.invoke(true)
            } else {
                if (!item.isAnswer) {
                    lockClickListener?.invoke(false)
                }
            }
        }
    }

    /**
     * isPay and isAnswer are vars, so an item's state can be updated in place and then bound
     * again.
     */
    data class MBTITestContentItem(
            val title: String?,
            val tag: String?,
            val data: String?,
            val unlockStr: String? = null,
            var isPay: Boolean = false,
            var isAnswer: Boolean = false,
            val imChatReportBean: IMChatReportBean? = null
    )
}
