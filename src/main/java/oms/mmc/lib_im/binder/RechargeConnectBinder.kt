/*
 * Shows a block of "connect" recharge products as one outer list row that holds a nested list. The
 * outer binder inflates the block and attaches a nested ItemAdapter to it. On each bind it passes
 * the wrapped product group to the block binding. Each nested entry is drawn by
 * ConnectProductBinder, which formats its price and sends taps to the onProductClick given to the
 * outer binder.
 */
package oms.mmc.lib_im.binder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.RechargeConnectBlockBinding
import app.databinding4.RechargeConnectProductBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.getSizeText
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.isNotNullOrEmpty
import oms.mmc.lib_im.bean.RechargeProductData
import util.DensityUtils.getDp

class RechargeConnectBinder(private val onProductClick: (item: RechargeProductData.Connect) -> Unit) :
    BaseBindingAdapter2<RechargeConnectBinder.ConnectItem, RechargeConnectBlockBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): RechargeConnectBlockBinding {
        val vb = RechargeConnectBlockBinding.inflate(parent.layoutInflaterExt, parent, false)
        // The nested adapter is built once per inflated block, not on each bind, and maps Connect
        // entries to ConnectProductBinder so taps on them reach this binder's callback.
        val adapter = ItemAdapter().apply {
            register(RechargeProductData.Connect::class.java, ConnectProductBinder(onProductClick))
        }
        vb.setAdapter(adapter)
        return vb
    }

    override fun onBindViewHolder(
        vb: RechargeConnectBlockBinding?,
        item: ConnectItem,
        holder: BaseViewHolder
    ) {
        // Only the group is pushed on bind; the adapter stored on the binding at inflation is
        // reused.
        vb?.setData(item.getData())
    }

    /**
     * RechargeProduct is generic, so its type argument is erased at runtime. This wrapper gives
     * connect groups a class of their own that an adapter can register by Class.
     */
    class ConnectItem(private val product: RechargeProductData.RechargeProduct<RechargeProductData.Connect>) {
        fun getData(): RechargeProductData.RechargeProduct<RechargeProductData.Connect> {
            return product
        }
    }

    class ConnectProductBinder(private val onProductClick: (item: RechargeProductData.Connect) -> Unit) :
        BaseBindingAdapter2<RechargeProductData.Connect, RechargeConnectProductBinding>() {

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): RechargeConnectProductBinding {
            return RechargeConnectProductBinding.inflate(parent.layoutInflaterExt, parent, false)
        }

        override fun onBindViewHolder(
            vb: RechargeConnectProductBinding?,
            item: RechargeProductData.Connect,
            holder: BaseViewHolder
        ) {
            vb ?: return
            vb.setData(item)

            // The price text is rebuilt on each bind. When isNotNullOrEmpty rejects the amount,
            // the empty builder is still assigned, which clears a price left over from a recycled
            // row. Otherwise, for an amount of "99", the text is a "¥" sized to 13 dp followed by
            // formatPrice's output.
            val builder = SpannableStringBuilder()
            if (isNotNullOrEmpty(item.amount)) {
                builder.append(getSizeText("¥", getDp(13)))
                builder.append(formatPrice(item.amount))
            }
            vb.tvPrice.text = builder

            // The tap passes this entry's own Connect object to the outer binder's callback.
            vb.root.doubleClickExt {
                onProductClick(item)
            }
        }
    }
}
