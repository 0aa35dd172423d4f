/*
 * Turns a failure message into a call to the recommend callback with success false and no data.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.AskQuestionTypeDetailData

internal class RecommendErrorHandler(
    private val callback: (Boolean, AskQuestionTypeDetailData?, String?) -> Unit
) :
    (String?) -> Unit {
    override fun invoke(msg: String?) {
        callback(false, null, msg)
    }
}
