/*
 * Fails a suspended continuation with the given error, or a new CancellationException when it is
 * null, then cancels the adapted call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

private class CancelOnFailure(
    private val continuation: CancellableContinuation<*>,
    private val adaptedCall: Call<*>,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        continuation.resumeWithException(it ?: CancellationException())
        adaptedCall.cancel()
    }
}
