/*
 * Binds detail cards whose layout gets either plain content or a pay prompt, and sends the card's
 * pay action back to the owner through the optional payCallback.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.DetailCardItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class BZDetailCardAdapter(val payCallback: (() -> Unit)? = null) :
    BaseXRvBindingAdapter<BZDetailCardAdapter.Item, DetailCardItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_detail_card

    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: DetailCardItemBinding?,
        entity: Item,
        position: Int
    ) {
        binding?.apply {
            // The no-pay flag and pay title are set as separate binding variables on top of the
            // whole item.
            isTypeNoPay = entity.isTypeNoPay
            payTitle = entity.payTitle
            // Gives the layout the adapter itself, and with it clickPay.
            cHolder = this@BZDetailCardAdapter
            item = entity

        }
    }


    /**
     * Does nothing when the adapter was built without a payCallback.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    class Item(
        val title: String?,
        val content: String?,
        var payTitle: String? = null,
        var isTypeNoPay: Boolean = false
    ) :
        java.io.Serializable {

    }
}
