/*
 * Issues one HTTP HEAD through OkGo and resumes the suspending caller with a Response. The builder
 * is given params, headers, optional cache settings and the converter, and is then executed on the
 * current thread. Successful calls keep the converted body, failures keep the exception, and
 * thrown errors are wrapped instead of propagating.
 */
package oms.mmc.fast.ext

import app.context.ClassChecker.hasClassName
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as HttpRequests
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response

/**
 * Any null optional argument is left off the request, and the cache arguments matter only when
 * isUseCache is true.
 */
suspend fun headHttpModel(
    url: String,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<Any>
): Response<Any> {
    val head = HttpRequests.head<Any>(url)
    // Resumption happens inside the same block once the blocking call finishes, so the function
    // suspends only for as long as the network call takes.
    return suspendCancellableCoroutine<Response<Any>> { continuation ->
        params?.let { head.params(it) }
        header?.let { head.headers(it) }
        if (isUseCache) {
            // With this mode a stored entry is returned if one is present, and otherwise the
            // network is queried.
            head.cacheMode(com.lzy.okgo.cache.CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { head.cacheKey(it) }
            if (cacheTime != null) {
                head.cacheTime(cacheTime)
            } else {
                // When no cacheTime is supplied, entries expire after two hours, which is
                // 7,200,000 ms.
                head.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        head.converter(converter)
        continuation.resume(
            try {
                val adapt = head.adapt()
                // The call blocks until the server answers or fails, and isSuccessful then chooses
                // which kind of Response is built.
                val apiResponse = adapt.execute()
                if (apiResponse.isSuccessful) {
                    val response = Response(apiResponse.body(), null)
                    // Code and message are only filled in when HttpErrorUtil is on the classpath
                    if (hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        if (!apiResponse.isSuccessful) {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        } else {
                            // For example, a code of -1 yields core 200 with the fixed message,
                            // while a code of 401 yields core 401 with the message from the error
                            // info.
                            response.core =
                                if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg =
                                if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                    response
                } else {
                    val throwable = apiResponse.exception
                    // Failed calls keep no body, only the exception reported by OkGo.
                    val response = Response<Any>(null, throwable)
                    if (hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                        if (!apiResponse.isSuccessful) {
                            response.core = errorInfo.code
                            response.msg = errorInfo.msg
                        } else {
                            response.core =
                                if (errorInfo.code != -1) errorInfo.code else 200
                            response.msg =
                                if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                    response
                }
            } catch (t: Throwable) {
                // Every throwable from adapt, execute or the error lookup is printed and returned
                // inside a Response with a null body.
                t.printStackTrace()
                Response<Any>(null, t)
            }
        )
    }
}
