package oms.mmc.fortunetelling.pray.qifutai.util

import kotlin.jvm.internal.Ref
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData

/**
 * Runs after the gift prop is stored: finishes the offer task and reports the added scores.
 */
class OfferPropGiftFinishCallback(
    private val propData: BuddhaPropData,
    private val callback: (Boolean, Int, Int, Int, String?) -> Unit,
    private val allNeedAddScore:Int,
    private val addScore:Ref.IntRef,
    private val addPrize:Ref.IntRef,
): () -> Unit {

    override fun invoke() {
        // The true flag marks this as the gift path; the normal offer path passes false.
        BuddhaDataManage.finishOfferTask(propData, true)
        // allNeedAddScore already includes both ref values plus the grant score.
        callback.invoke(true,allNeedAddScore, addScore.element, addPrize.element,null)
    }

}
