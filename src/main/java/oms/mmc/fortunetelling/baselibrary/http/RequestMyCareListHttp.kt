/*
 * Sends one GET request through OkGo, parses the body with the given converter and returns the
 * outcome as a Response instead of throwing. Params and headers are added only when non-null, and
 * caching applies only when isUseCache is set. A successful call carries the body, while a failed
 * one carries a null body and the call's exception. Either may then get a code and message from
 * HttpErrorUtil.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as NetClient
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker
import java.util.concurrent.TimeUnit

suspend fun <T : Any> requestMyCareList(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<T>
): Response<T> {
    val request = NetClient.get<T>(url)
        .apply {
            params?.let {
                params(it)
            }
            headers?.let {
                headers(it)
            }
            if (isUseCache) {
                // IF_NONE_CACHE_REQUEST serves a cached copy when one exists and goes to the
                // network only when none does.
                cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                cacheKey?.let {
                    cacheKey(it)
                }
                if (cacheTime != null) {
                    cacheTime(cacheTime)
                } else {
                    // Without an explicit cacheTime, entries expire after two hours, which is
                    // 7,200,000 ms.
                    cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }
            converter(converter)
        }
    return try {
        // adapt().execute() runs the call synchronously on the current thread and returns the
        // converted response.
        val response = request.adapt().execute()
        val res = if (response.isSuccessful()) {
            Response<T>(response.body()).also {
                // Error info is only applied when HttpErrorUtil is on the classpath
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful()) {
                        it.core = errorInfo.code
                        it.msg = errorInfo.msg
                    } else {
                        // An error code of -1 falls back to 200 with the message 成功. Any other
                        // code is kept with its message, so a code of 0 stays 0.
                        it.core = if (errorInfo.code != -1) errorInfo.code else 200
                        it.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
            }
        } else {
            Response<T>(null, response.exception).also {
                // Error info is only applied when HttpErrorUtil is on the classpath
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful()) {
                        // On a failed call, the code and message from HttpErrorUtil are copied
                        // onto the Response unchanged.
                        it.core = errorInfo.code
                        it.msg = errorInfo.msg
                    } else {
                        it.core = if (errorInfo.code != -1) errorInfo.code else 200
                        it.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
            }
        }
        res
    } catch (e: Throwable) {
        e.printStackTrace()
        // The exception is printed and returned inside the Response rather than rethrown, so
        // callers must check its exception field instead of catching.
        Response(exception = e)
    }
}
