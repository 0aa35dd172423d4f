/*
 * When the coroutine is cancelled, fails the waiting continuation with the given cause, or with a
 * new CancellationException if there is none, then cancels the OkGo call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call

import java.util.concurrent.CancellationException

import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CancellableContinuation

class OrderListCancelHandler6(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        continuation.resumeWithException(e ?: CancellationException())
        call.cancel()
    }
}
