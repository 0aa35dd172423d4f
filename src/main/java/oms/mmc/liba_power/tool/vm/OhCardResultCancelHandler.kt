/*
 * Cancellation handler for a suspended OkGo request: it resumes the continuation with the cause,
 * or with a new CancellationException if the cause is null, then cancels the HTTP call.
 */
package oms.mmc.liba_power.tool.vm

import com.lzy.okgo.adapter.Call

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation

/**
 * 协程 invokeOnCancellation 回调（捕获 continuation 和 call 引用）
 */
internal class OhCardResultCancelHandler(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resumeWith(Result.failure(cause ?: CancellationException()))
        call.cancel()
    }
}
