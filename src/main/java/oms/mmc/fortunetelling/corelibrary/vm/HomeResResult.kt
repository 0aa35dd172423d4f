/*
 * Fetches the home resource list as a suspend call and wraps every outcome in a
 * CoroutineResultBean instead of throwing. It builds query params and headers, configures an OkGo
 * GET with caching and a converter built from HomeResDataTypeToken, and runs the call inside
 * suspendCancellableCoroutine. Cancelling the coroutine also cancels the call.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskResBean

suspend fun homeResResult(): CoroutineResultBean<BaseDataBean<HomeAskResBean>> {
    val params = HttpParams().apply {
        put("module", "ljms_wenwen")
        if ("relation".isNullOrEmpty().not()) {
            put("type", "relation")
        }
    }
    // Headers start from the shared common params, and the token params are then added on top.
    val headers = PlusNetManager.addCommonParams().apply {
        put(PlusNetManager.addTokenParams())
    }
    val request = HttpClient
        .get<BaseDataBean<HomeAskResBean>>(ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version")
    return suspendCancellableCoroutine { continuation ->
        // 找模型类
        val type = HomeResDataTypeToken()
        request.params(params)
        request.headers(headers)
        // A cached entry is served when one exists, otherwise the network is used; entries last 2
        // hours, or 7,200,000 ms.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        request.cacheTime(TimeUnit.HOURS.toMillis(2))
        // The token's captured type lets the converter parse the nested generic
        // BaseDataBean<HomeAskResBean>, which type erasure would otherwise hide.
        request.converter(SuperHttpExt.TypeConverter<BaseDataBean<HomeAskResBean>>(type.type))
        val call = request.adapt()
        // 协程取消时同时取消网络请求
        continuation.invokeOnCancellation { call.cancel() }
        try {
            // execute runs the request synchronously, so the continuation is resumed before this
            // block returns.
            val response = call.execute()
            if (response != null) {
                if (response.isSuccessful && response.body() != null) {
                    continuation.resume(CoroutineResultBean(response.body(), true))
                } else {
                    // A non-success status or a missing body gives a failed result carrying
                    // HttpErrorUtil's message and code.
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                }
            } else {
                // A null response and any exception both map to the localized data-error string
                // with code -1.
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        false,
                        R.string.dramevex_data_error.getStringForResExt(),
                        -1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(
                CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
            )
        }
    }
}
