/*
 * Resumes a coroutine with a time token built from an HTTP response. The JSON body's "data" string
 * is passed to LoginJsonConverter.getAddTimeTokenStr, and its result becomes the value. HTTP
 * errors become a DataCheckException with the error info's msg and code, and exceptions from
 * parsing or conversion reach the caller unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.login.http.LoginJsonConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import org.json.JSONObject

internal class TimeTokenCallback(private val continuation: CancellableContinuation<String>) :
    StringCallback() {
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        // A body that is not a JSON object, or one lacking "data", resumes the
        // continuation with the parsing exception.
        val timeToken = try {
            val data = JSONObject(response.body())
            LoginJsonConverter.getAddTimeTokenStr(data.getString("data"))
        } catch (e: Exception) {
            continuation.takeIf { it.isActive }?.resumeWithException(e)
            // The early return keeps a failed parse from also reaching the resume below.
            return
        }
        continuation.takeIf { it.isActive }?.resume(timeToken)
    }
}
