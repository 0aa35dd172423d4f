/*
 * Runs one OkGo GET with a caller-supplied converter and reports every outcome as a Response value
 * instead of throwing. The request is configured first with params, headers, cache and converter.
 * It is then executed synchronously inside suspendCancellableCoroutine, and the success, HTTP
 * failure or thrown error is delivered through a single resume.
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
 * params and headers are optional; cacheKey and cacheTime are read only when isUseCache is true.
 */
suspend fun <T> checkAskOrderHttp(url: String,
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

    // IF_NONE_CACHE_REQUEST answers from the cache when an entry exists and otherwise goes to the
    // network.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let { request.cacheKey(it) }
        // A null cacheTime falls through the elvis to a two-hour default: 2 × 3,600,000 =
        // 7,200,000 ms.
        cacheTime?.let { request.cacheTime(it) } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }

    request.converter(converter)

    return suspendCancellableCoroutine { continuation ->
        val response: Response<T> = try {
            // execute() blocks the thread the coroutine runs on, so the caller's dispatcher
            // decides which thread waits.
            val execute = request.adapt().execute()

            if (execute.isSuccessful()) {
                val body = execute.body()

                Response(body, null).apply {
                    // 错误码和信息只在 HttpErrorUtil 可用时填充
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo<T>(execute)
                        // This branch is only entered when execute succeeded, so the else path
                        // applies: an errorInfo code of -1 becomes 200 with message 成功, and any
                        // other code keeps its own message.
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
                        // On failure the Response carries the exception, and errorInfo's code and
                        // msg are copied unchanged.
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
            throwable.printStackTrace()
            // Any throwable, including one from building or converting, becomes a Response without
            // setCore or setMsg calls.
            Response(null, throwable)
        }
        // Every path yields a response, so resume runs exactly once.
        continuation.resume(response)
    }
}
