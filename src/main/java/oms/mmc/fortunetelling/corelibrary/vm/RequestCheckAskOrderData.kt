/*
 * Runs a blocking OkGo GET for the ask-order check and wraps either the parsed body or the failure
 * in a Response, then resumes the suspended caller with it. Optional params, headers and cache
 * settings are applied before the converter, which turns the raw body into
 * BaseDataBean<AskCheckOrderBean>. When HttpErrorUtil is on the classpath, the Response also gets
 * a code and a message. Every path, thrown errors included, resumes normally, so callers check the
 * Response instead of catching.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.AskCheckOrderBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import java.util.concurrent.TimeUnit

suspend fun requestCheckAskOrderData(url: String,
                                     getParams: HttpParams?,
                                     headers: HttpHeaders?,
                                     isUseCache: Boolean,
                                     cacheKey: String?,
                                     cacheTime: Long?,
                                     responseConverter: Converter<BaseDataBean<AskCheckOrderBean>>): Response<BaseDataBean<AskCheckOrderBean>> = suspendCancellableCoroutine {

    val request = HttpRequests.get<BaseDataBean<AskCheckOrderBean>>(url)
    if (getParams != null) {
        request.params(getParams)
    }
    if (headers != null) {
        request.headers(headers)
    }
    // With caching on, a cached entry is used if present and the network only on a miss. cacheTime
    // defaults to two hours, that is 7,200,000 ms.
    if (isUseCache) {
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        if (cacheKey != null) request.cacheKey(cacheKey)
        if (cacheTime != null) {
            request.cacheTime(cacheTime)
        } else request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    request.converter(responseConverter)
    try {
        // execute() runs synchronously on the calling thread, so the coroutine resumes before this
        // block returns, and no cancellation handler stops the request.
        val response = request.adapt().execute()
        val resp: Response<BaseDataBean<AskCheckOrderBean>>
        if (response.isSuccessful) {
            resp = Response(response.body(), null)

            // 仅在 HttpErrorUtil 类存在时读取错误码和信息
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val httpError = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    resp.core = httpError.code
                    resp.msg = httpError.msg
                } else {
                    // On success, an error code of -1 becomes 200 with "成功". Any other code is
                    // kept with its own message, so code 0 stays 0.
                    resp.core = if (httpError.code != -1) httpError.code else 200
                    resp.msg = if (httpError.code != -1) httpError.msg else "成功"
                }
            }
            it.resume(resp)
        } else {
            // A failure keeps the response's exception and a null body.
            resp = Response(null, response.exception)

            // 仅在 HttpErrorUtil 类存在时读取错误码和信息
            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                val httpError = HttpErrorUtil.getErrorInfo(response)
                if (!response.isSuccessful) {
                    resp.core = httpError.code
                    resp.msg = httpError.msg
                } else {
                    resp.core = if (httpError.code != -1) httpError.code else 200
                    resp.msg = if (httpError.code != -1) httpError.msg else "成功"
                }
            }
            it.resume(resp)
        }
    } catch (e: Throwable) {
        // Anything thrown while building or executing the request still resumes the caller, as a
        // Response with a null body and the throwable.
        e.printStackTrace()
        it.resume(Response(null, e))
    }
}
