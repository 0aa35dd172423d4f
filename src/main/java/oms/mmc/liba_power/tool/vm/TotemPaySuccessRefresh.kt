package oms.mmc.liba_power.tool.vm

import android.app.Activity
import kotlinx.coroutines.delay
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R

/**
 * 支付成功后延迟刷新支付状态，并提示支付结果
 */
internal class TotemPaySuccessRefresh(
    private val vm: ToolTotemDetailVM,
    private val activity: Activity,
) {

    suspend fun run() {
        vm.showLoading()
        // Waits briefly so the server can record the payment before the status is checked against
        // it.
        delay(500L)
        // The loading dialog is hidden only inside the callback, so it stays up if the callback
        // never arrives.
        vm.requestPayStatus(checkServer = true) {
            vm.hideLoading()
            activity.getString(
                when {
                    it -> R.string.dramevex_pay_success
                    else -> R.string.dramevex_pay_fail
                },
            ).showToastExt()
        }
    }

}
