/*
 * Renders recharge products as a list of blocks, each holding its own inner list of graphic
 * products. RechargeGraphicsBinder builds each block's binding with a fresh ItemAdapter that maps
 * RechargeProductData.Graphic items to GraphicProductBinder, then hands the block's
 * RechargeProduct to the binding on each bind. GraphicProductBinder fills one product cell with
 * its data and price text and forwards taps to the same onProductClick callback given to the outer
 * binder, so a single handler serves every block.
 */
package oms.mmc.lib_im.binder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.ImRechargeGraphicsProductBinding
import app.databinding4.ItemRechargeGraphicsBlockBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.isNotNullOrEmpty
import oms.mmc.lib_im.bean.RechargeProductData

class RechargeGraphicsBinder(private val onProductClick: (RechargeProductData.Graphic) -> Unit) :
    BaseBindingAdapter2<RechargeGraphicsBinder.RechargeItem, ItemRechargeGraphicsBlockBinding>() {
    override fun onBindViewHolder(
        binding: ItemRechargeGraphicsBlockBinding?,
        item: RechargeItem,
        holder: BaseViewHolder
    ) {
        // Only the block's RechargeProduct goes to the layout; the inner product list reaches the
        // ItemAdapter through the binding, not through code here.
        binding?.setData(item.data)
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): ItemRechargeGraphicsBlockBinding {
        return ItemRechargeGraphicsBlockBinding.inflate(parent.layoutInflaterExt, parent, false).apply {
            // The inner adapter is created once per inflated block and kept by that binding, so
            // recycled blocks reuse it instead of re-registering on every bind.
            val adpater = ItemAdapter()
            adpater.register(RechargeProductData.Graphic::class.java,
                    GraphicProductBinder(onProductClick))
            setAdapter(adpater)
        }
    }

    class RechargeItem(val data: RechargeProductData.RechargeProduct<RechargeProductData.Graphic>)

    class GraphicProductBinder(private val onProductClick: (RechargeProductData.Graphic) -> Unit) :
        BaseBindingAdapter2<RechargeProductData.Graphic, ImRechargeGraphicsProductBinding>() {
        override fun onBindViewHolder(
            binding: ImRechargeGraphicsProductBinding?,
            item: RechargeProductData.Graphic,
            holder: BaseViewHolder
        ) {
            // A null binding means there is nothing to fill, so the whole bind is skipped,
            // including the click handler.
            if (binding == null) return
            binding.data = item
            val builder = SpannableStringBuilder()
            // With a null or empty amount the builder stays empty, so tvPrice is cleared rather
            // than keeping a recycled cell's old price; otherwise it shows "¥" followed by
            // formatPrice(amount).
            if (item.amount.isNotNullOrEmpty()) {
                builder.append("¥")
                    .append(formatPrice(item.amount))
            }
            binding.tvPrice.text = builder
            // The handler is set again on every bind so a recycled cell reports the item it now
            // shows.
            binding.root.doubleClickExt {
                onProductClick(item)
            }
        }

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): ImRechargeGraphicsProductBinding {
            return ImRechargeGraphicsProductBinding.inflate(
                parent.layoutInflaterExt, parent, false
            )
        }
    }
}
