/*
 * Resumes a suspended coroutine with the string under the "data" key of a JSON response body, or
 * with an exception instead. HTTP errors become a DataCheckException carrying the error message
 * and code, and body parsing failures are passed on as they are.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import org.json.JSONObject

class DataStringCallback(private val continuation: CancellableContinuation<String>) :
    StringCallback() {
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        val data = try {
            JSONObject(response.body()).getString("data") ?: ""
        } catch (e: Exception) {
            continuation.takeIf { it.isActive }?.resumeWithException(e)
            // Returning here stops the success path from resuming a second time after the
            // exception.
            return
        }
        continuation.takeIf { it.isActive }?.resume(data)
    }

}
