/*
 * Serves as the submit handler for a user evaluation dialog. It shows loading, sends the message
 * id, score and text through the view model, then either toasts success and dismisses the dialog
 * or toasts the error.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.dialog.UserEvaluateDialog

class EvaluateSubmitCallback(private val vm: UserChatVM, private val msgId: String?) : (UserEvaluateDialog, Int, String) -> Unit {

    override fun invoke(dialog: UserEvaluateDialog, score: Int, content: String) {
        vm.doUILaunch {
            vm.showLoading()

            val resp = vm.doIOAsyncAndAwaitX {
                // A null msgId is sent as an empty string, and the score is sent as its decimal
                // text, so 4 becomes "4".
                postEvaluateRequest(msgId.orEmpty(), score.toString(), content)
            }

            vm.hideLoading()
            val bean = resp.bean
            if (bean != null && "200" == bean.code) {
                showToastExt(getStringForResExt(R.string.service_evaluate_success))

                val value = vm.liveChatInfoBean.value

                // This only clears the flag on the current value and posts nothing new to
                // observers.
                value?.evaluate_flag = null
                dialog.dismiss()
            } else {
                // The toast falls back from the body's message to the response message, then to
                // empty text.
                showToastExt(resp.bean?.msg ?: resp.msg ?: "")
            }
        }

    }

}
