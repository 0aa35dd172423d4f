/*
 * Refreshes the pay state after a payment returns. Each path shows loading, waits 500 ms, then
 * forces a pay-status request on its view model; the extension hides loading and toasts success or
 * failure from the resulting flag.
 */
package oms.mmc.liba_power.tool.vm

import android.app.Activity

import kotlinx.coroutines.delay

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R
import kotlinx.coroutines.CoroutineScope

internal suspend fun ToolBirthdayFlowerVM.refreshAfterPaySuccess(activity: Activity) {
    showLoading()
    // The short pause comes before the forced refresh, so the status lookup starts only after it.
    delay(500L)
    requestPayStatus(forceRefresh = true, callback = { isPay ->
        hideLoading()
        showToastExt(
            activity.getString(
                if (isPay) R.string.dramevex_pay_success else R.string.dramevex_pay_fail
            )
        )
    })
}

internal class PaySuccessRefresh(
    private val vm: ToolMatchBloodDetailVM,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        vm.showLoading()
        delay(500)
        vm.requestPayStatus(true, PaySuccessToast(vm, activity))
    }
}
