/*
 * Binds a NormalCardItem to a generic card: title, optional pay title, unpaid flag, and a list
 * shown through a new BZNormalCardAdapter. Setting the binder as cHolder lets the layout call
 * clickPay, which runs payCallback only if one was given.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.BinderNormalCardBinding
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import app.multitype.BaseViewHolder

/**
 * <pre>
 *     desc 通用卡片
 * </pre>
 */

class NormalCardBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<NormalCardBinder.NormalCardItem, BinderNormalCardBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_normal_card
    }

    override fun onBindViewHolder(
        binding: BinderNormalCardBinding?,
        item: NormalCardItem,
        holder: BaseViewHolder
    ) {
        binding?.cHolder = this
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.payTitle = item.payTitle
        binding?.title = item.title

        // A fresh adapter on each bind; the list goes to the binding as is, even when null.
        binding?.adapter = BZNormalCardAdapter()
        binding?.list = item.list
    }


    /**
     * 触发支付回调
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * isTypeNoPay is mutable but only read in onBindViewHolder, so changes show after a rebind.
     */
    data class NormalCardItem(
        val title: String?,
        val list: List<BZNormalCardAdapter.Item>?,
        val payTitle: String? = null,
        var isTypeNoPay: Boolean = false
    )
}
