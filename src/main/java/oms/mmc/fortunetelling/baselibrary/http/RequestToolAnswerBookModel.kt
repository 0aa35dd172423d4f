/*
 * Runs a GET request through MMCHttp inside a suspend block and resumes with a Response holding
 * either the converted body or the failure. Optional params and headers are attached, and with
 * caching on, the request reads the cache first and uses the network only when nothing is cached.
 * execute is a blocking call made inside the block, so the calling thread waits for it to return.
 * When HttpErrorUtil is present at runtime, its code and message are copied onto the Response. Any
 * thrown error is returned as a Response with a null body instead of being rethrown.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * 同步执行 GET 请求，结果（或异常）包装为 Response 返回
 */
suspend fun <T> requestToolAnswerBookModel(
    url:String,
    params:HttpParams?,
    header:HttpHeaders?,
    isUseCache:Boolean,
    cacheKey:String?,
    cacheTime:Long?,
    converter:ResponseConverter<T>
) = suspendCancellableCoroutine<oms.mmc.fast.vm.model.Response<T>> { cancellableContinuation ->
    val request = MMCHttp.get<T>(url)
    params?.let { request.params(params) }
    header?.let { request.headers(it) }
    // With isUseCache false, none of the cache settings below are applied, and cacheKey and
    // cacheTime are ignored.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        if (cacheKey != null) {
            request.cacheKey(cacheKey)
        }
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else {
            // Without a cacheTime, entries last two hours, which is 7,200,000 ms.
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
    }

    var response: oms.mmc.fast.vm.model.Response<T>

    try {
        // The converter turns the raw body into T, and execute returns only when the call has
        // finished or failed.
        val result = request.converter(converter).adapt().execute()
        val msg: String
        if (result.isSuccessful) {
            response = oms.mmc.fast.vm.model.Response(result.body(), null)
            // The check lets this code run without HttpErrorUtil; if that class is missing, core
            // and msg stay as the Response constructor set them.
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                if (!result.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    // On success, an error code of -1 is reported as 200 with the message "成功",
                    // and any other code passes through unchanged.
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
            // On failure, the body is null and the request's exception is kept so the caller can
            // inspect it.
            response = oms.mmc.fast.vm.model.Response(null, result.exception)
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
        cancellableContinuation.resume(oms.mmc.fast.vm.model.Response(null, throwable))
    }
}
