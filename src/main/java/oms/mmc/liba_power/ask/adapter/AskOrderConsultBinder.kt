/*
 * Binds one paid consultation order to a list row inflated through view binding. The row shows the
 * order number, a fixed project label, the paid price with a currency suffix, the payment, start
 * and end times, the package name, the bound anchor's nickname and a status label. Tapping the
 * copy view copies the order id. Tapping anywhere else on the row opens a chat with the order's
 * anchor through the IM route service.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderOrderConsultBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderConsultData

class AskOrderConsultBinder : BaseBindingAdapter2<AskOrderConsultBinder.ConsultItem, AskBinderOrderConsultBinding>() {

    data class ConsultItem(val bean: AskOrderConsultData) {
        override fun toString(): String = "Item(bean=$bean)"
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderOrderConsultBinding {
        return AskBinderOrderConsultBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * The bean is non-null here, unlike in the other order items, so its fields are read without
     * safe calls. Nothing runs when binding is null.
     */
    override fun onBindViewHolder(binding: AskBinderOrderConsultBinding?, item: ConsultItem, holder: BaseViewHolder) {
        binding?.run {
            vATvOrderNum.text = item.bean.order_id
            vATvContent.text = getStringForResExt(R.string.service_zixunxiangmu)
            vATvPayPriceDesc.text = item.bean.paid_amount.priceRemove0Ext() + getStringForResExt(R.string.lj_service_yuan)
            vATvPayTimeDesc.text = item.bean.paid_at
            vATvStartTimeDesc.text = item.bean.start_at
            vATvEndTimeDesc.text = item.bean.end_at
            vATvProjectStr.text = item.bean.package_name
            vATvBindTeacherStr.text = item.bean.anchor_nickname
            // Only the exact strings "effect" and "expire" get a label. Any other value, null
            // included, sets empty text, so a recycled row never keeps the previous row's label.
            vATvStatusDesc.text = when (item.bean.status) {
                "effect" -> "生效中"
                "expire" -> "已到期"
                else -> ""
            }
            vATvCopy.doubleClickExt {
                copyTextExt(holder.context, item.bean.order_id, true)
            }
            root.doubleClickExt {
                // When no IM route service is available, the safe call makes the tap do nothing.
                ARouteServices.getARouteServiceForIM()?.goToUserChat(holder.context, item.bean.anchor_user_id)
            }
        }
    }
}
