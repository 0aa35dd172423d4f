/*
 * Runs one OkGo GET as a suspend call and returns a Response holding either the converted body or
 * the exception. Optional params, headers and cache settings are applied before execute(), and the
 * continuation is resumed exactly once with the outcome.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker

internal suspend fun <T> requestRookieGuide(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>
): Response<T> {
    val request = OkGo.get<T>(url)
    return suspendCancellableCoroutine { continuation ->
        if (params != null) {
            request.params(params)
        }
        if (headers != null) {
            request.headers(headers)
        }
        if (isUseCache) {
            // Uses the cache when an entry exists, otherwise the network.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // Default lifetime is two hours, that is 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        continuation.resume(
            try {
                // execute() blocks the current thread until the response or an exception arrives.
                val response = request.adapt().execute()

                if (response.isSuccessful) {
                    val body = response.body()
                    Response(body, null).apply {
                        // Without HttpErrorUtil on the classpath, core and msg stay as the
                        // constructor set them.
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val error = HttpErrorUtil.getErrorInfo(response)
                            if (!response.isSuccessful) {
                                core = error.code
                                msg = error.msg
                            } else {
                                // isSuccessful is true here, so code -1 becomes 200 with the
                                // success text; any other code, e.g. 0, is kept with its own
                                // message.
                                core = if (error.code != -1) error.code else 200
                                msg = if (error.code != -1) error.msg else "成功"
                            }
                        }
                    }
                } else {
                    val exception = response.exception
                    Response<T>(null, exception).apply {
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val error = HttpErrorUtil.getErrorInfo(response)
                            // isSuccessful is false here, so code and message come straight from
                            // the error info.
                            if (!response.isSuccessful) {
                                core = error.code
                                msg = error.msg
                            } else {
                                core = if (error.code != -1) error.code else 200
                                msg = if (error.code != -1) error.msg else "成功"
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from execution or conversion becomes a body-less Response, so
                // callers never see it thrown.
                e.printStackTrace()
                Response<T>(null, e)
            }
        )
    }
}
