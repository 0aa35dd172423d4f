/*
 * Binds one pay option in a single-choice list. The binder's position field holds the selected
 * row, and a row is marked checked when its adapter position matches. Tapping the row or any of
 * its description entries stores the new position and rebinds the whole outer list, so the old and
 * new rows swap state. The new position is then passed to callback.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZPayDesAdapter
import oms.mmc.liba_bzpp.bean.BzPayPointExtend
import binder.BaseBinder
import app.landaren.binding.Pay1Binding

class BzPay1Binder(var position: Int, val callback: (Int) -> Unit) : BaseBinder<BzPay1Binder.PayItem, Pay1Binding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_pay1

    /**
     * @param binding Pay1Binding?
     * @param item PayItem
     * @param holder BaseViewHolder
     */
    override fun onBindViewHolder(binding: Pay1Binding?, item: PayItem, holder: BaseViewHolder) {
        binding?.item = item
        binding?.isCheck = holder.adapterPosition == position

        // 根据描述条数决定每行列数
        val size = item.desList?.size
        // Examples: null or 10 entries give 5 columns, 8 gives 4, 3 gives 3 and 7 gives 5; an
        // empty list also gives 5 since 0 % 5 is 0.
        val column = when {
            size == null || size % 5 == 0 -> {
                5
            }
            size % 4 == 0 -> {
                4
            }
            size <= 5 -> {
                size
            }
            else -> {
                5
            }
        }

        binding?.vTvTitle?.apply {
            // Titles up to 16 characters, or a null title, reserve one line; longer ones reserve
            // two.
            minLines = if ((item.title?.length ?: 0) <= 16) {
                1
            } else {
                2
            }
        }

        binding?.vRvPay?.layoutManager = GridLayoutManager(holder.context, column)

        // A fresh description adapter and grid manager are made on every bind.
        val adapter = BZPayDesAdapter()
        adapter.setAdapterItemOnClickListener { _, _ ->
            position = holder.adapterPosition
            this@BzPay1Binder.adapter.notifyDataSetChanged()
            callback.invoke(position)
        }
        binding?.adapter = adapter

        holder.itemView.dealClickExt {
            position = holder.adapterPosition
            this@BzPay1Binder.adapter.notifyDataSetChanged()
            callback.invoke(position)
        }
    }

    /**
     * @property title String? 主标题
     * @property des String? 副标题
     * @property price String? 价格
     * @property saleTitle String? 优惠标题
     * @property desList List<BzPayPointExtend>? 文案列表描述
     * @constructor
     */
    data class PayItem(
        val title: String?,
        val des: String?,
        val price: String?,
        val vipPrice: String?,
        val originalPrice: String?,
        val saleTitle: String?,
        val desList: List<BzPayPointExtend>?
    )
}
