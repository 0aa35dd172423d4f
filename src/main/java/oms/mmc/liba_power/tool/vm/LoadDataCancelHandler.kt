/*
 * A cancellation handler that resumes the continuation with the cause, or with a new
 * CancellationException if there is none, and then cancels the adapted network call.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.adapter.Call as AdaptedCall
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class LoadDataCancelHandler<T>(private val continuation: CancellableContinuation<T>, private val call: AdaptedCall<*>) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        continuation.resumeWithException(t ?: CancellationException())
        call.cancel()
    }
}
