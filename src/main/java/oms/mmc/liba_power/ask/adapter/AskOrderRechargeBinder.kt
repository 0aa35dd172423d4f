/*
 * Binds one recharge order to a view-binding row. The icon is loaded through SuperImageManage with
 * round-border styling, together with a bundled recharge drawable. The title, order id, amount
 * with a currency suffix and payment time are written as text. Only the copy view reacts to taps,
 * copying the order id. Unlike the consultation and gift rows, the row itself has no chat action.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.OrderRechargeBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderData

class AskOrderRechargeBinder : BaseBindingAdapter2<AskOrderRechargeBinder.RechargeItem, OrderRechargeBinding>() {

    data class RechargeItem(val bean: AskOrderData?) {
        override fun toString(): String = "Item(bean=$bean)"
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): OrderRechargeBinding {
        return OrderRechargeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Every field is read with a safe call because the bean may be null. In that case the plain
     * text views receive null and show nothing, while the money view still gets the suffix.
     */
    override fun onBindViewHolder(binding: OrderRechargeBinding?, item: RechargeItem, holder: BaseViewHolder) {
        binding?.run {
            SuperImageManage.loadImgForRoundBorder(
                item.bean?.icon,
                vAIvIcon,
                R.drawable.lj_ask_recharge_icon
            )
            vATvName.text = item.bean?.title
            vATvOrderNum.text = item.bean?.order_id
            vATvLineMoney.text = item.bean?.amount.priceRemove0Ext() + getStringForResExt(R.string.lj_service_yuan)
            vATvLineTime.text = item.bean?.paid_at
            vATvCopy.doubleClickExt {
                copyTextExt(holder.context, item.bean?.order_id, true)
            }
        }
    }
}
