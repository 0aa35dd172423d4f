/*
 * Binds a career section showing two grids of cards built from the bean's image entries. One grid
 * holds the helper entries and the other holds the opposing entries. Each grid gets one column per
 * entry, so all cards of a group sit in a single row. getDataForPosition supplies the matching
 * description text for positions 1 and 2. Pay taps are forwarded to the optional callback.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import app.landaren.binding.CauseGoodBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2
import oms.mmc.liba_bzpp.bean.CausePlugBean
import binder.BaseBinder

class CauseGoodBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<CauseGoodBinder.Item, CauseGoodBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_cause_good

    override fun onBindViewHolder(binding: CauseGoodBinding?, item: Item, holder: BaseViewHolder) {
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        binding?.setCHolder(this)
        binding?.setBean(item.bean)
        val goods = arrayListOf<BZNormaMarkCardAdapter2.MarkItem>()
        // A missing chain or list leaves the list empty, and no cards are shown.
        item.bean.shiYeGuiRen?.guiRen?.img?.forEach {
            goods.add(BZNormaMarkCardAdapter2.MarkItem(it.title, it.dec))
        }
        val bads = arrayListOf<BZNormaMarkCardAdapter2.MarkItem>()
        item.bean.shiYeGuiRen?.xiaoRen?.img?.forEach {
            bads.add(BZNormaMarkCardAdapter2.MarkItem(it.title, it.dec))
        }
        // Three entries give three columns. An empty list falls back to 1, because
        // GridLayoutManager rejects a span count below 1.
        binding?.vRvGood?.layoutManager = GridLayoutManager(holder.context,if (goods.size > 0) goods.size else 1)
        binding?.vRvBad?.layoutManager = GridLayoutManager(holder.context,if (bads.size > 0) bads.size else 1)
        // A new adapter is created on every bind, so no card state carries over between items.
        binding?.setGoodAdapter(BZNormaMarkCardAdapter2())
        binding?.setGoodList(goods)
        binding?.setBadAdapter(BZNormaMarkCardAdapter2())
        binding?.setBadList(bads)
    }

    /**
     * Position 1 maps to the helper descriptions and position 2 to the opposing ones. Every other
     * position returns an empty string.
     */
    fun getDataForPosition(position: Int,bean: CausePlugBean?): String = when(position){
        1 -> bean?.shiYeGuiRen?.guiRen?.dec.listJointToStringExt("\n\n")
        2-> bean?.shiYeGuiRen?.xiaoRen?.dec.listJointToStringExt("\n\n")
        else -> ""
    }

    data class Item(val bean: CausePlugBean,var isTypeNoPay:Boolean = false)

    /**
     * 付费
     */
    fun clickPay() {
        payCallback?.invoke()
    }
}
