/*
 * Shows the wealth-pattern section: a pyramid view and a list of five fixed level titles. The
 * bean's levelId picks one pyramid level and one list row. The binder also puts itself into the
 * binding, so that clickPay can forward to payCallback.
 */
package oms.mmc.liba_bzpp.holder

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter
import oms.mmc.liba_bzpp.bean.MoneyPlugBean
import app.landaren.binding.MoneyPlugBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder

/**
 * 八字财富格局
 */
class MoneyGeJuBinder(val payCallback:(() -> Unit)? = null) : BaseBinder<MoneyGeJuBinder.Item, MoneyPlugBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_money_ge_ju
    }

    override fun onBindViewHolder(
        binding: MoneyPlugBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.setIsTypeNoPay(item.isTypeNoPay)
        binding?.setCHolder(this)
        binding?.setBean(item.bean)


        // The order of these five titles fixes the list index that each levelId maps to, so
        // reordering them shifts the selection.
        val data = mutableListOf<SelectableTitleAdapter.SelectableItem>()
        data.add(SelectableTitleAdapter.SelectableItem(getStringForResExt(R.string.lj_bzpp_juejia)))
        data.add(SelectableTitleAdapter.SelectableItem(getStringForResExt(R.string.lj_bzpp_shangjia)))
        data.add(SelectableTitleAdapter.SelectableItem(getStringForResExt(R.string.lj_bzpp_lianghao)))
        data.add(SelectableTitleAdapter.SelectableItem(getStringForResExt(R.string.lj_bzpp_yiban)))
        data.add(SelectableTitleAdapter.SelectableItem(getStringForResExt(R.string.lj_bzpp_qianjia)))



        val pattern = item.bean.caiFuGeJu?.geJu
        // A missing or non-numeric levelId falls back to 1. For example, levelId "2" gives real =
        // 2: the pyramid gets 5 + 1 - 2 = 4, and the row at index 1 is marked selected.
        val real = pattern?.levelId?.toIntOrNull() ?: 1
        // 金字塔层级自下而上，与列表顺序相反
        binding?.vRPyramidView?.chooseLevel(data.size + 1 - real)

        binding?.setAdapter(SelectableTitleAdapter())
        // The items are created fresh on each bind, so only the row for the current level carries
        // select = true.
        val data1 = data.getListItemExt(real - 1)
        data1?.select = true
        binding?.setList(data)
    }

    /**
     * Does nothing when no payCallback was given.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    data class Item(val bean:MoneyPlugBean,var isTypeNoPay : Boolean = false)
}
