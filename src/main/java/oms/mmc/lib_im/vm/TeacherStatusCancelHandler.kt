/*
 * Links coroutine cancellation to an OkGo call by failing the continuation and cancelling the
 * request.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

class TeacherStatusCancelHandler(
    val cont: CancellableContinuation<*>,
    val call: com.lzy.okgo.adapter.Call<*>,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // A null cause is replaced with a new CancellationException.
        cont.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }
}
