/*
 * Sends a GET request through MMCHttp with optional params, headers and cache settings, and parses
 * the body with the given converter. The outcome comes back as a Response that holds either the
 * parsed body or the call's exception. When the HttpErrorUtil class-name check passes, it also
 * fills the Response's core and msg fields with a status code and message. Anything thrown during
 * the call is caught and returned as a Response with a null body, so callers never see an
 * exception.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit

suspend fun <T> getTellIndex(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<T>,
): Response<T> {
    val request = MMCHttp.get<T>(url)
    params?.run { request.params(this) }
    headers?.run { request.headers(this) }
    // Cache settings apply only when isUseCache is true; otherwise cacheKey and cacheTime are
    // ignored. IF_NONE_CACHE_REQUEST serves a stored copy when one exists and goes to the network
    // only when none does.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.run { request.cacheKey(this) }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // With cacheTime null, the lifetime is 2 × 3,600,000 = 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2)) // 默认缓存2小时
        }
    }
    // The converter turns the raw body into T, which becomes the Response body on success.
    request.converter(converter)
    return try {
        val response: Response<T>
        val apiResponse = request.adapt().execute()
        if (apiResponse.isSuccessful) {
            response = Response(apiResponse.body(), null)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                if (!apiResponse.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    // Example: code 0 keeps 0 and its message, while code -1 becomes 200.
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200 // 错误码为 -1 时按成功处理
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功" // 错误码为 -1 时提示也按成功处理
                }
            }
        } else {
            // On failure the body is null and the call's exception is kept for the caller.
            response = Response(null, apiResponse.exception)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                if (!apiResponse.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200 // 错误码为 -1 时按成功处理
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功" // 错误码为 -1 时提示也按成功处理
                }
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Response(null, e)
    }
}
