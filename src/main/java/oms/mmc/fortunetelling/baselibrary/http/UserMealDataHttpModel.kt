/*
 * Loads user meal data with an OkGo GET and converts the result into a Response that a coroutine
 * can await. Setup attaches the optional params and headers, the cache rules and the converter.
 * The request is executed synchronously within suspendCancellableCoroutine. The outcome is wrapped
 * in a Response, and core and msg are taken from HttpErrorUtil when its class check succeeds. The
 * caller is resumed from either the result path or the exception path.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import app.context.ClassChecker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * @className UserMealDataHttpModel
 * @describe 用户套餐数据 http 模型封装
 **/
suspend inline fun <reified T> userMealDataHttpModel(
    url: String,
    params: HttpParams?,
    headers: HttpHeaders?,
    isUseCache: Boolean,
    cacheKey: String?,
    cacheTime: Long?,
    converter: Converter<T>
): Response<T> {
    // This block runs the blocking execute() on the current thread, so callers should pick the
    // dispatcher deliberately.
    return suspendCancellableCoroutine { continuation ->
        OkGo.get<T>(url)
            .run {
                params?.let {
                    params(it)
                }
                headers?.let {
                    headers(it)
                }
                if (isUseCache) {
                    // This cache mode returns a stored response if one exists and goes to the
                    // network only when nothing is cached.
                    cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    cacheKey?.let { cacheKey(it) }
                    if (cacheTime != null) {
                        cacheTime(cacheTime)
                    } else {
                        // A null cacheTime falls back to two hours, which is 7,200,000 ms.
                        cacheTime(TimeUnit.HOURS.toMillis(2))
                    }
                }
                converter(converter)
            }
            .runCatching {
                // This is a synchronous call; a thrown exception skips the mapping below and goes
                // to onFailure.
                val result = adapt().execute()
                val response = if (result.isSuccessful) {
                    Response<T>(data = result.body())
                } else {
                    // When the call is not successful, only the exception is kept, and data stays
                    // empty.
                    Response<T>(exception = result.exception)
                }
                // HttpErrorUtil 存在时用其错误信息覆盖 code 与 msg
                if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                    HttpErrorUtil.getErrorInfo(result).let { internalError ->
                        if (!result.isSuccessful) {
                            response.run {
                                core = internalError.code
                                msg = internalError.msg
                            }
                        } else {
                            response.run {
                                // For a successful call, -1 from HttpErrorUtil is replaced by 200
                                // and the fixed success text. Other codes, for example 0, keep the
                                // code and msg that HttpErrorUtil gave.
                                core = if (internalError.code != -1) internalError.code else 200
                                msg = if (internalError.code != -1) internalError.msg else "成功"
                            }
                        }
                    }
                }
                continuation.resume(response)
            }
            .onFailure {
                it.printStackTrace()
                // A thrown exception is returned inside a Response rather than rethrown, so
                // callers must inspect the exception field.
                continuation.resume(Response<T>(exception = it))
            }
    }
}
