/*
 * Fetches the MBTI test question data with one GET request and returns the outcome as a
 * CoroutineResultBean instead of throwing. The request is built from the platform base URL, one
 * query parameter and the shared headers from PlusNetManager. It then runs synchronously inside
 * suspendCancellableCoroutine, so the caller's thread waits for the response while coroutine
 * cancellation cancels the call.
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
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.liba_power.tool.bean.MBTITestQuestionBean

suspend fun requestQuestionResult(): CoroutineResultBean<MBTITestQuestionBean?> {
    return suspendCancellableCoroutine { continuation ->
        val baseUrl = ApiConfig.BASE_URL_PLATFORM
        val jsonParams = HttpParams().apply {
            put("encryption", "no")
        }
        // 添加公共参数
        val headers: HttpHeaders? = PlusNetManager.addCommonParams()
        var request = OkGo.get<MBTITestQuestionBean>(baseUrl + "/algorithm/psychology/mbitzyxg/question")
        // The TypeToken keeps the full bean type at runtime, which the generic argument alone
        // loses to erasure, so the Gson converter knows what to parse the body into.
        val type = object : TypeToken<MBTITestQuestionBean>() {}.type
        request = request.params(jsonParams)
            .apply {
                // Headers are attached only when addCommonParams returns non-null; otherwise the
                // request is sent without them.
                headers?.let { headers(it) }
            }
            .converter(SuperHttpExt.GsonConverter<MBTITestQuestionBean>(type))
        val call = request.adapt()
        // This is registered before execute, so a coroutine cancelled during the blocking wait
        // also cancels the HTTP call.
        continuation.invokeOnCancellation {
            call.cancel()
        }
        try {
            //获取返回值
            val execute = call.execute()
            execute?.run {
                // A response counts as success only with a successful status and a non-null body;
                // anything else becomes a message and code from HttpErrorUtil.
                if (isSuccessful && body() != null) {
                    continuation.resume(CoroutineResultBean(this.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(this)
                    continuation.resume(
                        CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                    )
                }
            } ?: run {
                // A null response gets the generic data-error string with code -1, the same result
                // as a thrown exception below, so each path resumes the continuation exactly once.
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
