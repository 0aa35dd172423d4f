/*
 * Binds a totem detail block: a multi-line summary text, a nested list of titled sections, a
 * guide-to-ask view and a pay area that calls an optional callback. The summary and the sections
 * are read from the item's BirthdayTotemDec. Along the null-safe chain, any missing value is
 * interpolated as the text "null". The nested adapter is reused across binds when one of the right
 * type is already attached.
 */
package oms.mmc.liba_power.tool.adapter

import android.annotation.SuppressLint
import binder.BaseBinder
import app.databinding2.ToolTotemDetailContentBinding
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.BirthdayTotemDec
import app.multitype.BaseViewHolder

class ToolTotemDetailContentBinder(
    private val payClickListener: (() -> Unit)? = null
) :
    BaseBinder<ToolTotemDetailContentBinder.TotemDetailItem, ToolTotemDetailContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_totem_detail_content

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: ToolTotemDetailContentBinding?,
        item: TotemDetailItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
        binding?.vATvWord?.apply {
            // The first line is "name-tag", followed by four lines of the form "label：value" with
            // labels from resources. For example, name A and tag B give "A-B" on top, then the
            // keyword, power, action and essence lines.
            text = "${item.bean?.tuTeng?.name}-${item.bean?.tuTeng?.tag}" +
                    "\n${getStringForResExt(R.string.lj_service_guanjianci)}：${item.bean?.tuTeng?.keyword}" +
                    "\n${getStringForResExt(R.string.lj_service_liliang)}：${item.bean?.tuTeng?.power}" +
                    "\n${getStringForResExt(R.string.lj_service_xingdong)}：${item.bean?.tuTeng?.action}" +
                    "\n${getStringForResExt(R.string.lj_service_benzhi)}：${item.bean?.tuTeng?.essence}"
        }
        // The energy-paraphrase section always comes first, even when the paraphrase is null,
        // ahead of the per-entry sections.
        val listOf =
            arrayListOf(
                ToolNormalTitleAdapter.NormalTitleItem(
                    getStringForResExt(R.string.lj_service_nengliangshiyi),
                    (item.bean?.tuTeng?.paraphrase)
                )
            )
        item.bean?.dec?.forEach {
            // Each dec entry becomes a section whose body is its dec list, passed to
            // listJointToStringExt with a newline as separator.
            listOf.add(
                ToolNormalTitleAdapter.NormalTitleItem(
                    it.title,
                    it.dec.listJointToStringExt("\n")
                )
            )
        }
        binding?.apply {
            toolGuideAskView?.setIMChatReportBean(item.imChatReportBean)
            toolGuideAskView?.visibleOrGoneExt(item.isPay && item.imChatReportBean != null)
            // Reuse the attached adapter if there is one, otherwise attach a new one
            if (vRvDec?.adapter is ToolNormalTitleAdapter) {
                (vRvDec?.adapter as ToolNormalTitleAdapter).upData(listOf)
            } else {
                // A new adapter receives the list through upData with false as the second
                // argument, while the reuse path calls upData with its default.
                vRvDec?.adapter = ToolNormalTitleAdapter().apply {
                    this.upData(listOf, false)
                }
            }
        }
        // The click handler is set again on every bind. Without a listener, a tap on the pay area
        // does nothing.
        binding?.vLlPay.dealClickExt {
            payClickListener?.invoke()
        }
    }

    data class TotemDetailItem(
        val bean: BirthdayTotemDec?,
        val unlockStr: String?,
        var isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null,
    )
}
