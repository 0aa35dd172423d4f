/*
 * Runs an OkGo GET request and wraps the outcome in a Response instead of throwing. Params,
 * headers, optional cache settings and the converter to T are applied in turn. The call then
 * executes synchronously inside suspendCancellableCoroutine. The Response carries either the body
 * or the exception, plus a code and message from HttpErrorUtil when that class is present.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import com.lzy.okgo.OkGo as HttpRequests
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response

suspend inline fun <reified T> getAssessTagHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: ResponseConverter<T>
): Response<T> {
    val getRequest = HttpRequests.get<T>(url)

    params?.run {
        getRequest.params(params)
    }

    headers?.run {
        getRequest.headers(headers)
    }

    if (isUseCache) {
        getRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)

        cacheKey?.run {
            getRequest.cacheKey(cacheKey)
        }

        // A null cacheTime falls back to two hours, which is 7,200,000 milliseconds.
        if (cacheTime == null) {
            getRequest.cacheTime(TimeUnit.HOURS.toMillis(2))
        } else {
            getRequest.cacheTime(cacheTime)
        }
    }

    getRequest.converter(converter)

    return suspendCancellableCoroutine { continuation ->
        var response: Response<T>
        try {
            // execute() is the blocking OkGo call, so the request runs on the thread that calls
            // this function before the continuation resumes.
            val executeResult = getRequest.adapt().execute()
            if (executeResult.isSuccessful) {

                response = Response(executeResult.body(), null)
                // HttpErrorUtil is consulted only when ClassChecker finds its class name;
                // otherwise core and msg keep what the Response constructor gave them.
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(executeResult)
                    if (!executeResult.isSuccessful) {
                        response.run {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        }
                    } else {
                        response.run {
                            // A code of -1 becomes 200 with the fixed success text; a code such as
                            // 404 stays 404 and keeps HttpErrorUtil's message.
                            core = if (errorInfo.code == -1) 200 else errorInfo.code
                            msg =
                                if (errorInfo.code == -1) "成功" else errorInfo.msg
                        }

                    }
                }
            } else {
                var exception = executeResult.exception

                response = Response(null, exception)

                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfo = HttpErrorUtil.getErrorInfo(executeResult)
                    if (!executeResult.isSuccessful) {
                        response.run {
                            core = errorInfo.code
                            msg = errorInfo.msg
                        }
                    } else {
                        response.run {
                            core = if (errorInfo.code == -1) 200 else errorInfo.code
                            msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                        }
                    }
                }

            }

        } catch (e: Throwable) {
            // Any throwable raised inside the try becomes a Response carrying that exception, so
            // none reaches the caller.
            e.printStackTrace()
            response = Response(null, e)

        }

        continuation.resume(response)
    }
}
