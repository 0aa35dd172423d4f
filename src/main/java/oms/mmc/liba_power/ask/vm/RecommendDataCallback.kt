/*
 * Supplies a recommend-data callback that ignores its success flag, data and message arguments
 * entirely.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.AskQuestionTypeDetailData

internal object RecommendDataCallback : (Boolean, AskQuestionTypeDetailData?, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: AskQuestionTypeDetailData?, p3: String?) {
    }
}
