/*
 * Binds one gift reward order to a row whose layout comes from a resource id. Its views are filled
 * through data-binding variables rather than direct text assignments. The row hides its icon and
 * shows the gift order id, a fixed title, the gift name, the anchor nickname, the reward amount
 * with a currency suffix and the creation time. The copy view copies the gift order id, and a tap
 * on the row opens a chat with the anchor.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.AskOrderGiftBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderGiftData

class AskOrderGiftBinder : BaseBinder<AskOrderGiftBinder.GiftItem, AskOrderGiftBinding>() {

    data class GiftItem(val bean: AskOrderGiftData?) {
        override fun toString(): String = "Item(bean=$bean)"
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_binder_order_gift
    }

    override fun onBindViewHolder(binding: AskOrderGiftBinding?, item: GiftItem, holder: BaseViewHolder) {
        binding?.run {
            isShowIcon = false
            orderIdStr = item.bean?.gift_order_id
            nameStr = getStringForResExt(R.string.service_dashangdaxie)
            contentStr1 = item.bean?.gift_name
            contentStr2 = item.bean?.anchor_nickname
            // The currency suffix is appended even when bean is null, because priceRemove0Ext is
            // called on a possibly null amount and its result is concatenated unconditionally.
            contentStr3 = item.bean?.reward_amount.priceRemove0Ext() + getStringForResExt(R.string.lj_service_yuan)
            contentStr4 = item.bean?.created_at
            vATvCopy.doubleClickExt {
                copyTextExt(holder.context, item.bean?.gift_order_id, true)
            }
            root.doubleClickExt {
                ARouteServices.getARouteServiceForIM()?.goToUserChat(holder.context, item.bean?.anchor_user_id)
            }
        }
    }
}
