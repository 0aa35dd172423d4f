/*
 * Runs one GET request through OkGo and suspends until it finishes, then returns the outcome
 * wrapped in a Response. Optional params, headers and cache settings are applied to the request
 * first, and the converter turns the body into T. Success, HTTP failure and a thrown error each
 * resume the coroutine with a Response, so callers check its data and error rather than catching
 * exceptions.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpRequests

suspend fun <T> requestUserAskQuestionDetailHttp(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>
): Response<T> {
    // The request is built outside the suspend block and configured inside it, before adapt()
    // runs.
    val request = HttpRequests.get<T>(url)
    return suspendCancellableCoroutine { continuation ->
        if (params != null) {
            request.params(params)
        }
        if (headers != null) {
            request.headers(headers)
        }
        // With caching on, IF_NONE_CACHE_REQUEST uses a cached entry when one exists and goes to
        // the network otherwise.
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            if (cacheKey != null) {
                request.cacheKey(cacheKey)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // The default lifetime is 2 hours, which is 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        try {
            val call = request.adapt()
            // execute() is synchronous, so the calling thread blocks until the response or failure
            // arrives.
            val r = call.execute()
            if (r.isSuccessful) {
                val data = r.body()
                // On success the body goes in as data with no error, and core and msg are filled
                // only if HttpErrorUtil is present.
                val response = Response(data, null).apply {
                    // Error details are only read when HttpErrorUtil is on the classpath
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(r)
                        if (!r.isSuccessful) {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        } else {
                            // An error code of -1 means none was found, so core falls back to 200
                            // with a fixed message; any other code is kept along with its message.
                            core = if (errorInfo.code != -1) errorInfo.code else 200
                            msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                }
                continuation.resume(response)
            } else {
                val e = r.exception
                // On failure data is null and the call's own exception is carried along, with core
                // and msg taken from HttpErrorUtil.
                val response = Response<T>(null, e).apply {
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(r)
                        if (!r.isSuccessful) {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        } else {
                            core = if (errorInfo.code != -1) errorInfo.code else 200
                            msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                }
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            // Anything thrown while adapting, executing or reading error info is logged and still
            // returned as a Response with null data.
            e.printStackTrace()
            continuation.resume(Response(null, e))
        }
    }
}
