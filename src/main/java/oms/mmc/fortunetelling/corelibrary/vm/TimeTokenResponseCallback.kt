/*
 * Bridges a string HTTP request to a coroutine waiting for the time token. On success it reads the
 * "data" string of the JSON body and resumes with whatever LoginJsonConverter.getAddTimeTokenStr
 * returns for it. On an HTTP error it resumes with a DataCheckException holding the error info's
 * msg and code as text.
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

/**
 *
 * 返回TimeToken
 */
internal class TimeTokenResponseCallback(private val continuation: CancellableContinuation<String>) :
    StringCallback() {
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        // Throws if the body is not JSON or lacks a "data" field; that error is then passed
        // on to the continuation.
        val fo = try {
            val data = JSONObject(response.body())
            LoginJsonConverter.getAddTimeTokenStr(data.getString("data"))
        } catch (e: Exception) {
            // Exceptions thrown by the converter take this path too, not only JSON parse failures,
            // and the return below prevents a second resume.
            continuation.takeIf { it.isActive }?.resumeWithException(e)
            return
        }
        continuation.takeIf { it.isActive }?.resume(fo)
    }

}
