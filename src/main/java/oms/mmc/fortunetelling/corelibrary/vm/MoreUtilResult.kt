/*
 * Fetches the resource list for the "more_tool_pray" module and returns a MoreUtilBean inside a
 * CoroutineResultBean, sending both the common and token headers. moreUtilResult runs a cached GET
 * synchronously within suspendCancellableCoroutine and resumes once for each outcome: the parsed
 * body with a true flag, the failed response's message and code, or the dramevex_data_error string
 * with code -1 for a missing response or a thrown exception.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.MoreUtilBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun moreUtilResult(): CoroutineResultBean<MoreUtilBean?> {
    val httpParams = HttpParams()
    httpParams.put("module", "more_tool_pray")
    val headers = PlusNetManager.addCommonParams()
    // Token parameters are added to the same header object that is later attached to the request.
    headers.put(PlusNetManager.addTokenParams())
    val request = OkGo.get<MoreUtilBean>(ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version")
    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<MoreUtilBean>() {}.type
        request.params(httpParams)
        request.headers(headers)
        // Serve from cache when available, cached for two hours
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // Two hours gives 7,200,000 ms of cache lifetime.
        request.cacheTime(TimeUnit.HOURS.toMillis(2L))
        request.converter(SuperHttpExt.JsonConverter<MoreUtilBean>(type))
        val call = request.adapt()
        // Cancelling the coroutine cancels the call.
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // This blocks the current thread until a cached or network response is ready; the
            // catch below covers anything thrown here.
            val response = call.execute()
            if (response != null) {
                // Only a successful response with a non-null body yields data and a true flag.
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
