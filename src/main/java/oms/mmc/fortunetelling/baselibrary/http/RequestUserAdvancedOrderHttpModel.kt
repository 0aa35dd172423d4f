/*
 * Builds a GET request for one URL, adds optional parameters, headers and an OkGo cache policy,
 * runs it, and wraps the outcome in a Response. The caller's converter turns the body into T. A
 * successful reply puts that value into the Response, and a failed one puts the request's
 * exception there. When ClassChecker finds HttpErrorUtil by name, that utility's code and message
 * are also copied onto the Response. Throwables raised while executing or reading the reply are
 * printed and returned inside a Response.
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

class RequestUserAdvancedOrderHttpModel

suspend inline fun <reified T> requestUserAdvancedOrderHttpModel(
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
    // With IF_NONE_CACHE_REQUEST, OkGo serves a stored entry if one exists and goes to the network
    // only otherwise. With caching off, no cache mode, key or time is set here.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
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
                    // Example: code -1 gives core 200 and msg "成功", while code 500 keeps 500 and
                    // HttpErrorUtil's message.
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
