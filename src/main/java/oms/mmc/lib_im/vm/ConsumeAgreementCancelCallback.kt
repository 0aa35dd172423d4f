/*
 * Resumes a pending agreement wait with false; the isActive check skips a continuation that was
 * already resumed or cancelled.
 */
package oms.mmc.lib_im.vm

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ConsumeAgreementCancelCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
