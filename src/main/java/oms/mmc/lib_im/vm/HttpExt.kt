/*
 * Builds and runs a blocking GET through OkGo, then wraps the body or the error in a Response.
 * Code and message come from HttpErrorUtil when that class is present. Callers here run it on
 * Dispatchers.IO.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker

internal fun <T> getHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>,
): Response<T> {
    val request: Request<T, *> = HttpClient.get(url)
    params?.let { request.params(it) }
    headers?.let { request.headers(it) }
    if (isUseCache) {
        // A stored entry is returned if present; otherwise the network is called.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { request.cacheKey(it) }
        // Cached for two hours unless a cache time is given
        cacheTime?.let { request.cacheTime(it) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2L))
    }
    request.converter(converter)

    return try {
        val apiResponse = request.adapt().execute()
        val response = if (apiResponse.isSuccessful) {
            Response<T>(apiResponse.body(), null)
        } else {
            Response<T>(null, apiResponse.exception)
        }
        // The lookup runs only when the class is on the classpath; otherwise core and msg stay
        // unset.
        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
            val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
            if (!apiResponse.isSuccessful) {
                response.core = errorInfo.code
                response.msg = errorInfo.msg
            } else {
                // A success code of -1 becomes 200 with the fixed success message, while any other
                // code, such as 0, is kept with its message.
                response.core = if (errorInfo.code != -1) errorInfo.code else 200
                response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
            }
        }

        response
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Response<T>(null, throwable)
    }
}
