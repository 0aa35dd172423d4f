/*
 * Binds one ten-year period chart entry with its lock flag. It builds the pay prompt from the
 * entry's title, and clickPay forwards to the optional payCallback.
 */
package oms.mmc.liba_bzpp.holder

import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDec
import app.landaren.binding.ChartDyBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder

class TenYearDYChartBinder(val payCallback:(() -> Unit)? = null) : BaseBinder<TenYearDYChartBinder.Item, ChartDyBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_chart_dy
    }

    override fun onBindViewHolder(
        binding: ChartDyBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.item = item.bean
        binding?.cHolder = this
        binding?.isTypeNoPay = item.isTypeNoPay
        // The bean's title is placed between fixed prompt text, with a line break before the
        // second part.
        binding?.payTitle = "分析" + item.bean.title + "\n吉凶情况和事业财运感情健康问题"
    }

    fun clickPay() {
        payCallback?.invoke()
    }

    data class Item(val bean:TenYearDYPlugDec,var isTypeNoPay : Boolean = false)
}
