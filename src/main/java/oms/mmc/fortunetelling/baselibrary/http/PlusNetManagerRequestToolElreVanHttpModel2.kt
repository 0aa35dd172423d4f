/*
 * Runs one OkGo GET request for type T from a suspending call and returns the outcome as a
 * Response. The constructor holds the URL, the optional params and headers, the cache settings and
 * the Converter. invoke builds the request from these and executes it synchronously. It then
 * resumes the continuation with the body on success, with the request's exception on failure, or
 * with any thrown error. When HttpErrorUtil is reported present, core and msg are filled from its
 * error info.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import com.lzy.okgo.OkGo
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit

/**
 * cacheKey and cacheTime are read only when isUseCache is true; converter turns the raw response
 * into T.
 */
class PlusNetManagerRequestToolElreVanHttpModel2<T>(
    private val url: String,
    private val params: HttpParams?,
    private val headers: HttpHeaders?,
    private val isUseCache: Boolean,
    private val cacheKey: String?,
    private val cacheTime: Long?,
    private val converter: Converter<T>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Response<T> {
        // execute() runs synchronously, so the continuation is resumed before this block returns
        // and the suspension ends straight away.
        return suspendCancellableCoroutine<Response<T>> { cont ->
            val it = OkGo.get<T>(url)
            params?.let { p -> it.params(p) }
            headers?.let { h -> it.headers(h) }

            if (isUseCache) {
                // With caching on, an existing cache entry is used, and the network is called only
                // when none exists.
                it.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    it.cacheKey(cacheKey)
                }
                // Without an explicit cacheTime the entry lives two hours:
                // TimeUnit.HOURS.toMillis(2) = 7,200,000 ms.
                cacheTime?.let { ct ->
                    it.cacheTime(ct)
                } ?: it.cacheTime(TimeUnit.HOURS.toMillis(2))
            }

            it.converter(converter)
            try {
                val apiResponse = it.adapt()
                    .execute()

                if (apiResponse.isSuccessful) {
                    val response = Response<T>(apiResponse.body(), null)
                    //如果有okGo-utils，尝试获取okGo-utils中异常信息
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        // errorInfo overwrites core and msg only when the HttpErrorUtil class name
                        // is reported present; otherwise these fields are left as constructed.
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        if (!apiResponse.isSuccessful()) {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        } else {
                            // Example: errorInfo.code -1 gives core 200 and the fixed success
                            // text; code 500 gives core 500 with errorInfo.msg.
                            response.core =
                                if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg =
                                if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                    cont.resume(response)
                } else {
                    // On failure the body is null and the request's exception is carried in the
                    // Response.
                    val throwable = apiResponse.exception
                    val response = Response<T>(null, throwable)
                    //如果有okGo-utils，尝试获取okGo-utils中异常信息
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        if (!apiResponse.isSuccessful()) {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        } else {
                            response.core =
                                if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg =
                                if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                    cont.resume(response)
                }
            } catch (e: Throwable) {
                // Any exception thrown while building or executing the request is printed and
                // returned inside a Response rather than propagated.
                e.printStackTrace()
                cont.resume(Response<T>(null, e))
            }
        }
    }
}
