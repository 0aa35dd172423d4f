/*
 * Binds a titled description block that can show a guide-to-ask view and passes pay taps to an
 * optional callback. Both the item and the binder itself are set on the binding, so the layout can
 * read the text fields and call clickPay.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.BirthdayFlowerDecBinding
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class ToolFlowerDecBinder(private val payClickListener: (() -> Unit)? = null) :
    BaseBinder<ToolFlowerDecBinder.FlowerDecItem, BirthdayFlowerDecBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_birthday_flower_dec

    override fun onBindViewHolder(
        binding: BirthdayFlowerDecBinding?,
        item: FlowerDecItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
        binding?.cBinder = this
        binding?.toolGuideAskView?.apply {
            setIMChatReportBean(item.imChatReportBean)
            // The ask view is shown only when the item is paid and a report bean exists. In every
            // other case it is gone, so a recycled row never keeps a stale view.
            visibleOrGoneExt(item.isPay && item.imChatReportBean != null)
        }
    }

    /**
     * Nothing happens when the binder was built without a listener.
     */
    fun clickPay() {
        payClickListener?.invoke()
    }

    data class FlowerDecItem(
        val firstTitle: String?,
        val secondTitle: String?,
        val dec: String?,
        val unlockStr: String? = null,
        var isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null,
    )
}
