/*
 * Suspends the caller while a GET request is sent through MMCHttp, then resumes with a Response
 * carrying either the converted body or the error. Params and headers are added only when they are
 * non-null. With caching enabled, the cache is tried before the network, and entries expire after
 * cacheTime or after two hours by default. The blocking execute runs on the current thread, and
 * HttpErrorUtil, when present, fills in the response code and message.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fast.vm.model.Response
import app.http.convert.ResponseConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * 同步执行 GET 请求，结果（或异常）包装为 Response 返回
 */
suspend fun <T> requestToolBornModel(
    url:String,
    params:HttpParams?,
    header:HttpHeaders?,
    isUseCache:Boolean,
    cacheKey:String?,
    cacheTime:Long?,
    converter:ResponseConverter<T>
) = suspendCancellableCoroutine<Response<T>> { cancellableContinuation ->
    val request = MMCHttp.get<T>(url)
    params?.let { request.params(params) }
    header?.let { request.headers(it) }
    // When caching is disabled, cacheKey and cacheTime have no effect.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        if (cacheKey != null) {
            request.cacheKey(cacheKey)
        }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // The default lifetime is TimeUnit.HOURS.toMillis(2), which is 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
    }

    var response:Response<T>

    try {
        // The converter parses the body into T, and execute blocks until a result or a failure is
        // available.
        val result = request.converter(converter).adapt().execute()
        val msg: String
        if (result.isSuccessful) {
            response = Response(result.body(), null)
            // Code and message are filled in only when HttpErrorUtil can be found at runtime;
            // otherwise they keep the constructor's values.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                if (!result.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    // A code of -1 on a successful result becomes 200 with the message "成功"; other
                    // codes are copied as is.
                    val code = when (errorInfo.code) {
                        -1 -> 200
                        else -> errorInfo.code
                    }
                    val msg2 = when (errorInfo.code) {
                        -1 -> "成功"
                        else -> {
                            errorInfo.msg
                        }
                    }
                    response.core = code
                    response.msg = msg2
                }
            }
        } else {
            // A failed result gives a null body together with the exception reported by the
            // request.
            response = Response(null, result.exception)
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo2 = HttpErrorUtil.getErrorInfo(result)
                if (!result.isSuccessful) {
                    response.core = errorInfo2.code
                    response.msg = errorInfo2.msg
                } else {
                    val code = when (errorInfo2.code) {
                        -1 -> 200
                        else -> errorInfo2.code
                    }
                    val msg2 = when (errorInfo2.code) {
                        -1 -> {
                            msg = "成功"
                            msg
                        }
                        else -> {
                            msg = errorInfo2.msg
                            msg
                        }
                    }
                    response.core = code
                    response.msg = msg2
                }
            }
        }
        cancellableContinuation.resume(response)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        cancellableContinuation.resume(Response(null, throwable))
    }
}
