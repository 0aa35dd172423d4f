/*
 * Binds a yearly fortune item into its layout. It passes the unpaid flag, the binder itself and
 * the bean to the binding, sets a progress bar from a score, and shows the third section's lines
 * as one text. The layout can reach clickPay and getDataForPosition through the binder.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.YearPlugBean
import binder.BaseBinder
import app.landaren.binding.FortuneYearDecBinding

class YearDecBinder(val payCallback: (() -> Unit)? = null):BaseBinder<YearDecBinder.Item,FortuneYearDecBinding>() {
    override fun getLayoutId() = R.layout.lj_bzpp_binder_fortune_year_dec
    override fun onBindViewHolder(
        binding: FortuneYearDecBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        binding?.setCHolder(this)
        binding?.setBean(item.bean)
        binding?.vProgressBar?.apply {
            // The first entry of the second section is read as a number. For example, "3" gives
            // (3-1)*25 = 50, while a missing or non-numeric value gives -25.
            progress = ((item.bean.zongYun?.dec?.getListItemExt(1)?.dec?.getListItemExt(0)?.toIntOrNull() ?: 0) - 1) * 25
        }
        val list = mutableListOf<String>()
        // Lines starting with "*" are passed on with a grey colour and size 12f.
        item.bean.zongYun?.dec?.getListItemExt(2)?.dec?.forEachIndexed { index, s ->
            if (s.startsWith("*")) {
                list.add(s)
            }
        }
        // The text view may be null here; the extension is still called with it
        (binding?.vTvRead).setColorMultiTextClickExt(
            item.bean.zongYun?.dec?.getListItemExt(2)?.dec.listJointToStringExt("\n\n"),
            list,
            R.color.lj_service_color_999999.getColorForResExt(),
            12f
        )
    }


    data class Item(
        val bean: YearPlugBean,
        var isTypeNoPay: Boolean = false
    )

    /**
     * Does nothing when no callback was given.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    fun getDataForPosition(position:Int,bean: YearPlugBean?):String{
        // Only position 0 yields text, the first entry of the first section. Other positions and
        // missing data give an empty string.
        return when (position) {
            0 -> {
                bean?.zongYun?.dec?.getListItemExt(0)?.dec?.getListItemExt(0) ?: ""
            }
            else -> ""
        }
    }

}
