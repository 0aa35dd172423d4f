/*
 * Requests the current user's MBTI record from the chat base URL with one GET request and returns
 * it wrapped in BaseDataBean inside a CoroutineResultBean. The request carries the user id from
 * PlusNetManager, fixed algorithm and record parameters, and the shared headers. A Gson converter
 * built from a TypeToken parses the body. The call executes synchronously within
 * suspendCancellableCoroutine, and every outcome, failures included, comes back as a resumed
 * result rather than an exception.
 */
package oms.mmc.liba_power.tool.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.lzy.okgo.OkGo
import app.endpoints2.ApiConfig
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.liba_power.tool.bean.ToolRecordMBTIBean

suspend fun requestStatusDataResult(): CoroutineResultBean<BaseDataBean<ToolRecordMBTIBean>> {
    return suspendCancellableCoroutine { continuation ->
        val baseUrl = ApiConfig.BASE_URL_CHAT
        val jsonParams = HttpParams().apply {
            // The user id is read from PlusNetManager at call time, so the result follows
            // whichever user is current when this runs.
            put("user_center_id", PlusNetManager.getUserId())
            put("algorithm", "mbit")
            put("record_id", "0")
        }
        // 添加公共参数
        val headers: HttpHeaders? = PlusNetManager.addCommonParams()
        var request = OkGo.get<BaseDataBean<ToolRecordMBTIBean>>(baseUrl + "/v3/algorithm/record")
        // The nested generic type is captured with a TypeToken because erasure would otherwise
        // leave the converter without the inner ToolRecordMBTIBean type.
        val type = object : TypeToken<BaseDataBean<ToolRecordMBTIBean>>() {}.type
        request = request.params(jsonParams)
            .apply {
                headers?.let { headers(it) }
            }
            .converter(SuperHttpExt.GsonConverter<BaseDataBean<ToolRecordMBTIBean>>(type))
        val call = request.adapt()
        // This is registered before execute, so cancelling the coroutine also aborts the call
        // while it is blocked waiting for a response.
        continuation.invokeOnCancellation {
            call.cancel()
        }
        try {
            //获取返回值
            val execute = call.execute()
            execute?.run {
                // Only the HTTP outcome and the presence of a body are checked here; the contents
                // of BaseDataBean are passed through for the caller to inspect.
                if (isSuccessful && body() != null) {
                    continuation.resume(CoroutineResultBean(this.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(this)
                    continuation.resume(
                        CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                    )
                }
            } ?: run {
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        getStringForResExt(R.string.dramevex_data_error),
                        -1,
                    )
                )
            }
        } catch (e: Exception) {
            // Network and parse exceptions are logged, then reported with the same generic error
            // string and code -1 as a null response, so the caller never receives the exception
            // itself.
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(
                    null,
                    false,
                    getStringForResExt(R.string.dramevex_data_error),
                    -1,
                )
            )
        }
    }
}
