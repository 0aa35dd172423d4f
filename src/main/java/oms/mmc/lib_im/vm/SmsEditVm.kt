/*
 * Sends a quick SMS for a user through PlusNetManager inside withIOResult, with a cancellable
 * loading dialog bound to the launched job.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

class SmsEditVm : BaseLoadingVm() {

    /**
     * 发送短信
     */
    fun sendSms(userId: String?, smsText: String, onSuccess: () -> Unit) {
        val loadingJob = doUILaunchX({
            val result = withIOResult {
                PlusNetManager.quickSmsSend(userId, smsText)
            }
            // Success goes to SmsResultConsumer, which dismisses the dialog. onCheckError is
            // reached only if onCheckSuccess returns non-null.
            result.onCheckSuccess(SmsResultConsumer(this@SmsEditVm, onSuccess))
                ?.onCheckError(errorConsumer())
        })
        showLoadingDialog(loadingJob, true)
    }

}
