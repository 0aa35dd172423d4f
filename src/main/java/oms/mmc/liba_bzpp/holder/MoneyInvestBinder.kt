/*
 * Binds a MoneyInvestItem to a card with two grids. onBindViewHolder passes the unpaid flag and
 * bean to the binding. It then builds one MarkItem list from liCaiFangShi.shiHeFangShi.dec and
 * another from liCaiFangShi.buJianYiFangShi.dec, and gives each list its own grid and adapter. The
 * binder is set as cHolder so the layout can call clickPay, which forwards to the optional
 * payCallback.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import binder.BaseBinder
import app.landaren.binding.MoneyInvestBinding
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2
import oms.mmc.liba_bzpp.bean.MoneyPlugBean
import app.multitype.BaseViewHolder

/**
 * <pre>
 *     desc 理财方式binder
 * </pre>
 */

class MoneyInvestBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<MoneyInvestBinder.MoneyInvestItem, MoneyInvestBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_money_invest
    }

    override fun onBindViewHolder(
        binding: MoneyInvestBinding?,
        item: MoneyInvestItem,
        holder: BaseViewHolder
    ) {
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.cHolder = this
        binding?.bean = item.bean

        // Each dec entry's name and img become one MarkItem; a null anywhere in the chain leaves
        // the list empty.
        val listGood = mutableListOf<BZNormaMarkCardAdapter2.MarkItem>()
        item.bean.liCaiFangShi?.shiHeFangShi?.dec?.forEach {
            listGood.add(BZNormaMarkCardAdapter2.MarkItem(it.name, it.img))
        }

        val listBad = mutableListOf<BZNormaMarkCardAdapter2.MarkItem>()
        item.bean.liCaiFangShi?.buJianYiFangShi?.dec?.forEach {
            listBad.add(BZNormaMarkCardAdapter2.MarkItem(it.name, it.img))
        }

        // Span count equals the item count, so each list fills a single line; an empty list uses 1
        // because a span count below 1 is rejected.
        binding?.vRvGood?.layoutManager = GridLayoutManager(holder.context, if (listGood.size > 0) listGood.size else 1)
        binding?.vRvBad?.layoutManager = GridLayoutManager(holder.context, if (listBad.size > 0) listBad.size else 1)

        binding?.goodAdapter = BZNormaMarkCardAdapter2()
        binding?.goodList = listGood

        binding?.badAdapter = BZNormaMarkCardAdapter2()
        binding?.badList = listBad
    }

    /**
     * 触发支付回调
     */
    fun clickPay() {
        // Does nothing when the binder was built without a callback.
        payCallback?.invoke()
    }

    /**
     * 获取数据
     */
    fun getDataForPosition(position:Int,bean:MoneyPlugBean?): String {
        return ""
    }


    /**
     * isTypeNoPay is a var read only at bind time, so a change shows after the item is bound
     * again.
     */
    data class MoneyInvestItem(
        val bean: MoneyPlugBean,
        var isTypeNoPay: Boolean = false
    )
}
