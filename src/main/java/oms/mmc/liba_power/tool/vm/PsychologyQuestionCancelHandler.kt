/*
 * Cancellation handler for loadQuestionRequest. When the coroutine is cancelled, it fails the
 * continuation with the given cause, or with a new CancellationException if the cause is null, and
 * then cancels the OkGo call.
 */
package oms.mmc.liba_power.tool.vm

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.tool.bean.PsychologyBean
import com.lzy.okgo.adapter.Call

class PsychologyQuestionCancelHandler(
    private val continuation: CancellableContinuation<BaseDataBean<PsychologyBean>>,
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resumeWithException(
            cause ?: CancellationException()
        )
        call.cancel()
    }
}
