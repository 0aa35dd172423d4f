package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData

/**
 * Runs after the offered prop is stored: finishes the offer task and reports success.
 */
class OfferPropFinishCallback(
    private val buddhaPropData: BuddhaPropData,
    private val callback: (Boolean, Boolean, Int, Int, Int, String?) -> Unit,
    private val isUpdate:Boolean,
    private val allNeedAddScore:Int,
    private val finishOfferAddScore:Int,
    private val finishOfferAddPrizeScore:Int
) : () -> Unit {
    override fun invoke() {
        // The task is finished before the caller hears of success, so the caller sees the finished
        // state when it reacts.
        BuddhaDataManage.finishOfferTask(buddhaPropData, false)
        // The first score is the total, e.g. grant 10 + added 5 + prize 2 = 17; the next two are
        // its parts.
        callback(true,isUpdate,allNeedAddScore,finishOfferAddScore,finishOfferAddPrizeScore,null)
    }

}
