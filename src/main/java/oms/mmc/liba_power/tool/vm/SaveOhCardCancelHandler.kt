/*
 * Cancellation hook for saveOhCardRecord. It fails the waiting continuation with the cause, or a
 * new CancellationException when the cause is null, and then cancels the HTTP call.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.adapter.Call
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SaveOhCardCancelHandler constructor(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }

}
