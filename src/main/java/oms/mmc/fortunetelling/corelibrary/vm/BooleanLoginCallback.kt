/*
 * Bridges a string HTTP callback to a coroutine waiting for a Boolean. An HTTP error resumes it
 * with a DataCheckException carrying the error info's msg and code. Any success resumes it with
 * true, and the body is ignored.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException

internal class BooleanLoginCallback(
    private val continuation: CancellableContinuation<Boolean>
) : StringCallback() {
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            // The isActive check skips a continuation that was cancelled or already resumed.
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        continuation.takeIf { it.isActive }?.resume(true)
    }
}
