/*
 * Sends one GET request on the IO dispatcher and always returns a Response instead of throwing.
 * Params, headers, cache settings and a converter for T come from the constructor and are applied
 * to the request before it runs. The result holds the body on success, the call's exception on
 * failure, or any caught throwable. If HttpErrorUtil can be found, its code and message are copied
 * into core and msg.
 */
package oms.mmc.lib_im.vm

import app.context.ClassChecker
import com.lzy.okgo.OkGo as HttpClient
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import app.http.convert.ResponseConverter
import java.util.concurrent.TimeUnit

internal class UserChatInfoLoader<T>(
    private val url: String,
    private val params: HttpParams?,
    private val headers: HttpHeaders?,
    private val isUseCache: Boolean,
    private val cacheKey: String?,
    private val cacheTime: Long?,
    private val converter: ResponseConverter<T>
) {
    suspend fun load(): Response<T> {
        return withContext(Dispatchers.IO) {
            val request = HttpClient.get<T>(url)
            params?.run { request.params(this) }
            headers?.run { request.headers(this) }

            if (isUseCache) {
                // In this mode a cached response is used when present, and the network is hit only
                // when nothing is cached.
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                cacheKey?.run { request.cacheKey(this) }
                // 未指定缓存时间时默认缓存2小时
                cacheTime?.run {
                    // Because cacheTime returns the request, the fallback applies only to a null
                    // cacheTime, which gets 7,200,000 ms.
                    request.cacheTime(this)
                } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
            request.converter(converter)

            // Failures during execution or conversion end up in getOrElse instead of reaching the
            // caller.
            runCatching {
                val stringApiResponse = request.adapt().execute()
                if (stringApiResponse.isSuccessful) {
                    Response<T>(stringApiResponse.body(), null).apply {
                        // Checking the class by name keeps the HttpErrorUtil call from running
                        // when that class is absent.
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(stringApiResponse)
                            if (!stringApiResponse.isSuccessful) {
                                this.core = errorInfo.code
                                this.msg = errorInfo.msg
                            } else {
                                // Here the call succeeded, so only this arm runs: code -1 maps to
                                // 200 and "成功", while other codes keep their own message.
                                this.core = if (errorInfo.code == -1) 200 else errorInfo.code
                                this.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                            }
                        }
                    }
                } else {
                    return@runCatching Response<T>(null, stringApiResponse.exception).apply {
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(stringApiResponse)
                            if (!stringApiResponse.isSuccessful) {
                                // Here the call failed, so the error info's code and message are
                                // used unchanged.
                                this.core = errorInfo.code
                                this.msg = errorInfo.msg
                            } else {
                                this.core = if (errorInfo.code == -1) 200 else errorInfo.code
                                this.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                            }
                        }
                    }
                }
            }.getOrElse { throwable ->
                throwable.printStackTrace()
                // For example, a dropped connection during execute yields Response(null, that
                // exception) with its stack trace printed.
                return@getOrElse Response<T>(null, throwable)
            }
        }
    }
}
