/*
 * Runs one GET request on the IO dispatcher and turns the outcome into a Response, so load never
 * throws. The constructor values set up the request: optional params and headers, optional caching
 * with a key and a lifetime, and the converter that turns the body into T. A successful call
 * carries the converted body, an unsuccessful one carries the reported exception, and a thrown
 * error carries the throwable. When HttpErrorUtil is present at runtime, core and msg are filled
 * from its error info.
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

internal class AssessTagLoader<T>(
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
                // With this mode a stored response is served if one exists, and the network is
                // used only when there is none.
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                cacheKey?.run { request.cacheKey(this) }
                // 未指定缓存时间时默认缓存2小时
                cacheTime?.run {
                    // The builder call returns the request, so the elvis branch runs only when
                    // cacheTime is null; it then passes 7,200,000 ms.
                    request.cacheTime(this)
                } ?: request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
            request.converter(converter)

            // Anything thrown while executing or converting is caught here and becomes a Response
            // with no data.
            runCatching {
                val stringApiResponse = request.adapt().execute()
                if (stringApiResponse.isSuccessful) {
                    Response<T>(stringApiResponse.body(), null).apply {
                        // The class is looked up by name first, so HttpErrorUtil is only called
                        // when it can be loaded.
                        if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                            val errorInfo = HttpErrorUtil.getErrorInfo(stringApiResponse)
                            if (!stringApiResponse.isSuccessful) {
                                this.core = errorInfo.code
                                this.msg = errorInfo.msg
                            } else {
                                // This branch is reached only after a successful call, so the else
                                // arm applies. An error code of -1 becomes 200 with "成功", and any
                                // other code and message are copied as they are.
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
                                // This branch is reached only after a failed call, so the first
                                // arm applies and the error info's code and message are copied
                                // unchanged.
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
                // For example, a timeout thrown by execute gives Response(null, timeout) after its
                // stack trace is printed.
                return@getOrElse Response<T>(null, throwable)
            }
        }
    }
}
