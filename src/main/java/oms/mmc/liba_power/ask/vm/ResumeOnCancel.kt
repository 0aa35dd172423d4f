package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.adapter.Call as AdaptedCall
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Fails the continuation with the given cause (or a cancellation) and cancels the call.
 */
class ResumeOnCancel(private val continuation: CancellableContinuation<*>, private val call: AdaptedCall<*>) : (Throwable?) -> Unit {
    /**
     * Resumes first, then cancels the call. A null cause becomes a plain CancellationException, so
     * the waiter always fails.
     */
    override fun invoke(e: Throwable?) {
        continuation.resumeWithException(e ?: CancellationException())
        call.cancel()
    }
}
