/*
 * Binds one paid order record into a row of a multi-type list. The item wraps a possibly null
 * order bean, and onBindViewHolder copies its fields into the data-binding setters. It then wires
 * two debounced click handlers: one copies the order id, and the whole row opens either an action
 * page or an IM chat.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.AskBinderOrderServiceBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderServiceData
import app.multitype.BaseViewHolder

class AskOrderServiceBinder :
    BaseBinder<AskOrderServiceBinder.OrderServiceItem, AskBinderOrderServiceBinding>() {

    data class OrderServiceItem(
        val bean: AskOrderServiceData?
    )

    override fun getLayoutId(): Int = R.layout.lj_ask_binder_order_service

    override fun onBindViewHolder(
        binding: AskBinderOrderServiceBinding?,
        item: OrderServiceItem,
        holder: BaseViewHolder
    ) {
        binding?.apply {
            setOrderIdStr(item.bean?.order_id)
            setNameStr(getStringForResExt(R.string.lj_service_gaojifuwu))
            setContentStr1(item.bean?.title)
            setContentStr2(item.bean?.package_name)
            // The currency-unit string resource is appended to whatever priceRemove0Ext returns,
            // so the unit text is shown even when the bean or amount is null.
            setContentStr3(item.bean?.paid_amount.priceRemove0Ext() + getStringForResExt(R.string.lj_service_yuan))
            setContentStr4(item.bean?.paid_at)

            vATvCopy.doubleClickExt {
                // The raw order id is copied, not any formatted display text, and the true flag is
                // passed straight through to copyTextExt.
                copyTextExt(holder.context, item.bean?.order_id, true)
            }

            root.doubleClickExt {
                //如果action不为空，跳转相对应的action页面；如果action为空，通过order中的anchor_user_id IM找客服聊天
                if (item.bean?.action.isNullOrEmpty()) {
                    // aRouteServiceForIM is nullable, so when no IM service is registered a tap on
                    // the row does nothing.
                    ARouteServices.aRouteServiceForIM?.goToUserChat(holder.context, item.bean?.anchor_user_id)
                } else {
                    SuperIntentManage.openToAction(holder.context, item.bean?.action)
                }
            }
        }
    }
}
