/*
 * Callback that resumes the waiting coroutine with null, meaning no billing type was picked,
 * unless the continuation is no longer active.
 */
package oms.mmc.lib_im.vm

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

import oms.mmc.lib_im.IMConstants.BillingType

internal class BillingCancelCallback(
    private val continuation: CancellableContinuation<BillingType?>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }
}
