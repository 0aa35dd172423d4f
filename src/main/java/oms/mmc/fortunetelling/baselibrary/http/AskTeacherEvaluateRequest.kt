/*
 * Executes a single OkGo GET synchronously within a cancellable coroutine and resumes with a
 * Response instead of throwing. The request first receives the optional params and headers, then
 * the cache policy, then the converter, and only then is executed. Its result is wrapped as body
 * or exception. HttpErrorUtil, when the class can be found, supplies the code and message.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as RequestFactory
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit

/**
 * 问一问老师评价
 */
suspend inline fun <reified T> askTeacherEvaluateRequest(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>
) = suspendCancellableCoroutine<Response<T>> { cont ->
    val request = RequestFactory.get<T>(url).apply {
        // When params or headers are null, nothing is set and the request keeps its defaults.
        params?.let {
            this.params(it)
        }
        headers?.let {
            this.headers(it)
        }
        if (isUseCache) {
            // A cached entry is used if one exists and the network otherwise; cacheKey and
            // cacheTime matter only when isUseCache is true.
            cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { this.cacheKey(it) }
            if (cacheTime != null) {
                this.cacheTime(cacheTime)
            } else {
                // The fallback lifetime is two hours, so TimeUnit gives 7,200,000 ms.
                this.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        // The converter produces the T carried in the Response body.
        converter(converter)
    }
    runCatching {
        // Error info handling runs inside the guarded block so any failure resumes with an error response
        val response = request.adapt().execute()
        // On success the body is kept with no error; otherwise the body is null and OkGo's
        // exception is kept.
        if (response.isSuccessful) {
            val data = Response<T>(response.body(), null)
            // Without a class of this name, according to ClassChecker, core and msg stay at their
            // Response defaults.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    data.core = errorInfo.getCode()
                    data.msg = errorInfo.getMsg()
                } else {
                    // Code -1 maps to 200 with "成功"; any other code, for example 404, is copied
                    // together with its message.
                    data.core = if (errorInfo.getCode() != -1) errorInfo.getCode() else 200
                    data.msg = if (errorInfo.getCode() != -1) errorInfo.getMsg() else "成功"
                }
            }
            cont.resume(data)
        } else {
            val data = Response<T>(null, response.exception)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    data.core = errorInfo.getCode()
                    data.msg = errorInfo.getMsg()
                } else {
                    data.core = if (errorInfo.getCode() != -1) errorInfo.getCode() else 200
                    data.msg = if (errorInfo.getCode() != -1) errorInfo.getMsg() else "成功"
                }
            }
            cont.resume(data)
        }
    }.onFailure { throwable ->
        throwable.printStackTrace()

        // A throwable from execution or mapping is printed and returned as a Response with a null
        // body, so callers test for an error instead of catching.
        cont.resume(Response<T>(null, throwable))
    }
}
