/*
 * Shows loading for 1.5 seconds, then hides it, toasts payment success and runs the callback.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R

suspend fun UserChatVM.onPaySuccessDelay(paySuccessCallback: () -> Unit) {
    showLoading()
    delay(1500)
    hideLoading()
    showToastExt(R.string.dramevex_pay_success)
    paySuccessCallback.invoke()
}
