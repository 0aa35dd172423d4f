/*
 * Posts to a URL through MMCHttp and gives back a Response with either the converted body or the
 * failure's exception. Params and headers are optional, and a response cache is used only on
 * request. When the HttpErrorUtil class-name check passes, core and msg are set from the error
 * info. For error codes other than -1 these are copied as they are, and -1 counts as success.
 * Exceptions are printed and wrapped instead of rethrown, so the suspend call always returns a
 * Response.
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

suspend fun <T> postTeacherRecommendPackage(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<T>,
): Response<T> {
    // The request builder collects every option before adapt().execute() sends it.
    val request = MMCHttp.post<T>(url)
    params?.run { request.params(this) }
    headers?.run { request.headers(this) }
    // Without isUseCache, any cacheKey or cacheTime passed in has no effect.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.run { request.cacheKey(this) }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // The 2-hour fallback equals 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2)) // 默认缓存2小时
        }
    }
    // Parsing into T is handed entirely to the supplied converter.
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
                    // Example: code 404 keeps 404 and its message, while code -1 turns into 200.
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200 // 错误码为 -1 时按成功处理
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功" // 错误码为 -1 时提示也按成功处理
                }
            }
        } else {
            // A failed call keeps a null body and carries the exception the call reported.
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
