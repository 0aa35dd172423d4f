/*
 * Runs a GET request through OkGo and wraps the outcome in a Response. Parameters, headers,
 * optional caching and the response converter are set on the request first. Then execute blocks
 * until an answer arrives, and the coroutine is resumed once with either the converted body or the
 * exception. When HttpErrorUtil is on the classpath, its code and message are copied into the
 * Response.
 */
package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker

/**
 * 执行 GET 请求并封装结果
 */
suspend fun <T> requestHttpModel(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<T>
):Response<T> {
    val request = OkGo.get<T>(url)
    val finalRequestI = request
    return suspendCancellableCoroutine { continuation ->
        params?.let {
            finalRequestI.params(it)
        }
        headers?.let{
            finalRequestI.headers(it)
        }
        // With caching on, a stored response is used when one exists, and the network is used only
        // otherwise.
        if (isUseCache) {
            finalRequestI.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                finalRequestI.cacheKey(it)
            }
            if (cacheTime != null) {
                finalRequestI.cacheTime(cacheTime)
            } else {
                // The default cache lifetime is two hours, which is 7,200,000 ms.
                finalRequestI.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        finalRequestI.converter(converter)

        val result = try {
            val response = finalRequestI.adapt().execute()
            if (response.isSuccessful) {
                val responseTemp = Response<T>(response.body(), null)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        // A code of -1 from HttpErrorUtil is replaced by 200 and "成功". Any other
                        // code, for example 0 with "ok", is kept as it is.
                        responseTemp.core = if (errorInfo.code != -1) errorInfo.code else 200
                        responseTemp.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        responseTemp.core = errorInfo.code
                        responseTemp.msg = errorInfo.msg
                    }
                }
                responseTemp
            } else {
                val responseTemp = Response<T>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    if (response.isSuccessful) {
                        responseTemp.core = if (errorInfo.code != -1) errorInfo.code else 200
                        responseTemp.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                    } else {
                        responseTemp.core = errorInfo.code
                        responseTemp.msg = errorInfo.msg
                    }
                }
                responseTemp
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Response<T>(null, e)
        }
        continuation.resume(result)
    }

}
