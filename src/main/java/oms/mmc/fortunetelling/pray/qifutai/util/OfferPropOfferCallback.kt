/*
 * Receives the offer request's result. On success it logs a use-click event, totals the scores and
 * stores the prop on the god, and OfferPropFinishCallback reports success afterwards. On failure
 * it forwards the error message with zero scores.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

/**
 * Handles the offer request result: on success stores the prop and sums up the scores to add.
 */
class OfferPropOfferCallback(
    private val propData: BuddhaPropData?,
    private val context: Context,
    private val offerType: Int,
    private val buddhaPropData: BuddhaPropData,
    private val mGod: UserGod,
    private val callback: (Boolean, Boolean, Int, Int, Int, String?) -> Unit
) : (Boolean, Boolean, Int, Int, String?) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        isUpdate: Boolean,
        addScore: Int,
        addPrizeScore: Int,
        errorMsg: String?
    ) {
        if (isSuccess) {
            val type = propData?.type?.toIntOrNull() ?: 0
            EventTracker.sendQFTPropDialogUseClick(type, propData?.name)
            // Example: grant_score_num "10", addScore 3 and addPrizeScore 2 give 15; a null or
            // non-numeric grant counts as 0.
            val allNeedAddScore: Int = (propData?.grant_score_num?.toIntOrNull() ?: 0) + addScore + addPrizeScore
            BuddhaDataManage.addPropGodToDB(
                context, propData, offerType,
                buddhaPropData.id ?: 0,
                mGod, isUpdate, OfferPropFinishCallback(buddhaPropData, callback, isUpdate,allNeedAddScore, addScore, addPrizeScore)
            )
        } else {
            // The request's isUpdate flag is still forwarded on failure.
            callback(false, isUpdate, 0, 0, 0,errorMsg)
        }
    }

}
