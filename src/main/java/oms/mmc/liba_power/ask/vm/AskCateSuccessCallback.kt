/*
 * Stores the received question-type bean in the view model's live data, then reports success with
 * no message.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.bean.AskQuestionTypeBean

private class AskCateSuccessCallback(
    private val vm: AskMainVM,
    private val callback: (Boolean, String?) -> Unit
) : (AskQuestionTypeBean) -> Unit {
    override fun invoke(bean: AskQuestionTypeBean) {
        vm.liveCateData.value = bean
        callback.invoke(true, null)
    }
}
