/*
 * Runs one GET request through OkGo and suspends the caller until a Response is ready. Optional
 * params and headers are attached first. Cache settings apply only when isUseCache is true. The
 * supplied converter turns the body into T. A successful call yields a Response holding the body,
 * and a failed one a Response holding the exception. When ClassChecker reports HttpErrorUtil
 * present, core and msg are filled from it. Anything thrown while executing is caught and returned
 * as a Response carrying that error, not rethrown.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as HttpRequests
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker

/**
 * GET 请求，可选缓存，结果包装为 Response
 */
suspend fun <T> requestToolWuXingHttp(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>
): Response<T> {
    val requestGet = HttpRequests.get<T>(url)
    return suspendCancellableCoroutine<Response<T>> { continuation ->
        params?.let {
            requestGet.params(it)
        }
        headers?.let {
            requestGet.headers(it)
        }
        requestGet.apply {
            if (isUseCache) {
                // With this mode OkGo serves a copy stored under the cache key if one exists, and
                // only otherwise goes to the network.
                cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                cacheKey?.let {
                    cacheKey(it)
                }
                // A null cacheTime falls back to two hours, which is 7,200,000 ms.
                cacheTime?.let {
                    cacheTime(it)
                } ?: cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        // converter
        requestGet.converter(converter)
        try {
            // execute() runs synchronously, so the result is built and the continuation resumed
            // before this block returns.
            val result = requestGet.adapt()
                .execute().run {
                    // 成功
                    if (isSuccessful) {
                        val response = Response(body(), null)
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(this)
                            if (!isSuccessful) {
                                response.core = errorInfo.code
                                response.msg = errorInfo.msg
                            } else {
                                // An HttpErrorUtil code of -1 becomes core 200 with msg "成功"; any
                                // other code, such as 0, is copied along with its own message.
                                response.core = if (errorInfo.code != -1) errorInfo.code else 200
                                response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                            }
                        }
                        response
                    } else {
                        val response = Response<T>(null, exception)
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(this)
                            if (!isSuccessful) {
                                // On failure the body stays null, and core and msg take
                                // HttpErrorUtil's values as they are.
                                response.core = errorInfo.code
                                response.msg = errorInfo.msg
                            } else {
                                response.core = if (errorInfo.code != -1) errorInfo.code else 200
                                response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                            }
                        }
                        response
                    }
                }
            continuation.resume(result)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The caught error goes into the Response's error slot with a null body, so callers
            // check the Response instead of catching.
            continuation.resume(Response<T>(null, e))
        }
    }
}
