/*
 * Cancellation callback for a suspended request. It resumes the continuation with the cause, or
 * with a new CancellationException when there is none, then cancels the call.
 */
package oms.mmc.centerservice.widget.binder

import com.lzy.okgo.adapter.Call
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

internal class CancelRequestHandler(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }
}
