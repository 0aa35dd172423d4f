/*
 * Shows one recharge banner as a list row: each view holder inflates its own row binding, each
 * bind hands the banner to it, and tapping the row passes that banner to onProductClick.
 */
package oms.mmc.lib_im.binder

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.RechargeBannerBlockBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.lib_im.bean.RechargeProductData

class RechargeBannerBinder(private val onProductClick: (product: RechargeProductData.Banner) -> Unit) :
    BaseBindingAdapter2<RechargeProductData.Banner, RechargeBannerBlockBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): RechargeBannerBlockBinding {
        return RechargeBannerBlockBinding.inflate(parent.layoutInflaterExt, parent, false)
    }

    override fun onBindViewHolder(
        vb: RechargeBannerBlockBinding?,
        item: RechargeProductData.Banner,
        holder: BaseViewHolder
    ) {
        // When the base adapter gives no binding, nothing is bound.
        vb ?: return
        vb.setData(item)
        // The listener is set again on every bind, so a recycled row reports its current banner
        // rather than an earlier one.
        vb.root.doubleClickExt {
            onProductClick(item)
        }
    }
}
