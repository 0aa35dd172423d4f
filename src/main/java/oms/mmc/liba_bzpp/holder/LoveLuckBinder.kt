/*
 * Renders a love-luck card from a LovePlugBean. onBindViewHolder passes the item's flags and bean
 * into the data binding. It then builds the yearly text with the name highlighted and feeds each
 * year's level into a line graph. A nullable payCallback is run through clickPay.
 * getDataForPosition returns plain joined text for positions 1 and 2.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.LoveLuckBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.widget.RLinearGraphView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.LovePlugBean

class LoveLuckBinder(
    val payCallback: (() -> Unit)? = null
) :
    BaseBinder<LoveLuckBinder.LoveLuckItem, LoveLuckBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_love_luck

    override fun onBindViewHolder(binding: LoveLuckBinding?, item: LoveLuckItem, holder: BaseViewHolder) {
        binding?.setCHolder(this)
        binding?.setIsMan(item.isMan)
        binding?.setBean(item.bean)
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        // The text is the explain paragraphs, a blank line, the name, a full-width comma, then the
        // year paragraphs. The name, or an empty string when null, is the part passed for
        // highlighting in the e64949 color.
        binding?.vTvContent.setColorTextClickExt(
            "${
                listJointToStringExt(
                    item.bean.zhengYuan?.year?.explain?.dec,
                    "\n\n"
                )
            }\n\n${item.name ?: ""}，${listJointToStringExt(item.bean.zhengYuan?.year?.dec, "\n\n")}",
            item.name ?: "", getColorForResExt(R.color.lj_service_color_e64949)
        )
        val list = arrayListOf<RLinearGraphView.XItem>()
        item.bean.zhengYuan?.year?.years?.forEach {
            list.add(
                RLinearGraphView.XItem(
                    "${it.year}${getStringForResExt(R.string.lj_service_nian)}",
                    (it.level?.toIntOrNull() ?: 0) * 25
                )
            )
        }
        // Only the seventh setting is given, 8dp converted to px; every other setting is passed as
        // null.
        binding?.vRLinearGraphViewYear?.configRes(null, null, null, null, null, null, 8f.dp2pxExt().toFloat(), null)
        binding?.vRLinearGraphViewYear?.setData(
            RLinearGraphView.GraphData(
                list,
                arrayListOf("", "", "", "", "")
            )
        )
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Position 1 gives the overview paragraphs and 2 the card's year text without the name; any
     * other position gives an empty string.
     */
    fun getDataForPosition(position: Int, bean: LovePlugBean?): String = when (position) {
        1 -> {
            listJointToStringExt(bean?.zhengYuan?.zongShu?.dec, "\n\n")
        }
        2 -> {
            "${listJointToStringExt(bean?.zhengYuan?.year?.explain?.dec, "\n\n")}\n\n${
                listJointToStringExt(
                    bean?.zhengYuan?.year?.dec,
                    "\n\n"
                )
            }"
        }
        else -> ""
    }

    data class LoveLuckItem(
        val bean: LovePlugBean,
        val name: String?,
        val isMan: Boolean,
        var isTypeNoPay: Boolean = false
    )
}
