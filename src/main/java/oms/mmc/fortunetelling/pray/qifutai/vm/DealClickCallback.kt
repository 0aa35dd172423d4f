/*
 * Callback that ignores its success flag and error message. It always parses the three score
 * strings and reports a successful offer for the given item to the view model.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem

//--------- 回调封装 ---------

class DealClickCallback(
    private val vm: BuddhaVM,
    private val addAllScore: String?,
    private val finishOfferAddScore: String?,
    private val finishOfferAddPrizeScore: String?,
    private val item: BuddhaItem
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, errMsg: String?) {
        // Null or non-numeric strings become 0; for example, "15" gives 15 and "12a" gives 0.
        val initialScore = addAllScore?.toIntOrNull() ?: 0
        val initialPrizeScore = finishOfferAddScore?.toIntOrNull() ?: 0
        val prizeScore = finishOfferAddPrizeScore?.toIntOrNull() ?: 0
        vm.dealOfferSuccess(initialScore, initialPrizeScore, prizeScore, true, item)
    }
}
