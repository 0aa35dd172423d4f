/*
 * A cancellation handler that fails the continuation with the given cause, or with a new
 * CancellationException when the cause is null, and then cancels the OkGo call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class SendRemoteMessageForImDefault3(
    private val continuation: CancellableContinuation<Any?>,
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resumeWith(Result.failure(cause ?: CancellationException()))
        call.cancel()
    }
}
