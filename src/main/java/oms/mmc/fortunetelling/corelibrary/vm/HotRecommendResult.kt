/*
 * Fetches the home hot recommendation data for the "shouye_recommend" module and wraps it in a
 * CoroutineResultBean. hotRecommendResult builds the query and common headers, sets up a cached
 * GET, and runs it synchronously inside suspendCancellableCoroutine. Each outcome resumes once:
 * the body with a true flag, the message and code from a failed response, or the
 * dramevex_data_error string with code -1 when there is no response or an exception is thrown.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeQFHOTRecommendBean
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Failures thrown by execute come back as a result instead of an exception, so callers read the
 * boolean flag; data is null whenever that flag is false.
 */
suspend fun hotRecommendResult(): CoroutineResultBean<BaseDataBean<HomeQFHOTRecommendBean>?> {
    val httpParams = HttpParams()
    httpParams.put("module", "shouye_recommend")
    val headers = PlusNetManager.addCommonParams()
    val request = OkGo.get<BaseDataBean<HomeQFHOTRecommendBean>>(ApiConfig.BASE_URL_CHAT + "/v3/hot/recommend")
    return suspendCancellableCoroutine { continuation ->
        val type = object : TypeToken<BaseDataBean<HomeQFHOTRecommendBean>>() {}.type
        request.params(httpParams)
        // Headers are attached only when the common parameters are non-null.
        if (headers != null) {
            request.headers(headers)
        }
        // Serve from cache when available, cached for two hours
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // Two hours converts to 7,200,000 ms, the cache lifetime passed to the request.
        request.cacheTime(TimeUnit.HOURS.toMillis(2L))
        request.converter(SuperHttpExt.JsonConverter<BaseDataBean<HomeQFHOTRecommendBean>>(type))
        val call = request.adapt()
        // This is registered before execute so that cancelling the coroutine also cancels the
        // underlying call.
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // execute is synchronous, so the calling thread blocks here and the continuation is
            // resumed before the block returns.
            val response = call.execute()
            if (response != null) {
                // A response that reports success but has a null body still goes to the error
                // branch.
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // -1 marks failures that have no response to read an error from.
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
