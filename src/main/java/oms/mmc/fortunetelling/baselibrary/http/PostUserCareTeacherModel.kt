/*
 * Sends a POST through MMCHttp and returns a Response<T>: the body when the response succeeds, its
 * exception when it does not, or any throwable raised during execution. Params and headers default
 * to null and are skipped when absent. Cache options are set before the call executes.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.context.ClassChecker
import app.http.convert.ResponseConverter
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit

suspend fun <T> postUserCareTeacherModel(
        url: String,
        params: HttpParams? = null,
        headers: HttpHeaders? = null,
        isUseCache: Boolean = false,
        cacheKey: String? = null,
        cacheTime: Long? = null,
        converter: ResponseConverter<T>? = null,
): oms.mmc.fast.vm.model.Response<T> {
    // The call is built before the try, so errors while configuring it propagate to the caller.
    val call = MMCHttp.post<T>(url)
    params?.run { call.params(this) }
    headers?.run { call.headers(this) }
    if (isUseCache) {
        call.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.run { call.cacheKey(this) }
        // A null cacheTime means a two-hour lifetime, 2 × 3,600,000 ms = 7,200,000 ms; none of
        // this runs unless isUseCache is true.
        if (cacheTime != null) call.cacheTime(cacheTime) else call.cacheTime(TimeUnit.HOURS.toMillis(2))
    }
    call.converter(converter)
    return try {
        val response = call.adapt().execute()
        if (response.isSuccessful) {
            oms.mmc.fast.vm.model.Response(response.body()).apply {
                // Code and message are only filled in when HttpErrorUtil is available at runtime
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        core = info.code
                        msg = info.msg
                    } else {
                        // HttpErrorUtil returning -1 is read as no code, which gives core 200 and
                        // a fixed success msg. Any other value, e.g. 1, is kept together with its
                        // msg.
                        core = if (info.code != -1) info.code else 200
                        msg = if (info.code != -1) info.msg else "成功"
                    }
                }
            }
        } else {
            // On failure no body is forwarded; the Response holds response.exception for the
            // caller to inspect.
            oms.mmc.fast.vm.model.Response<T>(exception = response.exception).apply {
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    val info = HttpErrorUtil.getErrorInfo(response)
                    if (!response.isSuccessful) {
                        core = info.code
                        msg = info.msg
                    } else {
                        core = if (info.code != -1) info.code else 200
                        msg = if (info.code != -1) info.msg else "成功"
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // The stack trace is only printed. The returned Response carries the throwable but no
        // body, core or msg.
        throwable.printStackTrace()
        oms.mmc.fast.vm.model.Response<T>(exception = throwable)
    }
}
