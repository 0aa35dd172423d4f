package oms.mmc.fortunetelling.corelibrary.vm

import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import org.json.JSONObject

/**
 * Resumes the coroutine with the "data" field of the JSON body as a raw string.
 */
internal class JsonDataStringCallback(
    private val continuation: CancellableContinuation<String>
) : StringCallback() {
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        // JSONObject.getString throws when "data" is absent, so the elvis fallback is never
        // reached for a missing key; a parse failure resumes the caller with the exception.
        val data = try {
            JSONObject(response.body()).getString("data") ?: ""
        } catch (e: Exception) {
            continuation.takeIf { it.isActive }?.resumeWithException(e)
            return
        }
        continuation.takeIf { it.isActive }?.resume(data)
    }
}
