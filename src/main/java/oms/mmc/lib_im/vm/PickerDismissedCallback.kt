/*
 * When the billing picker is dismissed, resumes the waiting coroutine with null unless it was
 * already resumed or cancelled.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.CancellableContinuation
import oms.mmc.lib_im.IMConstants.BillingType
import kotlin.coroutines.resume

internal class PickerDismissedCallback(
        private val continuation: CancellableContinuation<BillingType?>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
