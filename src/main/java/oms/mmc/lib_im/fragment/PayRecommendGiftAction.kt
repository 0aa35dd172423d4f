/*
 * Starts payment for a recommended gift. It passes the gift's product, price, durations, name,
 * modules and gift id, with no type id, to the hosting UserChatActivity. Under any other host the
 * as? cast gives null, and nothing happens.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.bean.IMCustomExtendGiftBean

internal class PayRecommendGiftAction(private val fragment: IMChatFragment, private val payData: IMCustomExtendGiftBean) :
    Function0<Unit> {
    override fun invoke() {
        (fragment.activity as? UserChatActivity)?.payRecommendItem(
            productId = payData.product_id,
            amount = payData.amount,
            duration = payData.duration,
            effectDuration = payData.effect_duration,
            name = payData.name,
            modules = payData.modules,
            giftId = payData.gift_id,
            typeId = null
        )
    }
}
