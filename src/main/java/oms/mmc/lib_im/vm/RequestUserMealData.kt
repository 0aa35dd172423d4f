/*
 * Runs one OkGo GET request inside a cancellable coroutine and turns the outcome into a Response
 * that holds either the parsed body or an exception. Params, headers and optional cache settings
 * are applied first. The call then executes synchronously on the calling thread, so callers such
 * as requestPayAskDataResult switch to Dispatchers.IO. A thrown error is also resumed as a
 * Response rather than rethrown.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend fun requestUserMealData(
    url: String,
    params: HttpParams? = null,
    headers: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseConverter<BaseDataBean<AskPayAllBean>>
): Response<BaseDataBean<AskPayAllBean>> = suspendCancellableCoroutine {

    val request = HttpClient.get<BaseDataBean<AskPayAllBean>>(url)

    params?.let { request.params(it) }
    headers?.let { request.headers(it) }

    if (isUseCache) {
        // Serves a cached entry when one exists and otherwise requests the network.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)

        cacheKey?.let { request.cacheKey(it) }

        if (cacheTime != null)
            // Without a cacheTime, entries last two hours, which is 7,200,000 ms.
            request.cacheTime(cacheTime)
        else
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
    }

    request.converter(converter)

    try {
        val execute = request.adapt().execute()

        if (execute.isSuccessful) {
            val response = Response(execute.body(), null)

            // Code and message are only filled in when HttpErrorUtil is on the classpath
            val hasClassName = ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")
            if (hasClassName) {
                val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                if (!execute.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    // An error code of -1 is replaced by 200 with a fixed success message. Any
                    // other code, for example 0, is kept along with its message.
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }

            it.resume(response)

        } else {
            // The body is null here, and the exception from the failed execute is carried instead.
            val response = Response<BaseDataBean<AskPayAllBean>>(null, execute.exception)

            val hasClassName = ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")
            if (hasClassName) {
                val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                if (!execute.isSuccessful) {
                    response.core = errorInfo.code
                    response.msg = errorInfo.msg
                } else {
                    response.core = if (errorInfo.code != -1) errorInfo.code else 200
                    response.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                }
            }

            it.resume(response)
        }
    } catch (e: Throwable) {
        e.printStackTrace()

        // Errors come back as a Response with a null body instead of being rethrown to the caller.
        it.resume(Response(null, e))
    }
}
