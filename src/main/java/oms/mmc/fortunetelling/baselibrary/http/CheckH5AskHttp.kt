/*
 * Sends a single OkGo GET, converts the body with the supplied converter, and returns every
 * outcome as a Response rather than an exception. Setup happens before suspending: optional params
 * and headers, optional caching, then the converter. The blocking execute and result building run
 * inside suspendCancellableCoroutine and end in one resume. Its steps match checkAskOrderHttp's
 * exactly.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * When isUseCache is false, cacheKey and cacheTime are ignored entirely.
 */
suspend fun <T> checkH5AskHttp(url: String,
                               params: HttpParams? = null,
                               headers: HttpHeaders? = null,
                               isUseCache: Boolean,
                               cacheKey: String?,
                               cacheTime: Long?,
                               converter: Converter<T>): Response<T> {
    val request = OkGo.get<T>(url)

    if (params != null) {
        request.params(params)
    }

    if (headers != null) {
        request.headers(headers)
    }

    // This cache mode reads a stored entry if present and requests the network only when none
    // exists.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { request.cacheKey(it) }
        // request.cacheTime returns the request, so the elvis default of
        // TimeUnit.HOURS.toMillis(2) = 7,200,000 ms runs only for a null cacheTime.
        cacheTime?.let { request.cacheTime(it) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }

    request.converter(converter)

    return suspendCancellableCoroutine { continuation ->
        val response: Response<T> = try {
            // This is a synchronous call: the coroutine's thread waits here until the response or
            // failure arrives.
            val execute = request.adapt().execute()

            if (execute.isSuccessful()) {
                val body = execute.body()

                Response(body, null).apply {
                    // 错误码和信息只在 HttpErrorUtil 可用时填充
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo<T>(execute)
                        // Within this success branch isSuccessful is true, so the code comes from
                        // the else path. For example, errorInfo.code -1 yields 200 and 成功, while 0
                        // stays 0 with its own msg.
                        if (!execute.isSuccessful()) {
                            setCore(errorInfo.code)
                            setMsg(errorInfo.msg)
                        } else {
                            setCore(if (errorInfo.code != -1) errorInfo.code else HttpURLConnection.HTTP_OK)
                            setMsg(if (errorInfo.code != -1) errorInfo.msg else "成功")
                        }
                    }
                }
            } else {
                val exception = execute.getException()

                Response<T>(null, exception).apply {
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo<T>(execute)
                        // Here the call failed, so errorInfo.code and errorInfo.msg go onto the
                        // Response unchanged, beside the exception.
                        if (!execute.isSuccessful()) {
                            setCore(errorInfo.code)
                            setMsg(errorInfo.msg)
                        } else {
                            setCore(if (errorInfo.code != -1) errorInfo.code else HttpURLConnection.HTTP_OK)
                            setMsg(if (errorInfo.code != -1) errorInfo.msg else "成功")
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable from execute, conversion or HttpErrorUtil is printed and wrapped, so
            // callers only need to check the Response.
            throwable.printStackTrace()
            Response(null, throwable)
        }
        continuation.resume(response)
    }
}
