/*
 * Fills the birthday totem card from a BirthdayTotemItem. It builds a multi-line summary from the
 * tuTeng fields and a nested list of titled sections for a ToolNormalTitleAdapter. An ask view is
 * shown only for paid items that carry a report bean. A tap on the pay area is forwarded to
 * clickAction.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ToolBinderBirthdayTotemDecBinding
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.BirthdayTotemDec
import app.multitype.BaseViewHolder

/**
 * 出生图腾
 */
class ToolBirthdayTotemDecBinder(val clickAction: (() -> Unit)? = null) : BaseBinder<ToolBirthdayTotemDecBinder.BirthdayTotemItem, ToolBinderBirthdayTotemDecBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_birthday_totem_dec
    }

    override fun onBindViewHolder(
        binding: ToolBinderBirthdayTotemDecBinding?,
        item: BirthdayTotemItem,
        holder: BaseViewHolder
    ) {
        // Gives the item to the layout's data-binding variable so layout expressions can read it.
        binding?.item = item

        binding?.vATvWord?.apply {
            val tuTeng = item.bean?.tuTeng
            // Kotlin templates print missing values as "null", so a null tuTeng gives a first line
            // of "null-null" and every labelled line ends in "：null".
            text = "${tuTeng?.name}-${tuTeng?.tag}" +
                    "\n${getStringForResExt(R.string.lj_service_guanjianci)}：${tuTeng?.keyword}" +
                    "\n${getStringForResExt(R.string.lj_service_liliang)}：${tuTeng?.power}" +
                    "\n${getStringForResExt(R.string.lj_service_xingdong)}：${tuTeng?.action}" +
                    "\n${getStringForResExt(R.string.lj_service_benzhi)}：${tuTeng?.essence}"
        }
        // The paraphrase section always comes first, even when its content is null. One section
        // per dec entry follows in order, so two dec entries give three sections.
        val list = mutableListOf<ToolNormalTitleAdapter.NormalTitleItem>()
        list.add(
            ToolNormalTitleAdapter.NormalTitleItem(
                title = getStringForResExt(R.string.lj_service_nengliangshiyi),
                content = item.bean?.tuTeng?.paraphrase
            )
        )
        item.bean?.run {
            dec?.forEachIndexed { index, it ->
                list.add(
                    ToolNormalTitleAdapter.NormalTitleItem(
                        title = it.title,
                        content = it.dec.listJointToStringExt("\n")
                    )
                )
            }
        }

        binding?.toolGuideAskView?.setIMChatReportBean(item.imChatReportBean)
        // The ask view is hidden (gone) unless isPay is true and imChatReportBean is non-null.
        binding?.toolGuideAskView?.visibleOrGoneExt(item.isPay && item.imChatReportBean != null)

        (binding?.vRvDec?.adapter as? ToolNormalTitleAdapter)?.also { adapter ->
            adapter.upData(list)
        } ?: ToolNormalTitleAdapter().also {
            // A new adapter is created only when the RecyclerView has none or has one of another
            // type; later binds reuse it. The first fill passes false, while reuse calls upData
            // with its default second argument.
            it.upData(list, false)
            binding?.vRvDec?.adapter=it
        }

        // The pay area only forwards the click, so nothing happens when the binder was built
        // without a clickAction.
        binding?.vLlPay.dealClickExt {
            clickAction?.invoke()
        }
    }

    /**
     * isPay is a var, so it can change after the item is created, and the next bind shows or hides
     * the ask view to match.
     */
    data class BirthdayTotemItem(
        val bean: BirthdayTotemDec?,
        val unlockStr: String?,
        var isPay: Boolean = false,
        val imChatReportBean: IMChatReportBean? = null
    )

}
