/*
 * Adapts a two-argument success/error callback to a coroutine waiting for a Boolean. Success
 * resumes it with true, while failure raises a DataCheckException carrying the error text, so the
 * waiting caller never receives false.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import functions.TwoArgCallback

internal class ImLoginResultCallback(
    private val continuation: CancellableContinuation<Boolean>
) : TwoArgCallback<Boolean, String, Unit> {
    override fun invoke(isSuccess: Boolean, error: String) {
        if (isSuccess) {
            continuation.takeIf { it.isActive }?.resume(isSuccess)
        } else {
            continuation.takeIf { it.isActive }?.resumeWithException(DataCheckException(error))
        }
    }

}
