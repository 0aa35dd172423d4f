/*
 * Shows a block of currency recharge products, wrapped as CurrencyItem, as one outer row with a
 * nested list. Inflating the block also attaches a nested ItemAdapter that draws each Normal entry
 * with CurrencyProductBinder. Each bind only passes the product group to the block binding. Nested
 * rows build a price label and send taps to the onProductClick given to the outer binder.
 */
package oms.mmc.lib_im.binder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.RechargeCurrencyBlockBinding
import app.databinding4.RechargeCurrencyProductBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.getSizeText
import oms.mmc.lib_im.bean.RechargeProductData
import util.DensityUtils.getDp

class RechargeCurrencyBinder(private val onProductClick: (RechargeProductData.Normal) -> Unit) :
    BaseBindingAdapter2<RechargeCurrencyBinder.CurrencyItem, RechargeCurrencyBlockBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): RechargeCurrencyBlockBinding {
        val vb = RechargeCurrencyBlockBinding.inflate(parent.layoutInflaterExt, parent, false)
        // Each inflated block gets its own adapter once, so rebinding never registers binders
        // again.
        val adapter = ItemAdapter().apply {
            register(
                RechargeProductData.Normal::class.java,
                CurrencyProductBinder(onProductClick)
            )
        }
        vb.setAdapter(adapter)
        return vb
    }

    override fun onBindViewHolder(
        vb: RechargeCurrencyBlockBinding?,
        item: CurrencyItem,
        holder: BaseViewHolder
    ) {
        vb?.setData(item.getData())
    }

    /**
     * Wraps the generic group so that, despite type erasure, currency groups have a runtime class
     * separate from the connect groups.
     */
    class CurrencyItem(private val product: RechargeProductData.RechargeProduct<RechargeProductData.Normal>) {
        fun getData(): RechargeProductData.RechargeProduct<RechargeProductData.Normal> {
            return product
        }
    }

    class CurrencyProductBinder(private val onProductClick: (RechargeProductData.Normal) -> Unit) :
        BaseBindingAdapter2<RechargeProductData.Normal, RechargeCurrencyProductBinding>() {

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): RechargeCurrencyProductBinding {
            return RechargeCurrencyProductBinding.inflate(
                parent.layoutInflaterExt,
                parent,
                false
            )
        }

        override fun onBindViewHolder(
            vb: RechargeCurrencyProductBinding?,
            item: RechargeProductData.Normal,
            holder: BaseViewHolder
        ) {
            vb ?: return
            vb.setData(item)

            // Unlike the connect price, the "¥" is always present and left at the default size.
            // Only the formatted amount is sized to 24 dp. A null formatPrice result becomes
            // empty, so an amount that cannot be formatted shows just "¥".
            val builder = SpannableStringBuilder("¥")
            builder.append(
                getSizeText(
                    formatPrice(item.amount).orEmpty(),
                    getDp(24)
                )
            )
            vb.tvAmount.text = builder

            // The listener is set again on each bind, so a recycled row reports its current Normal
            // item.
            vb.root.doubleClickExt {
                onProductClick(item)
            }
        }
    }
}
