/*
 * Stores the loaded PsychologyBean in livePsychologyQuestionData before calling callback(true,
 * null), so the callback already sees the new data.
 */
package oms.mmc.liba_power.tool.vm

import oms.mmc.liba_power.tool.bean.PsychologyBean

class QuestionSuccessHandler(
    private val vm: ToolPsychologyVM,
    private val callback: (Boolean, String?) -> Unit
) : (PsychologyBean) -> Unit {
    override fun invoke(it: PsychologyBean) {
        vm.livePsychologyQuestionData.value = it
        callback.invoke(true, null)
    }
}
