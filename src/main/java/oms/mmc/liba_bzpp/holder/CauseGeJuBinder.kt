/*
 * Binds a pattern-analysis section from a CausePlugBean. The main text is the item's name, a
 * resource string and the pattern descriptions, with the name coloured and clickable. Two progress
 * bars show the status and wealth levels. The pay flag is passed straight to the layout, and the
 * layout's pay action goes through clickPay to the optional callback.
 */
package oms.mmc.liba_bzpp.holder

import android.annotation.SuppressLint
import app.landaren.binding.CausePlugBinding3
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.CausePlugBean
import binder.BaseBinder

class CauseGeJuBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<CauseGeJuBinder.Item, CausePlugBinding3>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_cause_ge_ju

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: CausePlugBinding3?,
        item: Item,
        holder: BaseViewHolder
    ) {

        binding?.setCHolder(this)
        binding?.setBean(item.bean)
        // Description entries are joined with a blank line between them, so two entries become
        // "a\n\nb" after the name and resource text.
        val s = item.name + R.string.lj_bzpp_nidedian.getStringForResExt() + item.bean.baZi?.geJu?.dec.listJointToStringExt("\n\n")
        binding?.vTvMainContent.setColorTextClickExt(s,item.name, R.color.lj_service_color_e64949.getColorForResExt())
        // A levelNum of "3" gives progress 60, and a missing or non-numeric level gives 0.
        binding?.vProgressBar1?.progress = (item.bean.baZi?.geJu?.diWeiLevel?.levelNum?.toIntOrNull()?:0) * 20
        binding?.vProgressBar2?.progress = (item.bean.baZi?.geJu?.caiFuLevel?.levelNum?.toIntOrNull()?:0) * 20
        binding?.setIsTypeNoPay(item.isTypeNoPay)
    }

    /**
     * Only position 1 yields text, the joined summary descriptions. Any other position returns an
     * empty string.
     */
    fun getDataForPosition(position:Int,bean:CausePlugBean?):String = when(position){
        1 -> bean?.baZi?.geJu?.zongShu?.dec.listJointToStringExt("\n\n")
        else -> ""
    }

    data class Item(val name:String,val bean:CausePlugBean,var isTypeNoPay:Boolean = false)

    /**
     * 付费
     */
    fun clickPay() {
        payCallback?.invoke()
    }
}
