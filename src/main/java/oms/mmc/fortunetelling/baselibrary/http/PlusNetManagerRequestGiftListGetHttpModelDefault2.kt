/*
 * Runs one OkGo GET and hands its outcome to a coroutine as a Response rather than throwing.
 * Params, headers, cache settings and the converter are applied first. Then execute() runs
 * synchronously inside suspendCancellableCoroutine, so the calling thread blocks until the call
 * ends. On success the body is filled in, and on failure the exception is. HttpErrorUtil, when
 * present, supplies the code and message.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun <T : Any> requestGiftListGetHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>,
): Response<T> {
    val request = HttpClient.get<T>(url)
    if (params != null) request.params(params)
    if (headers != null) request.headers(headers)
    if (isUseCache) {
        // With caching on, OkGo serves a stored response if one exists and otherwise goes to the
        // network.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        if (cacheKey != null) {
            request.cacheKey(cacheKey)
        }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // 默认2小时缓存
            request.cacheTime(TimeUnit.HOURS.toMillis(2L))
        }
    }
    // The converter is set before execution and turns the raw body into T.
    request.converter(converter)
    return suspendCancellableCoroutine { continuation ->
        try {
            val apiResponse = request.adapt().execute()
            if (apiResponse.isSuccessful) {
                val response = Response<T>(apiResponse.body(), null)
                // This mapping runs only if HttpErrorUtil is found at runtime; otherwise core and
                // msg keep their Response defaults.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val httpError = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (!apiResponse.isSuccessful) {
                        response.core = httpError.code
                        response.msg = httpError.msg
                    } else {
                        // A code of -1 becomes 200 with msg 成功; any other code, such as 0, is kept
                        // along with its own message.
                        response.core = if (httpError.code != -1) httpError.code else 200
                        response.msg = if (httpError.code != -1) httpError.msg else "成功"
                    }
                }
                continuation.resume(response)
            } else {
                // On the failure path the body is null, and the request's exception is carried
                // instead.
                val response = Response<T>(null, apiResponse.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val httpError = HttpErrorUtil.getErrorInfo(apiResponse)
                    if (!apiResponse.isSuccessful) {
                        response.core = httpError.code
                        response.msg = httpError.msg
                    } else {
                        response.core = if (httpError.code != -1) httpError.code else 200
                        response.msg = if (httpError.code != -1) httpError.msg else "成功"
                    }
                }
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Every throwable, including converter errors, is logged and returned as a Response
            // with a null body, so the coroutine never resumes with an exception.
            continuation.resume(Response<T>(null, e))
        }
    }
}
