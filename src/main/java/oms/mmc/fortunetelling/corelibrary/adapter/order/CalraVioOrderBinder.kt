/*
 * Fills one order row from a CalraVioOrderData. It shows the product name, the status text from
 * getOrderStatusText, the first attribute's name, the order id and the creation time. The copy
 * button copies the order id, and tapping the row opens the order's next URL through
 * SuperIntentManage.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.order

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding5.CalravioOrderItemBinding
import app.multitype.BaseViewHolder
import app.order2.getOrderStatusText
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData

class CalraVioOrderBinder : BaseBindingAdapter2<CalraVioOrderData, CalravioOrderItemBinding>() {

    override fun onBindViewHolder(binding: CalravioOrderItemBinding?, item: CalraVioOrderData, holder: BaseViewHolder) {
        binding?.also {
            it.tvTitle.text = item.product?.name
            it.tvStatus.text = getOrderStatusText(item.status)
            // getAttr gives the first Attributes entry or null, so the name is null when the order
            // has no attributes.
            it.tvName.text = item.getAttr()?.name
            it.tvNumber.text = item.order_id
            it.tvDate.text = item.created_at

            // Both handlers are set again on every bind, so they capture the item now shown rather
            // than one from a recycled view.
            it.btnCopy.doubleClickExt { v ->
                v.context.copyTextExt(item.order_id, true)
            }
            it.root.doubleClickExt { v ->
                SuperIntentManage.openUrl(v.context, item.next)
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): CalravioOrderItemBinding {
        // Uses the parent's inflater and attachToRoot false, leaving the RecyclerView to attach
        // the row itself.
        return CalravioOrderItemBinding.inflate(parent.layoutInflaterExt, parent, false)
    }

}
