/*
 * Runs a blocking OkGo GET inside a suspendable call and resumes with a Response wrapper rather
 * than throwing. Optional params and headers are attached first. When caching is enabled, the
 * request uses IF_NONE_CACHE_REQUEST with an optional key and lifetime. The converter turns the
 * body into T. If HttpErrorUtil is present, its code and message fill in core and msg.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun <T> getHttpModel(url: String,
                             params: HttpParams?,
                             headers: HttpHeaders?,
                             isUseCache: Boolean,
                             cacheKey: String?,
                             cacheTime: Long?,
                             converter: Converter<T>
): Response<T> {
    return suspendCancellableCoroutine { continuation ->

        val request = OkGo.get<T>(url)
        if (params != null) {
            request.params(params)
        }
        if (headers != null) {
            request.headers(headers)
        }

        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // Without a given cacheTime, entries last two hours, which is 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)

        try {
            // execute() blocks the calling thread until the call ends, and cancelling the
            // coroutine does not interrupt it here.
            val response = request.adapt().execute()

            if (response.isSuccessful) {
                // On success the converted body is kept and the exception slot stays null.
                val result = Response<T>(response.body(), null)
                // Error details are only filled in when HttpErrorUtil is on the classpath
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val error = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = error.code
                        result.msg = error.msg
                    } else {
                        // A code of -1 is taken as no error info, so the result is marked 200 with
                        // a success message; any other code and its message are copied as they
                        // are.
                        result.core = if (error.code != -1) error.code else 200
                        result.msg = if (error.code != -1) error.msg else "成功"
                    }

                }
                continuation.resume(result)
            } else {
                // On failure the body is null and OkGo's exception is kept, so callers can inspect
                // the cause.
                val result = Response<T>(null, response.exception)

                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val error = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        result.core = error.code
                        result.msg = error.msg
                    } else {
                        result.core = if (error.code != -1) error.code else 200
                        result.msg = if (error.code != -1) error.msg else "成功"
                    }

                }
                continuation.resume(result)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            // A throw from building, adapting or executing the request ends as a Response holding
            // only that throwable.
            continuation.resume(Response<T>(null, e))
        }
    }
}
