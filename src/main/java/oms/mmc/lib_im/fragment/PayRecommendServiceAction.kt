/*
 * Acts on a recommended service. Without a URL, it pays through the hosting UserChatActivity,
 * passing the type id and no gift id. With a URL, it opens that URL instead.
 */
package oms.mmc.lib_im.fragment

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.bean.IMCustomExtendServiceBean

internal class PayRecommendServiceAction(private val payData: IMCustomExtendServiceBean, private val fragment: IMChatFragment) :
    Function0<Unit> {
    override fun invoke() {
        // A null or empty URL counts as absent. If the host is not a UserChatActivity, the pay
        // branch does nothing.
        if (payData.url.isNullOrEmpty()) {
            (fragment.activity as? UserChatActivity)?.payRecommendItem(
                productId = payData.product_id,
                amount = payData.amount,
                duration = payData.duration,
                effectDuration = payData.effect_duration,
                name = payData.name,
                modules = payData.modules,
                giftId = null,
                typeId = payData.type_id
            )
        } else {
            SuperIntentManage.openUrl(fragment.context, payData.url)
        }
    }
}
