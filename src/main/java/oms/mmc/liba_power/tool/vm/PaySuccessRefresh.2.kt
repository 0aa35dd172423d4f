package oms.mmc.liba_power.tool.vm

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows loading, waits 500 ms, then refreshes pay status with isRefresh = true. PaySuccessToast
 * hides the loading.
 */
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
