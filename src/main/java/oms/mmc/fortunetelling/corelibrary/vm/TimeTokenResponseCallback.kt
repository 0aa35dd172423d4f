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
    /**
     * Same error path as the other string callbacks: server message and code wrapped in
     * DataCheckException.
     */
    override fun onError(response: ApiResponse<String?>) {
        HttpErrorUtil.getErrorInfo(response).apply {
            continuation.takeIf { it.isActive }?.resumeWithException(
                DataCheckException(msg, code.toString())
            )
        }
    }

    override fun onSuccess(response: ApiResponse<String?>) {
        // Throws if the body is not JSON or lacks a "data" field, so the continuation is then
        // never resumed by this callback.
        val data = JSONObject(response.body())
        val fo = LoginJsonConverter.getAddTimeTokenStr(data.getString("data"))
        continuation.takeIf { it.isActive }?.resume(fo)
    }

}
