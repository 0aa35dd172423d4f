/*
 * Sends a GET request through OkGo, applying params and headers only when non-null and cache
 * settings only when cacheEnabled is true. The converter turns the body into T, and the result
 * becomes a fast-vm Response with data on success or the call's exception on failure. When the
 * HttpErrorUtil class is found by name, core and msg are filled from its error info. Thrown
 * exceptions are caught and returned inside a Response.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil

import java.util.concurrent.TimeUnit

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpRequests
import oms.mmc.fast.vm.model.Response
import app.http.convert.ResponseConverter

/**
 * 获取问题类型
 */
suspend fun <T> requestAskAiQuestionType(
    url: String,
    httpParams: HttpParams?,
    httpHeaders: HttpHeaders?,
    cacheEnabled: Boolean = false,
    key: String? = null,
    expire: Long? = null,
    converter: ResponseConverter<T>
) : Response<T> {
    val getRequest = HttpRequests.get<T>(url).apply {
        if (httpParams != null) {
            params(httpParams)
        }
        if (httpHeaders != null) {
            headers(httpHeaders)
        }
        // Cache mode reads the cache first and only goes to the network when nothing is cached; a
        // null expire gives two hours.
        if (cacheEnabled) {
            cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            key?.let { cacheKey(it) }
            expire?.let { cacheTime(it) } ?: kotlin.run { cacheTime(TimeUnit.HOURS.toMillis(2)) }
        }
        converter(converter)
    }

    return kotlin.runCatching {
        getRequest.adapt().execute()
    }.mapCatching {
        if (it.isSuccessful) {
            Response(data = it.body(), exception = null).apply {
                // 这里处理服务器返回的错误，从而统一请求后处理，到fast-vm
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    // This mapping runs only when ClassChecker finds the HttpErrorUtil class by
                    // name; otherwise core and msg are not set here.
                    HttpErrorUtil.getErrorInfo(it).let { errorInfo ->
                        if (!it.isSuccessful) {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        }
                        else {
                            core = if (errorInfo.code != -1) errorInfo.code else 200
                            msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                        }
                    }
                }
            }
        }
        else Response<T>(data = null, exception = it.exception).apply {
            // 这里处理服务器返回的错误，从而统一请求后处理，到fast-vm
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                HttpErrorUtil.getErrorInfo(it).let { errorInfo ->
                    if (!it.isSuccessful) {
                        // On a failed call the server's error code and message are copied
                        // unchanged.
                        core = errorInfo.code
                        msg = errorInfo.msg
                    } else {
                        core = if (errorInfo.code != -1) errorInfo.code else 200
                        msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    }
                }
            }
        }
    }.getOrElse {
        // Stack trace is printed and the exception returned with null data instead of rethrown.
        it.printStackTrace()
        Response<T>(data = null, exception = it)
    }
}
