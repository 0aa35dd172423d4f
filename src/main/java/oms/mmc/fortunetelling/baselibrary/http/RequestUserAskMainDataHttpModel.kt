/*
 * Wraps one GET call in a Response. The request is built from the url, optional params and
 * headers, an optional cache policy and the caller's converter, then executed once. Success stores
 * the converted body, and failure stores the exception attached to the reply. A Throwable thrown
 * while executing is caught, printed and stored the same way. Status code and message are added
 * only when ClassChecker finds HttpErrorUtil.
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

class RequestUserAskMainDataHttpModel

suspend inline fun <reified T> requestUserAskMainDataHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>,
): Response<T> {
    val request = MMCHttp.get<T>(url)
    params?.let(request::params)
    headers?.let(request::headers)
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // Only a non-null cacheKey is set, and a null cacheTime falls back to 7,200,000 ms.
        cacheKey?.let { request.cacheKey(cacheKey) }
        // Cached entries default to two hours when no time is given
        cacheTime?.run { request.cacheTime(cacheTime) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(converter)
    return try {
        val response = request.adapt().execute()
        if (response.isSuccessful) {
            val core = response.body()
            val r = Response(core)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val error = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    r.core = error.code
                    r.msg = error.msg
                } else {
                    // Example: error code -1 yields core 200 with "成功", while any other code and
                    // its message pass through unchanged.
                    r.core = if (error.code != -1) error.code else 200
                    r.msg = if (error.code != -1) error.msg else "成功"
                }
            }
            r
        } else {
            val r = Response<T>(exception = response.exception)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val error = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    r.core = error.code
                    r.msg = error.msg
                } else {
                    r.core = if (error.code != -1) error.code else 200
                    r.msg = if (error.code != -1) error.msg else "成功"
                }
            }
            r
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Response(exception = e)
    }
}
