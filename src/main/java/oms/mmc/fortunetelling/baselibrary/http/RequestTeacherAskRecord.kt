/*
 * Issues a single GET through OkGo, adding params, headers and a cache policy only when given,
 * converts the body with the supplied converter and wraps the outcome in a Response. All builder
 * calls mutate the same request, so they must come before adapt().execute(). Anything thrown
 * during execution becomes a Response carrying just that throwable.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import oms.mmc.fast.vm.model.Response
import app.http.convert.ResponseConverter

suspend fun requestTeacherAskRecord(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<Any>
): Response<Any> {
    val request = HttpClient.get<Any>(url)
    params?.let {
        request.params(it)
    }
    headers?.let {
        request.headers(it)
    }
    // Cache settings are applied only when isUseCache is true.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let {
            request.cacheKey(it)
        }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // A null cacheTime falls back to two hours, which is 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
    }
    request.converter(converter)
    return try {
        val response = request.adapt().execute()
        if (response.isSuccessful) {
            val body = Response(response.body(), null)
            // Code and message are only filled in when the error helper is on the classpath
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    body.core = errorInfo.code
                    body.msg = errorInfo.msg
                } else {
                    // An error code of -1 signals no code, so it is replaced by 200 with the fixed
                    // success message; a code such as 0 stays 0 with its own msg.
                    body.core =
                        if (errorInfo.code != -1) errorInfo.code else 200
                    body.msg =
                        if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }
            body
        } else {
            // When the response is not successful, the data is null and its exception is kept.
            Response<Any>(null, response.exception).apply {
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        core = errorInfo.code
                        msg = errorInfo.msg
                    } else {
                        core =
                            if (errorInfo.code != -1) errorInfo.code else 200
                        msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // The throwable is printed, then returned with null data and no core or msg.
        throwable.printStackTrace()
        Response(null, throwable)
    }
}
