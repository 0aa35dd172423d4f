package oms.mmc.lib_im.vm

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import p8.c_2

/**
 * 用户标签取消回调
 */
class UserLabelsCancelHandler(
    private val continuation: CancellableContinuation<*>,
    private val adapt: c_2<*>
) : Function1<Throwable?, Unit> {
    /**
     * Resumes with the cause, or a new CancellationException when it is null, and then cancels the
     * request.
     */
    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        adapt.cancel()
    }
}
