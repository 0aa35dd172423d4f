/*
 * Bridges a Boolean callback to a suspended coroutine by resuming it with the received status.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlinx.coroutines.CancellableContinuation

internal class RefreshQFStatusCallback(private val cont: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // Calls that arrive after cancellation or resumption are ignored.
        if (cont.isActive) {
            cont.resumeWith(Result.success(status))
        }
    }
}
