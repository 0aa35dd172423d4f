/*
 * Stores the ask-pay bean in the view model's LiveData, then reports true with that bean to the
 * callback.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.bean.AskPayAllBean

class AskPayAllSuccessCallback(
        private val vm: UserChatVM,
        private val callback: (Boolean, AskPayAllBean?, String?) -> Unit
) : (AskPayAllBean) -> Unit {
    override fun invoke(result: AskPayAllBean) {
        vm.liveAskPayData.value = result
        callback.invoke(true, result, null)
    }
}
