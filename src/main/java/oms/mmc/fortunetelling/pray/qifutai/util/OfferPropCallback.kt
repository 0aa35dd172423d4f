/*
 * Checks an offer before sending it. If the prop is already active on the god, the caller gets a
 * failure with zero scores and a hint text. Otherwise an OfferPropOfferCallback is built, and the
 * offer goes to requestNotClearOffer for type 7 or requestClearOffer for any other type.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.dramevex.plug.R

/**
 * Rejects the offer with a hint when the prop is already active, otherwise sends the offer request.
 */
class OfferPropCallback(
    private val callback: (Boolean, Boolean, Int, Int, Int, String?) -> Unit,
    private val propData: BuddhaPropData?,
    private val userGod: UserGod,
    private val context: Context
) : (BuddhaPropData, Int, UserGod) -> Unit {

    override fun invoke(buddhaPropData: BuddhaPropData, offerType: Int, mGod: UserGod) {
        if (BuddhaDataManage.isPropActive(offerType, mGod)) {
            // Type 3 gets text7 when the god has a positive taocanId or a second type above 1, and
            // text6 otherwise; every other type gets text5.
            if (offerType == 3 && mGod.taocanId.toInt() > 0) {
                callback.invoke(false,false,0,0,0, getStringForResExt(R.string.qifu_guide_text7))
            }else if (offerType==3&&BuddhaDataManage.getPropSecondType(mGod, 3)>1) {
                callback.invoke(false,false,0,0,0, getStringForResExt(R.string.qifu_guide_text7))
            }else if (offerType == 3) {
                callback.invoke(false,false,0,0,0, getStringForResExt(R.string.qifu_guide_text6))
            } else {
                callback.invoke(false,false,0,0,0, getStringForResExt(R.string.qifu_guide_text5))
            }
            return
        }
        var offerCallback = OfferPropOfferCallback(propData, context, offerType, buddhaPropData, mGod, callback)
        if (offerType == 7) {
            // The request may report null scores, so these lambdas turn them into 0 before
            // forwarding.
            BuddhaDataManage.requestNotClearOffer(propData, userGod) { s, u, a, p, m -> offerCallback(s, u, a ?: 0, p ?: 0, m) }
        } else {
            BuddhaDataManage.requestClearOffer(propData, userGod) { s, u, a, p, m -> offerCallback(s, u, a ?: 0, p ?: 0, m) }
        }
    }

}
