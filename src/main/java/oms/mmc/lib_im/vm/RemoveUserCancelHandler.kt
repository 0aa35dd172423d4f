/*
 * Cancellation callback for the remove-user request: it fails the suspended caller with the given
 * cause, or with a new CancellationException when there is none, then cancels the OkGo call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// Fails the waiting continuation and cancels the HTTP call
class RemoveUserCancelHandler(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }
}
