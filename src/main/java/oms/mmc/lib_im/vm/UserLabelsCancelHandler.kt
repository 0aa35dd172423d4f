/*
 * Cancellation callback pairing a continuation with the OkGo call it waits on. When invoked, it
 * fails the continuation and cancels that call.
 */
package oms.mmc.lib_im.vm

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import com.lzy.okgo.adapter.Call

/**
 * 用户标签取消回调
 */
class UserLabelsCancelHandler(
    private val continuation: CancellableContinuation<*>,
    private val adapt: Call<*>
) : Function1<Throwable?, Unit> {
    /**
     * A null cause becomes a new CancellationException, so the continuation is always resumed
     * exceptionally before the call is cancelled.
     */
    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        adapt.cancel()
    }
}
