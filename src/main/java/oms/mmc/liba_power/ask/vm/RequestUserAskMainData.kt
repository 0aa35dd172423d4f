/*
 * Runs a blocking OkGo GET for the ask main data inside suspendCancellableCoroutine and always
 * resumes with a Response, never with an exception. Callers supply the URL, parameters, headers,
 * cache settings and converter. Because execute() blocks, the thread running the coroutine waits
 * for the whole network call.
 */
package oms.mmc.liba_power.ask.vm

import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskMainBean
import app.http.convert.ResponseConverter
import app.context.ClassChecker

suspend fun requestUserAskMainData(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<BaseDataBean<AskMainBean>>
): Response<BaseDataBean<AskMainBean>> =
    suspendCancellableCoroutine { continuation: CancellableContinuation<Response<BaseDataBean<AskMainBean>>> ->
        val request = MMCHttp.get<BaseDataBean<AskMainBean>>(url)

        // Null params or headers are skipped, leaving the request without them.
        params?.let { request.params(it) }
        headers?.let { request.headers(it) }

        // With caching on, a stored copy is served if present; a null cacheTime means 7,200,000
        // ms, two hours.
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { request.cacheKey(it) }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // 如果没有传入缓存时间，使用默认的 2 小时缓存
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }

        request.converter(converter)
        try {
            val response = request.adapt().execute()
            if (response.isSuccessful) {
                val wrapped = Response(response.body(), null)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    // Since isSuccessful is true here, core is errorInfo.code unless it is -1,
                    // which becomes 200; for example, -1 gives 200 with the success text, while a
                    // code of 3 stays 3 with its own message.
                    wrapped.core = if (!response.isSuccessful) errorInfo.code else (errorInfo.code.takeIf { it != -1 } ?: 200)
                    wrapped.msg = if (!response.isSuccessful) errorInfo.msg else (if (errorInfo.code != -1) errorInfo.msg else "成功")
                }
                continuation.resume(wrapped)
            } else {
                val errorResult = Response<BaseDataBean<AskMainBean>>(null, response.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    // isSuccessful is false here, so core and msg are taken straight from
                    // HttpErrorUtil.
                    errorResult.core = if (!response.isSuccessful) errorInfo.code else (errorInfo.code.takeIf { it != -1 } ?: 200)
                    errorResult.msg = if (!response.isSuccessful) errorInfo.msg else (if (errorInfo.code != -1) errorInfo.msg else "成功")
                }
                continuation.resume(errorResult)
            }
        } catch (e: Throwable) {
            // Thrown errors are printed and returned as a Response holding a null body and the
            // throwable.
            e.printStackTrace()
            continuation.resume(Response<BaseDataBean<AskMainBean>>(null, e))
        }
    }
