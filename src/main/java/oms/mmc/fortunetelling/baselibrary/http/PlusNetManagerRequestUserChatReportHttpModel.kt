/*
 * Issues one GET request via OkGo and wraps the outcome in a Response that carries either the
 * converted body or an exception. Non-null params and headers are attached first. Caching is
 * applied only when isUseCache is true, and the caller's converter builds T. After the blocking
 * execute call, core and msg are set from HttpErrorUtil only if ClassChecker reports the class as
 * present.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker

internal suspend fun <T : Any> requestUserChatReportHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>
): Response<T> {
    val request = OkGo.get<T>(url)
        params?.let { request.params(it) }
        headers?.let { request.headers(it) }
        if (isUseCache) {
            // Returns a cached entry when there is one under the key and hits the network only
            // when there is none.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let { request.cacheKey(it) }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // With no cacheTime passed, cached entries expire after two hours, which is
                // 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }

        request.converter(converter)
        return try {
            // The call runs synchronously, and the current thread waits until the converted
            // response or an error arrives.
            val it1 = request.adapt().execute()
            if (it1.isSuccessful()) {
                val response = Response(it1.body(), null)

                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfoViewModel =
                        HttpErrorUtil.getErrorInfo(it1)
                    if (!it1.isSuccessful()) {
                        response.core = errorInfoViewModel.code
                        response.msg = errorInfoViewModel.msg
                    } else {
                        // A code of -1 from getErrorInfo is turned into 200, so a successful call
                        // without a code still reports 200.
                        response.core = if (errorInfoViewModel.code != -1) errorInfoViewModel.code else 200
                        response.msg =
                            if (errorInfoViewModel.code != -1) errorInfoViewModel.msg else "成功"
                    }
                }

                response
            } else {
                // On failure, the library's exception is kept and the body is null.
                val response = Response<T>(null, it1.exception)
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val errorInfoViewModel =
                        HttpErrorUtil.getErrorInfo(it1)
                    if (!it1.isSuccessful()) {
                        response.core = errorInfoViewModel.code
                        response.msg = errorInfoViewModel.msg
                    } else {
                        response.core = if (errorInfoViewModel.code != -1) errorInfoViewModel.code else 200
                        response.msg =
                            if (errorInfoViewModel.code != -1) errorInfoViewModel.msg else "成功"
                    }

                }
                response
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Any throwable from executing or converting is caught here, with core and msg not
            // set, so callers get only the exception.
            Response(null, ex)
        }
}
