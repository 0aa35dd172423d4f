/*
 * Binds one month of the beginner yearly-fortune text. The item's lock flag and pay title go into
 * the binding, and the binder is exposed as cHolder so clickPay can reach payCallback.
 */
package oms.mmc.liba_bzpp.holder

import java.io.Serializable
import oms.mmc.liba_bzpp.R
import app.landaren.binding.RookieFortuneMonthBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder

/**
 * 小白流年一个月解析
 */
class RookieFortuneMonthAnalyseBinder(val payCallback:(() -> Unit)? = null) : BaseBinder<RookieFortuneMonthAnalyseBinder.Item, RookieFortuneMonthBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.rookie_binder_fortune_month
    }

    override fun onBindViewHolder(
        binding: RookieFortuneMonthBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.payTitle = item.payTitle
        binding?.cHolder = this
        binding?.item = item
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Unlike the sibling items, this is a plain Serializable class. It has no generated equals, so
     * two items with the same text are not equal.
     */
    class Item(val title:String?,val content:String?,var payTitle : String? = null,var isTypeNoPay : Boolean = false) : Serializable
}
