/*
 * Builds an OkGo POST from optional params, headers and cache settings, runs it through the given
 * converter, and wraps the outcome in a Response that carries either the body or the error, plus
 * core and msg. Successful and failed responses take separate branches. Any exception thrown along
 * the way becomes a Response with a null body.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import java.util.concurrent.TimeUnit

/**
 * 标准post请求
 * @param url 链接
 * @param params 请求参数
 * @param header head
 * @param isUseCache 是否使用缓存
 * @param cacheKey 缓存key
 * @param cacheTime 缓存时间
 * @param converter 响应转换器
 */
suspend fun <T> postHttpModel(
    url: String,
    params: HttpParams?,
    header: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>
): oms.mmc.fast.vm.model.Response<T> {
    val request = OkGo.post<T>(url)
    params?.let { it ->
        request.params(it)
    }
    header?.let {
        request.headers(it)
    }
    // With caching on, a cached copy is served when one exists, and the network is hit only when
    // there is none.
    if (isUseCache) {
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
    return try {
        // Anything thrown while executing or converting is caught below and returned as an error
        // Response.
        val result: app.http3.ApiResponse<T> = request.adapt().execute()
        if (result.isSuccessful) {
            val success =
                oms.mmc.fast.vm.model.Response<T>(
                    result.body(),
                    null
                )
            // core and msg are filled only when this class-name check passes; otherwise they stay
            // as the constructor leaves them.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                if (!result.isSuccessful) {
                    success.core = errorInfo.code
                    success.msg = errorInfo.msg
                } else {
                    // A code of -1 from HttpErrorUtil is read as no error, so core becomes 200 and
                    // msg becomes 成功.
                    success.core = if (errorInfo.code != -1) errorInfo.code else 200
                    success.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }
            success
        } else {
            // The failed Response keeps the result's exception, which may be null, beside a null
            // body.
            val error: Throwable? = result.exception
            val response =
                oms.mmc.fast.vm.model.Response<T>(
                    null,
                    error
                )
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                if (!result.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }
            response
        }
    } catch (error: Throwable) {
        // In this path core and msg are never set; only the caught throwable is returned.
        error.printStackTrace()
        oms.mmc.fast.vm.model.Response(
            null, // 返回错误指定泛型的T结果
            error // 返回错误的异常原因
        )
    }
}
