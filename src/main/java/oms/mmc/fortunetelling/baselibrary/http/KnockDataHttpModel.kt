/*
 * Builds an OkGo GET request from the url, the optional params and headers, the optional cache
 * settings and a converter, then runs it and wraps the result in a Response. A failed call gives a
 * null body plus the call's exception. A successful call carries the converted body. When
 * HttpErrorUtil is present, its code and message fill core and msg.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit

/**
 * 发起 GET 请求并包装为 Response
 * isUseCache 是否使用缓存
 */
suspend fun getHttpModelKnockData(
    url: String,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<Any>
): Response<*> {
    val request = HttpClient.get<Any>(url)
    params?.let {
        request.params(it)
    }
    header?.let {
        request.headers(it)
    }

    if (isUseCache) {// 需要缓存
        // Set only when isUseCache is true. This mode serves a cached entry if one exists and
        // otherwise goes to the network.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.let {
            request.cacheKey(it)
        }
        cacheTime?.let {
            // A null cacheTime falls back to two hours, which is 7,200,000 ms.
            request.cacheTime(it)
        } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(converter)

    try {
        // execute runs the call synchronously, so a failure shows up either as a thrown error or
        // as an unsuccessful response.
        val apiResponse = request.adapt().execute()
        if (!apiResponse.isSuccessful) {
            val exception = apiResponse.exception
            val response = Response<Any>(
                null,
                exception
            )
            // The class check guards the reference to HttpErrorUtil. If the check fails, core and
            // msg are not set here.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
                if (!apiResponse.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }
            return response
        }
        val body = apiResponse.body()
        val response = Response<Any>(body, null)
        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
            val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)
            if (!apiResponse.isSuccessful) {
                response.core = errorInfo.code
                response.msg = errorInfo.msg
            } else {
                // Error code -1 becomes core 200 with msg "成功". Any other code, such as 0, is
                // copied along with its message.
                response.core = if (errorInfo.code != -1) errorInfo.code else 200
                response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
            }
        }
        return response
    } catch (e: Throwable) {
        e.printStackTrace()
        // A thrown error is printed and returned as the Response error with a null body. core and
        // msg stay unset on this path.
        return Response<Any>(null, e)
    }
}
