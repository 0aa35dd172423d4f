/*
 * Cancellation callback for a suspended request: it resumes the waiting continuation with the
 * cause, or a new CancellationException if none, then cancels the HTTP call.
 */
package oms.mmc.lib_im.vm

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import com.lzy.okgo.adapter.Call as AdaptedCall

internal class AdjustPackageRecommendCancelHandler<T>(val continuation: CancellableContinuation<T>, val call: AdaptedCall<*>) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }
}
