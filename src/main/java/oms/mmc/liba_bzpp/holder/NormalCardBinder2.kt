/*
 * Binds a generic titled card whose rows come from the item's list through a new
 * BZNormalCardAdapter. It shows a separate pay title when unpaid and routes pay taps to the
 * optional callback.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.NormalCardBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import binder.BaseBinder

class NormalCardBinder2(val payCallback: (() -> Unit)? = null) :
    BaseBinder<NormalCardBinder2.NormalCardItem, NormalCardBinding>() {
    override fun getLayoutId(): Int = R.layout.rookie_binder_fortune_normal_card

    override fun onBindViewHolder(
        binding: NormalCardBinding?,
        item: NormalCardItem,
        holder: BaseViewHolder
    ) {
        binding?.cHolder = this
        // The layout expects a no-pay flag, so isPayed is inverted. A new item defaults to false
        // and therefore shows as unpaid.
        binding?.isTypeNoPay = !item.isPayed
        binding?.payTitle = item.payTitle
        binding?.title = item.title
        binding?.adapter = BZNormalCardAdapter()
        binding?.list = item.list
    }
    data class NormalCardItem(
        val title:String?,
        val list: List<BZNormalCardAdapter.Item>?,
        val payTitle:String? = null,
        var isPayed:Boolean = false
    )

    /**
     * 付费
     */
    fun clickPay() {
        /**
         * Does nothing when no callback was given to the constructor.
         */
        payCallback?.invoke()
    }
}
