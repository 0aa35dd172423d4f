/*
 * Runs a GET through MMCHttp and turns the outcome into a Response<T>. A successful response gives
 * its body, a failed one gives its exception, and a throw during execution gives the caught
 * throwable. Params, headers and cache settings are set on the call before it runs.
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

suspend fun <T> getUserChangeTeacherListDataModel(
        url: String,
        params: HttpParams?,
        headers: HttpHeaders?,
        isUseCache: Boolean = false,
        cacheKey: String? = null,
        cacheTime: Long? = null,
        converter: ResponseConverter<T>? = null,
): oms.mmc.fast.vm.model.Response<T> {
    // Building the call sits outside the try, so an exception here reaches the caller rather than
    // a Response.
    val call = MMCHttp.get<T>(url)
    params?.run { call.params(this) }
    headers?.run { call.headers(this) }
    if (isUseCache) {
        call.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        cacheKey?.run { call.cacheKey(this) }
        // Cache settings apply only when isUseCache is true; without cacheTime an entry lasts
        // TimeUnit.HOURS.toMillis(2) = 7,200,000 ms.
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
                        // A code of -1 is read as no code, so core falls back to 200 and msg to a
                        // fixed success text. Any other code, such as 0, is kept with its msg.
                        core = if (info.code != -1) info.code else 200
                        msg = if (info.code != -1) info.msg else "成功"
                    }
                }
            }
        } else {
            // The body is not passed on here; only the response's exception is carried.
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
        // Only failures from execute and result mapping land here. The Response gets just the
        // throwable and leaves core and msg unset.
        throwable.printStackTrace()
        oms.mmc.fast.vm.model.Response<T>(exception = throwable)
    }
}
