/*
 * Ends a send-question attempt by hiding the loading state. It then opens the user chat for the
 * returned chatId on success, or shows the message as a toast on failure.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

internal class SendQuestionCallback(private val vm: AskMainVM) :
    (Boolean, String?, String?) -> Unit {
    override fun invoke(success: Boolean, chatId: String?, msg: String?) {
        vm.hideLoading()
        if (success) {
            // If no IM route service is available, nothing opens.
            ARouteServices.getARouteServiceForIM()
                ?.goToUserChat(vm.appCompatActivity, chatId)
        } else {
            msg.showToastExt()
        }
    }
}
