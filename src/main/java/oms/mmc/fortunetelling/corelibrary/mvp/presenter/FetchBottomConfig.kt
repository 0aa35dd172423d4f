/*
 * Loads a HomeFortuneBean from the index/data endpoint and wraps the outcome in a
 * CoroutineResultBean instead of throwing. The request is built before suspending, then executed
 * synchronously inside suspendCancellableCoroutine, so the calling coroutine's thread blocks until
 * the response arrives. Each branch resumes once: success carries the body, an HTTP failure
 * carries the error message and code, and a null response or any exception carries a local error
 * string with code -1.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneBean

suspend fun fetchBottomConfig(): CoroutineResultBean<HomeFortuneBean> {
    val params = HttpParams()
    val headers = PlusNetManager.addCommonParams()
    val request = MMCHttp.get<HomeFortuneBean>("${ApiConfig.NEW_BASE_URL_V3}index/data")
    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<HomeFortuneBean>() {}.type
        request.params(params)
        if (headers != null) {
            request.headers(headers)
        }
        request.converter(SuperHttpExt.JsonConverter<HomeFortuneBean>(type))
        val call = request.adapt()
        //协程取消时同时取消网络请求
        continuation.invokeOnCancellation { call.cancel() }
        try {
            val response = call.execute()
            if (response != null) {
                // A successful status with a null body still counts as a failure and takes its
                // message from HttpErrorUtil.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                continuation.resume(
                    CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
            )
        }
    }
}
