/*
 * Sends a GET request to the given URL and returns its outcome as a Response. Parameters and
 * headers are added only when non-null, and caching is set up only when isUseCache is true. The
 * converter is installed before the call, so the body arrives already typed as T. On a failed
 * reply the Response carries the request's exception. core and msg are filled from HttpErrorUtil
 * only when ClassChecker reports that class.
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

class RequestUserAgreementHttpModel

suspend inline fun <reified T> requestUserAgreementHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>,
): Response<T> {
    val request = MMCHttp.get<T>(url)
    // A null params or headers leaves the request without that setting from this function.
    params?.let(request::params)
    headers?.let(request::headers)
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { request.cacheKey(cacheKey) }
        // Cached entries default to two hours when no time is given
        cacheTime?.run { request.cacheTime(cacheTime) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(converter)
    return try {
        // The call is made here, after every setting above, so cache, headers and converter all
        // apply to it.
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
                    r.core = if (error.code != -1) error.code else 200
                    r.msg = if (error.code != -1) error.msg else "成功"
                }
            }
            r
        } else {
            // On this path core and msg are copied straight from HttpErrorUtil, with no mapping of
            // -1.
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
