/*
 * Builds an OkGo GET request from the given URL, params, headers, cache settings and converter,
 * runs it, and wraps the outcome in a Response that callers read instead of handling exceptions.
 * On success the body is stored; otherwise the request's exception is stored, and if HttpErrorUtil
 * is on the classpath its code and message are copied into core and msg. Any Throwable thrown
 * while executing is caught, so the function always returns a Response. The converter must match
 * T, because it decides what body() yields.
 */
package oms.mmc.fast.ext

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit

/**
 * 挂起函数，发起 GET 请求，
 * 通过return 方式 ，返回 返回数据结果类型[Response]，数据类型取决于你设置的[converter]
 */
suspend fun <T> getHttpModel(
        url: String,
        params: HttpParams?,
        headers: HttpHeaders?,
        isUseCache: Boolean,
        cacheKey: String?,
        cacheTime: Long?,
        converter: ResponseConverter<T>,
): Response<T> {
    val request = MMCHttp.get<T>(url)
    if (params != null) {
        request.params(params)
    }
    if (headers != null) {
        request.headers(headers)
    }
    if (isUseCache) {
        // With caching on, a stored copy for the key is used and the network is hit only when none
        // exists.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        if (cacheKey != null) {request.cacheKey(cacheKey)}
        // Without a cacheTime the entry lives 2 hours, i.e. 7,200,000 ms.
        if (cacheTime != null) request.cacheTime(cacheTime) else request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(converter)
    try {
        // execute() runs the request on the calling thread, which is why the callers in this
        // document wrap the call in withContext(Dispatchers.IO).
        val execute = request.adapt().execute()
        return if (execute.isSuccessful) {
            val mmcResponse = Response(execute.body(), null)
            // The class check avoids calling HttpErrorUtil when that class is not available at run
            // time.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                if (!execute.isSuccessful) {
                    mmcResponse.core = errorInfo.code
                    mmcResponse.msg = errorInfo.msg
                } else {
                    // A code of -1 on a successful response is reported as 200 with msg "成功"; any
                    // other code is kept as given.
                    mmcResponse.core = if (errorInfo.code == -1) 200 else errorInfo.code
                    mmcResponse.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                }
            }
            mmcResponse
        } else {
            // A failed response keeps no body, only the exception that execute() reported.
            val mmcResponse = Response<T>(null, execute.exception)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                if (!execute.isSuccessful) {
                    mmcResponse.core = errorInfo.code
                    mmcResponse.msg = errorInfo.msg
                } else {
                    mmcResponse.core = if (errorInfo.code == -1) 200 else errorInfo.code
                    mmcResponse.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                }
            }
            mmcResponse
        }
    } catch (e: Throwable) {
        // The error is logged and returned, not rethrown, so a caller learns of it only from the
        // Response.
        e.printStackTrace()
        return Response(null, e)
    }
}

/** The same GET for callers that give no converter: the body is read as [T]; no cache unless asked. */
suspend inline fun <reified T> getHttpModel(
        url: String,
        params: HttpParams?,
        headers: HttpHeaders?,
        isUseCache: Boolean = false,
        cacheKey: String? = null,
        cacheTime: Long? = null,
): Response<T> = getHttpModel(url, params, headers, isUseCache, cacheKey, cacheTime,
        app.http.convert.GenericType<T>(object : com.google.gson.reflect.TypeToken<T>() {}.type))
